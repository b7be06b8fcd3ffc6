// Stand-in for RemoteConfigComponent (Firebase Remote Config, not served here).
package remoteconfig;

public class RemoteConfigComponent {
    private final RemoteConfigClient defaultClient = new RemoteConfigClient();

    public RemoteConfigClient getDefault() {
        return defaultClient;
    }
}

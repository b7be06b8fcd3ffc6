// Stand-in for FirebaseRemoteConfigSettings and its Builder (Firebase Remote Config, not served
// here).
package remoteconfig;

public class RemoteConfigSettings {
    public final long minimumFetchInterval;

    public RemoteConfigSettings(Builder builder, Object unused) {
        this.minimumFetchInterval = builder.minimumFetchInterval;
    }

    public static class Builder {
        public long minimumFetchInterval = com.google.firebase.remoteconfig.internal.b_2.i;
    }
}

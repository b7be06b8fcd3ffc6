// Stand-in for FirebaseApp (Firebase, not served here): one instance per process, whose components
// hold the remote config component.
package core;

import remoteconfig.RemoteConfigComponent;

public class FirebaseInstance {
    private static FirebaseInstance instance;

    public final Components componentRuntime = new Components();

    public static synchronized FirebaseInstance getInstance() {
        if (instance == null) {
            instance = new FirebaseInstance();
        }
        return instance;
    }

    public void checkNotDeleted() {
        // nothing deletes the instance here
    }

    /** The component runtime: the one component here is remote config. */
    public static class Components {
        private final RemoteConfigComponent remoteConfig = new RemoteConfigComponent();

        public Object get(Class<?> type) {
            return type == RemoteConfigComponent.class ? remoteConfig : null;
        }
    }
}

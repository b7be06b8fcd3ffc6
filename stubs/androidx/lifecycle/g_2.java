// Stand-in for Lifecycle (androidx.lifecycle, not served here): only its State enum, c_2.
package androidx.lifecycle;

public abstract class g_2 {
    /** State */
    public enum c_2 {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
    }
}

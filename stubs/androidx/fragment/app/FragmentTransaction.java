// Stand-in for AndroidX FragmentTransaction: its operations run when it is committed.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Runnable> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerId, Fragment fragment) {
        ops.add(() -> manager.add(containerId, fragment));
        return this;
    }

    /**
     * Runs the operations at once and returns 0. AndroidX schedules them and returns a negative
     * number when there is no back stack entry.
     */
    public int commit() {
        for (Runnable op : ops) {
            op.run();
        }
        ops.clear();
        return 0;
    }
}

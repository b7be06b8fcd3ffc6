// Stand-in for AndroidX FragmentManager: adds fragments into their containers at once and moves
// each through the lifecycle of the activity that hosts it.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Each add runs the fragment through attach, create, view creation and, if the host's state calls
 * for it, start and resume, all at once. moveTo does the same for state changes. In AndroidX, a
 * committed transaction is instead scheduled on the main thread.
 */
public class FragmentManager {
    static final int CREATED = 1, STARTED = 2, RESUMED = 3, DESTROYED = 0;

    final FragmentActivity host;
    final List<Fragment> fragments = new ArrayList<>();
    int state = CREATED;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(fragments);
    }

    void add(int containerId, Fragment fragment) {
        fragment.host = host;
        fragments.add(fragment);
        fragment.onAttach(host);
        fragment.onCreate(null);
        ViewGroup container = containerId == 0 ? null : (ViewGroup) host.findViewById(containerId);
        fragment.view = fragment.onCreateView(LayoutInflater.from(host), container, null);
        if (fragment.view != null) {
            if (container != null) {
                container.addView(fragment.view);
            }
            fragment.onViewCreated(fragment.view, null);
        }
        if (state >= STARTED) {
            fragment.onStart();
        }
        if (state >= RESUMED) {
            fragment.onResume();
        }
    }

    private void destroy(Fragment fragment) {
        if (fragment.view != null) {
            fragment.onDestroyView();
            if (fragment.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
            }
        }
        fragment.onDestroy();
        fragment.onDetach();
        fragment.host = null;
    }

    void moveTo(int newState) {
        for (Fragment fragment : getFragments()) {
            if (newState == STARTED && state == CREATED) fragment.onStart();
            if (newState == RESUMED) fragment.onResume();
            if (newState == STARTED && state == RESUMED) fragment.onPause();
            if (newState == CREATED && state >= STARTED) fragment.onStop();
            if (newState == DESTROYED) destroy(fragment);
        }
        if (newState == DESTROYED) {
            fragments.clear();
        }
        state = newState;
    }
}

// Stand-in for AndroidX Fragment (androidx.fragment:fragment, not served here): a piece of a screen
// whose view and lifecycle its FragmentActivity's FragmentManager drives.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity host;
    View view;
    /** Set by the app's lifecycle overrides in place of a super call. */
    public boolean mCalled;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public FragmentActivity getActivity() {
        return host;
    }

    public Resources getResources() {
        return host.getResources();
    }

    public Context getContext() {
        return host;
    }

    public View getView() {
        return view;
    }

    public boolean isAdded() {
        return host != null;
    }

    /** The fragment's lifecycle (read in place of getLifecycle()); only handed on to Glide. */
    public Object mLifecycleRegistry;

    /** This stand-in nests no fragments, so the host's manager. */
    public FragmentManager getChildFragmentManager() {
        return host.getSupportFragmentManager();
    }

    public boolean isVisible() {
        return isAdded() && view != null && view.isShown();
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        host.startActivityFromFragment(this, intent, requestCode);
    }
}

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
    /** mCalled: set by the obfuscated lifecycle overrides in place of a super call. */
    public boolean S;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return N(inflater, container, savedInstanceState);
    }

    public void onAttach(Context context) {
        L(context);
    }

    public void onCreate(Bundle savedInstanceState) {
        M(savedInstanceState);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
        W();
    }

    public void onResume() {
    }

    public void onPause() {
        T();
    }

    public void onStop() {
        X();
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
        O();
    }

    public void onDetach() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        K(requestCode, resultCode, data);
    }

    // The lifecycle under its obfuscated names, which the app's fragments override.
    /** onActivityResult */
    public void K(int requestCode, int resultCode, Intent data) {
    }

    /** onAttach */
    public void L(Context context) {
    }

    /** onCreate */
    public void M(Bundle savedInstanceState) {
    }

    /** onCreateView */
    public View N(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onDestroy */
    public void O() {
    }

    /** onPause */
    public void T() {
    }

    /** onStart */
    public void W() {
    }

    /** onStop */
    public void X() {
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

// Stand-in for Glide's RequestManagerRetriever (Glide is not served here): finds the activity or
// fragment that hosts a view and hands out a RequestManager for it. frameWaiter, experiments and
// lifecycleRequestManagerRetriever are its helpers.
package com.bumptech.glide.manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class RequestManagerRetriever {
    public final Map<View, androidx.fragment.app.Fragment> tempViewToSupportFragment = new HashMap<>();
    public final Map<View, android.app.Fragment> tempViewToFragment = new HashMap<>();
    public final FrameWaiter frameWaiter = new FrameWaiter();
    public final Experiments experiments = new Experiments();
    public final LifecycleRetriever lifecycleRequestManagerRetriever = new LifecycleRetriever();
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void findAllSupportFragmentsWithViews(Collection<androidx.fragment.app.Fragment> fragments,
                                                        Map<View, androidx.fragment.app.Fragment> result) {
        for (androidx.fragment.app.Fragment fragment : fragments) {
            if (fragment != null && fragment.getView() != null) {
                result.put(fragment.getView(), fragment);
            }
        }
    }

    public void findAllFragmentsWithViews(android.app.FragmentManager fragmentManager,
                                          Map<View, android.app.Fragment> result) {
        for (android.app.Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != null && fragment.getView() != null) {
                result.put(fragment.getView(), fragment);
            }
        }
    }

    /**
     * Each call returns a new RequestManager without finding the hosting activity or fragment.
     * Glide reuses one manager per application, activity or fragment and ties it to that
     * lifecycle.
     */
    public RequestManager get(Context context) {
        return new RequestManager(context);
    }

    public RequestManager get(FragmentActivity activity) {
        return new RequestManager(activity);
    }

    public RequestManager get(Activity activity) {
        return new RequestManager(activity);
    }

    public RequestManager supportFragmentGet(Context context, FragmentManager childFragmentManager,
                                             androidx.fragment.app.Fragment fragment, boolean visible) {
        return new RequestManager(context);
    }

    public RequestManager fragmentGet(Context context, android.app.FragmentManager childFragmentManager,
                                      android.app.Fragment fragment, boolean visible) {
        return new RequestManager(context);
    }

    public static class FrameWaiter {
        /** nothing to wait for here */
        public void registerSelf(Activity activity) {
        }
    }

    public static class Experiments {
        public final Map<Class<?>, Object> experiments = new HashMap<>();
    }

    public static class LifecycleRetriever {
        /**
         * Ignores glide, lifecycle and visibility and returns a new manager on each call. Glide's
         * retriever caches one manager per lifecycle.
         */
        public RequestManager getOrCreate(Context context, Glide glide, Object lifecycle,
                                          FragmentManager childFragmentManager, boolean visible) {
            return new RequestManager(context);
        }
    }
}

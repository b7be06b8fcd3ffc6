/*
 * Popup view that slides a title, message and app icon onto the screen and takes itself off again.
 * The constructor inflates the layout and reads texts and colors from XML attributes, and callers
 * may overwrite the public fields and views afterwards, as RoundeEdgeService does. show() plays a
 * scale-up on the root, then widens the content strip from 0 to 250dp while the texts fade in, and
 * once the message animation ends it starts a timer that calls dismiss(). dismiss() reverses this:
 * texts fade out, the strip shrinks to zero width and the root fades. The shown flag stops show()
 * from restarting a popup already on screen and lets dismissIfShowing() skip a hidden one.
 */
package com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.KbAchievement;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.util.Util;
import com.kb.always.on.amoled.display.edge.free.R;

import java.util.Objects;

import anim.AnimationHelper;

import styleable.AchievementStyleable;

import achievement.AchievementView;
import achievement.AchievementCallback;
import achievement.OnAchievementClickListener;

public class KbAchievementView extends RelativeLayout implements AchievementView {

    /**
     * Milliseconds the popup stays fully shown before the timer dismisses it; zero or less turns
     * auto-dismiss off, because show() creates the timer only for a positive value.
     */
    public int displayDuration = 3000;
    /**
     * Set once show() has computed targetWidth and collapsed the strip to zero width, so later
     * calls skip that setup.
     */
    public boolean sizeReady = false;
    /**
     * True from the moment show() starts the entrance until dismiss() begins shrinking the strip;
     * show() checks it so a second entrance is not stacked on a running one.
     */
    public boolean shown = false;
    public LinearLayout contentMain;
    public LinearLayout content;
    public TextView titleView;
    public TextView messageView;
    public RelativeLayout achRoot;
    public ImageView imageLeft;
    public String title = "";
    public String message = "";
    public Context context;

    /**
     * Holds a resource id only until the constructor replaces it with a resolved color or the XML
     * attribute; the background drawable receives this value as a color.
     */
    public int backgroundColor = R.color.colorPrimary;
    public int textColor = Color.WHITE;

    public AchievementCallback callback;
    /** The pending auto-dismiss; any dismiss cancels it, so it cannot cut a later popup short. */
    public CountDownTimer dismissTimer;
    public OnAchievementClickListener onAchievementClickListener;

    //The target width of the achievement view
    public int targetWidth;

    public KbAchievementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Attributes are read by index: 4 is the title, 2 the message, 0 the background color and
        // 3 the text color. Missing colors fall back to the primary color and white, and missing
        // strings come back as null.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                AchievementStyleable.ACHIEVEMENT_VIEW,
                0, 0);

        try {
            title = typedArray.getString(4);
            message = typedArray.getString(2);
            backgroundColor = typedArray.getInt(0, context.getColor(R.color.colorPrimary));
            textColor = typedArray.getInt(3, textColor);
        } finally {
            // Recycled in finally so the pooled TypedArray is handed back even when a read throws.
            typedArray.recycle();
        }


        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.content_achivement, this);

        // The layout is inflated straight into this view, so the lookups search this view's own
        // children. The root starts fully transparent, so nothing is visible until show() sets its
        // alpha to 1. The cast of the content background works only when the layout gives it a
        // shape drawable; any exception in this block is caught and ignored, so steps after the
        // failing one never run.
        try {
            imageLeft = (ImageView) findViewById(R.id.img_left);
            titleView = (TextView) findViewById(R.id.tv_titulo);
            messageView = (TextView) findViewById(R.id.tv_msg);
            achRoot = (RelativeLayout) findViewById(R.id.rl_ach);
            contentMain = (LinearLayout) findViewById(R.id.ll_content_main);
            achRoot.setAlpha(0);
            content = (LinearLayout) findViewById(R.id.ll_content);
            //Fill the view
            titleView.setText(title);
            messageView.setText(message);

            ((GradientDrawable) contentMain.getBackground()).setColor(backgroundColor);
            messageView.setTextColor(textColor);
            titleView.setTextColor(textColor);
        } catch (Exception e) {

        }
    }

    /**
     * Cancels the pending timer first, so a manual dismiss is not followed by a second timed one.
     * The steps chain through listeners: title and message fade out, then on the message's end the
     * strip shrinks from targetWidth to 0 over 600 ms and the root fades.
     */
    public final void dismiss() {
        if (dismissTimer != null) {
            dismissTimer.cancel();
        }

        if (callback != null) {
            Log.i("LOG", "dimiss");
        }

        //Fade out
        AnimationHelper.animate(titleView, 0, 0, null);
        AnimationHelper.animate(messageView, 200, 0, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Produces integer widths, e.g. with targetWidth 750 the strip passes through
                // values from 750 down to 0 over 600 ms.
                ValueAnimator layoutAnimator = ValueAnimator.ofInt(targetWidth, 0);

                layoutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (int) animation.getAnimatedValue();

                        //Loop to shrink in width
                        ViewGroup.LayoutParams params = content.getLayoutParams();
                        params.width = value;
                        // The params must be set again after changing the width; editing the
                        // object alone does not request a new layout.
                        content.setLayoutParams(params);
                    }
                });
                layoutAnimator.setDuration(600);
                layoutAnimator.start();

                AnimationHelper.animate(achRoot, 650, 0, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

                // Cleared when the shrink starts rather than after the root's fade, so show() may
                // start a new entrance while the old popup is still shrinking.
                shown = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public AchievementView setIcon(Drawable drawable) {
        // Chooses which Glide RequestManager loads the icon, tying the load to the lifecycle of
        // whatever hosts this view. On a background thread, or when no activity is behind the
        // context, the application-wide manager is used. Otherwise it looks for a fragment whose
        // root view is this view or one of its ancestors, and falls back to the activity's manager
        // when none is found.
        Context viewContext = getContext();
        Objects.requireNonNull(viewContext,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        RequestManagerRetriever retriever = Glide.get(viewContext).requestManagerRetriever;
        RequestManager requestManager;
        // Pick the request manager of the fragment or activity that hosts this view
        if (!Util.isOnBackgroundThread()) {
            Objects.requireNonNull(getContext(), "Unable to obtain a request manager for a view without a Context");
            Activity activity = RequestManagerRetriever.findActivity(getContext());
            if (activity != null) {
                if (activity instanceof FragmentActivity) {
                    FragmentActivity fragmentActivity = (FragmentActivity) activity;
                    // The map lives on the retriever as shared scratch space, so it is cleared
                    // before being filled with each support fragment's root view and again after
                    // the search so no view references are kept.
                    retriever.tempViewToSupportFragment.clear();
                    RequestManagerRetriever.findAllSupportFragmentsWithViews(
                            fragmentActivity.getSupportFragmentManager().getFragments(),
                            retriever.tempViewToSupportFragment);
                    View contentView = fragmentActivity.findViewById(android.R.id.content);
                    androidx.fragment.app.Fragment supportFragment = null;
                    // Walks up from this view toward android.R.id.content; the first ancestor that
                    // is a fragment's root view identifies the hosting fragment. The walk also
                    // stops at the top of the hierarchy, where the parent is no longer a View.
                    for (View current = this; !current.equals(contentView); current = (View) current.getParent()) {
                        supportFragment = retriever.tempViewToSupportFragment.getOrDefault(current, null);
                        if (supportFragment != null || !(current.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.tempViewToSupportFragment.clear();
                    if (supportFragment != null) {
                        Objects.requireNonNull(supportFragment.getContext(),
                                "You cannot start a load on a fragment before it is attached or after it is destroyed");
                        if (Util.isOnBackgroundThread()) {
                            requestManager = retriever.get(supportFragment.getContext().getApplicationContext());
                        } else {
                            if (supportFragment.getActivity() != null) {
                                retriever.frameWaiter.registerSelf(supportFragment.getActivity());
                            }
                            androidx.fragment.app.FragmentManager childFragmentManager = supportFragment.getChildFragmentManager();
                            Context fragmentContext = supportFragment.getContext();
                            // When the lifecycle experiment is enabled in the Glide builder, the
                            // manager follows the fragment's Lifecycle directly; otherwise
                            // supportFragmentGet obtains it through the fragment's child
                            // FragmentManager.
                            if (retriever.experiments.experiments.containsKey(GlideBuilder.UseLifecycleInsteadOfInjectingFragments.class)) {
                                Glide glide = Glide.get(fragmentContext.getApplicationContext());
                                requestManager = retriever.lifecycleRequestManagerRetriever.getOrCreate(fragmentContext, glide, supportFragment.mLifecycleRegistry, childFragmentManager, supportFragment.isVisible());
                            } else {
                                requestManager = retriever.supportFragmentGet(fragmentContext, childFragmentManager, supportFragment, supportFragment.isVisible());
                            }
                        }
                    } else {
                        requestManager = retriever.get(fragmentActivity);
                    }
                } else {
                    // Same search for activities that are not a FragmentActivity, using framework
                    // fragments and their own scratch map.
                    retriever.tempViewToFragment.clear();
                    retriever.findAllFragmentsWithViews(activity.getFragmentManager(), retriever.tempViewToFragment);
                    View contentView = activity.findViewById(android.R.id.content);
                    Fragment fragment = null;
                    for (View current = this; !current.equals(contentView); current = (View) current.getParent()) {
                        fragment = retriever.tempViewToFragment.getOrDefault(current, null);
                        if (fragment != null || !(current.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.tempViewToFragment.clear();
                    if (fragment == null) {
                        requestManager = retriever.get(activity);
                    } else {
                        // A framework fragment without an activity is not attached yet, so the
                        // load is refused with an exception instead of falling back to the
                        // activity.
                        if (fragment.getActivity() == null) {
                            throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                        }
                        if (!Util.isOnBackgroundThread()) {
                            if (fragment.getActivity() != null) {
                                retriever.frameWaiter.registerSelf(fragment.getActivity());
                            }
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            requestManager = retriever.fragmentGet(fragment.getActivity(), childFragmentManager, fragment, fragment.isVisible());
                        } else {
                            requestManager = retriever.get(fragment.getActivity().getApplicationContext());
                        }
                    }
                }
            } else {
                // No activity stands behind the context, as with a view inflated by a service, so
                // the load follows the application's lifetime.
                requestManager = retriever.get(getContext().getApplicationContext());
            }
        } else {
            requestManager = retriever.get(getContext().getApplicationContext());
        }

        // sizeMultiplier(0.4F) makes Glide load the drawable at 40% of the target size, e.g. a 100
        // px wide ImageView receives a 40 px wide image.
        requestManager.load(drawable)
                .sizeMultiplier(0.4F)
                .into(imageLeft);
        return this;
    }

    @Override
    public void show() {

        try {
            // One-time setup: 250dp is converted with the display density, e.g. 250 × 3.0 = 750 px
            // on a density-3 screen, and becomes targetWidth for both width animations. The strip
            // starts at width 0 and the texts at alpha 0 so the entrance can grow and fade them
            // in. If anything throws, the error is printed, sizeReady stays false so the next call
            // retries, and the entrance below still runs.
            if (!sizeReady) {
                //Calculate the target width of the achievement view

                //calculate 250dp in px

                targetWidth = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        250,
                        context.getResources().getDisplayMetrics()
                );
                //Set the initial width to 0
                ViewGroup.LayoutParams params = content.getLayoutParams();
                params.width = 0;
                content.setLayoutParams(params);

                //Set alpha to 0
                titleView.setAlpha(0);
                messageView.setAlpha(0);

                sizeReady = true;
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

        //Only show if not showing yet
        if (!shown) {

            // scale_up plays on achRoot first; only when it ends does the strip widen and the
            // texts appear, so those steps never overlap it.
            Animation inRight = AnimationUtils.loadAnimation(this.context, R.anim.scale_up);
            inRight.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (callback != null) {
                        Log.i("LOG", "start");
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    //expand and then fade in
                    ValueAnimator layoutAnimator = ValueAnimator.ofInt(0, targetWidth);

                    layoutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int value = (int) animation.getAnimatedValue();

                            //Loop to expand in width
                            ViewGroup.LayoutParams params = content.getLayoutParams();
                            params.width = value;
                            content.setLayoutParams(params);
                        }
                    });
                    layoutAnimator.setDuration(600);
                    layoutAnimator.start();

                    AnimationHelper.animate(titleView, 600, 0.7f, null);
                    AnimationHelper.animate(messageView, 800, 1, new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The countdown starts only after the message animation ends, so
                            // displayDuration counts from the moment the popup is complete, not
                            // from the call to show().
                            if (callback != null) {
                                Log.i("LOG", "show");
                            }

                            // The interval equals the duration, so the timer finishes once, after
                            // displayDuration ms.
                            if (displayDuration > 0) {

                                // Kept in the field so dismiss() can cancel it; each completed
                                // entrance replaces it.
                                dismissTimer = new CountDownTimer(displayDuration, displayDuration) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {

                                    }

                                    @Override
                                    public void onFinish() {
                                        dismiss();
                                    }
                                }.start();
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            // The constructor left the root transparent, so it is made opaque right before the
            // scale animation starts.
            achRoot.setAlpha(1);
            achRoot.startAnimation(inRight);

            // Set right after starting the animation rather than when it ends, so a second call
            // during the entrance does nothing.
            shown = true;
        }
    }

    @Override
    public void dismissIfShowing() {
        // Lets callers such as a click handler dismiss without checking state first; when nothing
        // is shown, nothing happens.
        if (shown) {
            dismiss();
        }
    }
}

/*
 * Collects two permissions before the app moves on to SplashActivity: READ_PHONE_STATE as a
 * runtime request, then on API 23 and above the draw-over-other-apps permission through system
 * settings. Allow checks phone state first; if it is missing, the request's answer arrives in
 * onRequestPermissionsResult, which continues the same way. If the overlay permission is missing,
 * a dialog opens the overlay settings for result code 200, and onActivityResult checks again. Each
 * path that finds both permissions starts SplashActivity and finishes this screen; the others
 * leave the user here.
 */
package com.kb.edge.lighting.calling.always.show.clock.KbAllActivities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.app.AlertDialog;

import base.BaseThemedActivity;

import com.kb.always.on.amoled.display.edge.free.R;

import compat.PermissionCompat;

import permissions.PermissionRequester;

public class TakingAccessActivity extends BaseThemedActivity {
    public static final int DEFAULT_INT;

    static {
        DEFAULT_INT = 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /** Check Draw over Permission Result */
        if (requestCode == 200) {
            boolean hasDrawOverPermission;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                // The user may come back from settings without granting; the check is made again
                // here instead of trusting resultCode.
                hasDrawOverPermission = Settings.canDrawOverlays(this);

            } else {
                // Settings.canDrawOverlays only exists from API 23, and below that the permission
                // needs no runtime grant, so it counts as held.
                hasDrawOverPermission = true;

            }
            /** if permission granted */
            if (hasDrawOverPermission) {
                // SplashActivity starts 100 ms later; if the overlay is still denied nothing
                // happens and the user can tap Allow again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent newIntent = new Intent(TakingAccessActivity.this, SplashActivity.class);
                        startActivity(newIntent);
                        finish();
                    }
                }, 100L);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.contentnoti_permission);
        // Each resource is cast to TranslateAnimation, so each one's root must be a translate
        // animation or the cast throws.
        TranslateAnimation animMovefirst = (TranslateAnimation) AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_first_cache);
        TranslateAnimation animSecond = (TranslateAnimation) AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_second_cache);
        TranslateAnimation animThird = (TranslateAnimation) AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_third_cache);
        TranslateAnimation animFour = (TranslateAnimation) AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_fourth_cache);
        TranslateAnimation animFifth = (TranslateAnimation) AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_fifth_cache);
        TranslateAnimation animSaxth = (TranslateAnimation) AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_sixth_cache);
        findViewById(R.id.one).setAnimation(animMovefirst);
        findViewById(R.id.two).setAnimation(animSecond);
        findViewById(R.id.three).setAnimation(animThird);
        findViewById(R.id.four).setAnimation(animFour);
        findViewById(R.id.five).setAnimation(animFifth);
        // The sixth animation goes on the Allow button, which also gets the click handler below.
        findViewById(R.id.btn_allow).setAnimation(animSaxth);


        findViewById(R.id.btn_allow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Check for the phone state permission, requesting it if missing
                boolean permissionForAccessCallingsAlreadyGranted;
                if (PermissionCompat.checkSelfPermission(TakingAccessActivity.this,
                        "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                    // The request is asynchronous and its answer arrives in
                    // onRequestPermissionsResult, so this click ends here when phone state is
                    // missing.
                    PermissionRequester.requestPermissions(TakingAccessActivity.this,
                            new String[]{"android.permission.READ_PHONE_STATE"}, 1);
                    permissionForAccessCallingsAlreadyGranted = false;
                } else {
                    permissionForAccessCallingsAlreadyGranted = true;
                }
                if (permissionForAccessCallingsAlreadyGranted)
                {
                    // Only with the phone state permission granted do we check Draw Over Permission
                    boolean hasDrawOverPermission;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        hasDrawOverPermission = Settings.canDrawOverlays(TakingAccessActivity.this);
                    } else {
                        /** Below API 23 the permission needs no runtime check **/
                        hasDrawOverPermission = true;
                    }
                    /** if permission granted */
                    if (hasDrawOverPermission)
                    {
                        // Phone state and overlay are both held, so the app moves on now and this
                        // screen is removed from the back stack.
                        Intent newIntent = new Intent(TakingAccessActivity.this, SplashActivity.class);
                        startActivity(newIntent);
                        finish();
                    }
                    else
                    {
                        // The overlay check is done again in onActivityResult after the user
                        // returns from settings.
                        showOverlayPermissionDialog();
                    }
                }
            }

        });
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] grantArray) {
        // The request code is not checked; only code 1 is requested in the shown code, and just
        // the first grant entry is read.
        super.onRequestPermissionsResult(i, strArr, grantArray);

        /** Received Phone State Permission */
        if (grantArray.length > 0 && grantArray[0] == PackageManager.PERMISSION_GRANTED) {
            boolean Permision_Granted = true;
            // Short-circuiting skips canDrawOverlays below API 23, where that call does not exist.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getApplicationContext()))
            {
                /** We Need Draw Over Apps Permission for it */
                showOverlayPermissionDialog();
                Permision_Granted = false;
            }
            /** if permission granted */
            if (Permision_Granted)
            {
                Intent newIntent = new Intent(TakingAccessActivity.this, SplashActivity.class);
                startActivity(newIntent);
                finish();
            }
        }
    }


    /**
     * Show the Display over App Permission Alert Dialog
     */
    public final void showOverlayPermissionDialog() {
        // The builder's P parameters are written directly, which has the same effect as the
        // builder's setter methods.
        AlertDialog.Builder drawOverAppDialog = new AlertDialog.Builder
                (TakingAccessActivity.this);
        drawOverAppDialog.P.mMessage = "Please enable Draw Overlay over other apps permission.We need this for Edge light feature which will enable us to show Edge light on your screen corners.";
        drawOverAppDialog.P.mCancelable = true;
        drawOverAppDialog.P.mPositiveButtonText = "Ok";
        drawOverAppDialog.P.mPositiveButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                /** closing the dialog **/
                dialog.cancel();
                // The "package:" Uri opens this app's own entry on the overlay settings screen,
                // and the result comes back to onActivityResult with code 200.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 200);
            }
        };
        // "No" only dismisses the dialog; the user stays here and can tap Allow again.
        drawOverAppDialog.P.mNegativeButtonText = "No";
        drawOverAppDialog.P.mNegativeButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                /** closing the dialog **/
                dialog.cancel();
            }
        };
        /** Show the dialog */
        drawOverAppDialog.create().show();
    }
}

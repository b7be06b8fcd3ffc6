/*
 * Shows the privacy-policy screen only until the user accepts it, and otherwise sends the user
 * straight on. A missing or true "firstTimeInside" flag in the "SpeakCallerName" preferences means
 * the screen has not been accepted yet. On that path a background thread loads the privacy.txt
 * asset and posts it to the main thread as HTML. Scrolling to the end ticks the checkbox, and the
 * checkbox controls termsAccepted and the Start button's style. Start writes the flag as false and
 * opens TakingAccessActivity. On later launches onCreate inflates nothing and forwards to
 * SplashActivity when READ_PHONE_STATE is granted, else to TakingAccessActivity.
 */
package com.kb.edge.lighting.calling.always.show.clock.KbAllActivities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.kb.always.on.amoled.display.edge.free.R;

import compat.PermissionCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class PrivacyPolicyActivity extends Activity {

    public TextView startButton;
    public TextView infoTextView;
    public ScrollView scrollView;
    public CheckBox termsCheckBox;
    public SharedPreferences prefs;
    /**
     * Only the checkbox listener writes this, and only the Start button reads it, so acceptance
     * always goes through the checkbox, whether ticked by scrolling or by tapping.
     */
    public boolean termsAccepted = false;
    /**
     * The loader thread fills this, and the main-thread runnable reads it only after the read loop
     * has ended.
     */
    public StringBuilder policyText = new StringBuilder();
    public BufferedReader reader = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The getBoolean default below is true, so on a fresh install with no stored key the
        // policy screen is shown.
        prefs =  getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);

        // Once Start has stored false, this branch only forwards and finishes, and no views are
        // created.
        if (!prefs.getBoolean("firstTimeInside", true)) {

            boolean hasPhoneStatePermission = PermissionCompat.checkSelfPermission(this,
                    "android.permission.READ_PHONE_STATE")
                    == PackageManager.PERMISSION_GRANTED;
            if (hasPhoneStatePermission)
            {
                Intent newIntent = new Intent(PrivacyPolicyActivity.this, SplashActivity.class);

                startActivity(newIntent);
                // finish drops this screen from the back stack, so Back from the next screen does
                // not land here.
                finish();
            }
            else
            {
                Intent newIntent = new Intent(PrivacyPolicyActivity.this,
                        TakingAccessActivity.class);

                startActivity(newIntent);
                finish();
            }
        }
        else
        {
            setContentView(R.layout.activity_user_privacy);
            startButton = (TextView)findViewById(R.id.btn_start);
            scrollView = (ScrollView) findViewById(R.id.scrollEnd);

            startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (termsAccepted) {

                        // The flag is written before leaving so the next launch takes the
                        // forwarding branch; apply saves in the background.
                        prefs.edit().putBoolean("firstTimeInside", false).apply();
                        Intent newIntent = new Intent(PrivacyPolicyActivity.this,
                                TakingAccessActivity.class);
                        startActivity(newIntent);
                        finish();
                    }
                    else
                    {
                        Toast.makeText(PrivacyPolicyActivity.this,
                                "Please accept the terms and conditions.", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            });

            //Set the text
            infoTextView = (TextView) findViewById(R.id.tv_info);
            // The asset is read off the main thread, and the result is handed back through a
            // Handler on the main looper because views may only be changed on the UI thread.
            Thread thread = new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        reader = new BufferedReader(
                                new InputStreamReader(
                                        getAssets().open("privacy.txt")));

                        String mLine;
                        while ((mLine = reader.readLine()) != null) {
                            // readLine strips line endings and nothing is put between lines, so
                            // lines "a" and "b" become "ab"; any layout must come from HTML tags
                            // inside the asset.
                            policyText.append(mLine);
                        }
                        reader.close();
                    } catch (IOException e) {
                        // After a read error, whatever was appended so far is still posted below,
                        // which may be empty text.
                        e.printStackTrace();
                    }

                    Handler handler = new Handler(getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            infoTextView.setText(Html.fromHtml(policyText.toString().trim()));

                        }
                    });

                }
            });
            thread.start();

            scrollView.getViewTreeObserver().addOnScrollChangedListener(
                    new ViewTreeObserver.OnScrollChangedListener() {

                        @Override
                        public void onScrollChanged() {

                            View view = scrollView.getChildAt(0);
                            // The distance from the viewport bottom to the content bottom: a child
                            // bottom of 2000, a height of 800 and scrollY of 1200 give 0, so the
                            // end is visible and the box is ticked.
                            int diff = (view.getBottom() - (scrollView.getHeight()
                                    + scrollView.getScrollY()));

                            if (diff <= 0) {
                                // Scrolling can only tick the box; scrolling back up never clears
                                // it.
                                termsCheckBox.setChecked(true);
                            }
                        }
                    });

            // The scroll listener above reads this field; it is assigned here, still inside
            // onCreate, before any scroll callback can run on the main thread.
            termsCheckBox = (CheckBox) findViewById(R.id.checkbox);
            termsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // When unchecked, Start only shows the toast, and the plain background and
                    // line colour come back.
                    termsAccepted = isChecked;
                    if (termsAccepted) {
                        startButton.setBackgroundResource(R.drawable.btn_back_filled);
                        startButton.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        startButton.setBackgroundResource(R.drawable.custom_backgound_button_simple);
                        startButton.setTextColor(getResources().getColor(R.color.linecolor));

                    }
                }
            });
        }
    }

    /**
     * Opens the online policy page only when the system reports an active, connected network, and
     * shows a toast otherwise; its single View parameter fits a click-handler binding.
     */
    public void policyClicked(View v) {
        boolean isConnected = false;
        ConnectivityManager cm = (ConnectivityManager)
                this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = null;
        // If the connectivity service is unavailable, activeNetwork stays null and the device
        // counts as offline.
        if (cm != null) {
            activeNetwork = cm.getActiveNetworkInfo();
        }
        if (activeNetwork != null && activeNetwork.isConnected()) {
            isConnected = true;
        }
        if (isConnected) {
            // ACTION_VIEW on a web Uri lets whatever installed app handles web links open the
            // page.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://docs.google.com/document/d/PRIVACY_POLICY_DOCUMENT_ID/edit"));
            startActivity(intent);

        } else {
            Toast.makeText(getApplicationContext(), "No interent availabe !", Toast.LENGTH_SHORT).show();
        }
    }

}

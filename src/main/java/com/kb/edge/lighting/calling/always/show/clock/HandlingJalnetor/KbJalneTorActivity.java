/*
 * Shows the edge-light settings screen: a ViewPager filled by EdgeTabsAdapter and linked to the
 * TabLayout, a jump to the system overlay-permission screen when that permission is missing on
 * Android M and later, and a banner loaded according to a stored flag.
 */
package com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.kb.always.on.amoled.display.edge.free.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.BannerAdManager;
import app.blocker.BlockerPrefs;
import app.jalnetor.settings.EdgeTabsAdapter;

public class KbJalneTorActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.content_edge_settings_layout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        EdgeTabsAdapter edgeTabsAdapter = new EdgeTabsAdapter(getSupportFragmentManager());
        viewPager.setAdapter(edgeTabsAdapter);
        ((TabLayout) findViewById(R.id.navBar)).setupWithViewPager(viewPager);

        // FlasheSideSerive adds its overlay through WindowManager, which needs this permission;
        // the request code is 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 0);
        }
        BannerAdManager bannerAdManager = new BannerAdManager();
        // The BlockerPrefs constructor runs before the next line reads BlockerPrefs.context.
        new BlockerPrefs(this);
        BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
        // setBannerEdge falls back to true when it was never stored, so a first run passes true to
        // loadBanner.
        bannerAdManager.loadBanner(this,BlockerPrefs.prefs.getBoolean("setBannerEdge",true));

    }
}

/*
 * Runs under Robolectric. It builds a NativeAdView whose children carry the ids NativeAdPopulator
 * looks up, then feeds two ads through one holder. A full ad must fill the text, icon and rating
 * and hide the placeholder container. An ad without rating or icon must hide those two views, each
 * in its own way.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads2.NativeAdImpl;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.kb.always.on.amoled.display.edge.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeAdPopulatorTest {

    /**
     * Sets the id before adding, so the populator can find the child by that id.
     */
    private static View child(NativeAdView parent, View view, int id) {
        view.setId(id);
        parent.addView(view);
        return view;
    }

    @Test
    public void adFillsTheViewAndHidesThePlaceholder() {
        Context context = RuntimeEnvironment.getApplication();
        NativeAdHolder holder = new NativeAdHolder();
        holder.adView = new NativeAdView(context);
        // The placeholder container; its visibility is checked after the first load.
        holder.container = new ConstraintLayout(context);
        TextView headline = (TextView) child(holder.adView, new TextView(context), R.id.ad_headline);
        TextView body = (TextView) child(holder.adView, new TextView(context), R.id.ad_body);
        TextView action = (TextView) child(holder.adView, new TextView(context), R.id.ad_call_to_action);
        View icon = child(holder.adView, new View(context), R.id.ad_app_icon);
        RatingBar stars = (RatingBar) child(holder.adView, new RatingBar(context), R.id.ad_stars);
        // A distinct drawable whose identity the icon background is compared against.
        ColorDrawable art = new ColorDrawable(0xFF2196F3);

        // NativeAdImpl arguments in order: headline, body, call to action, star rating, and icon
        // image.
        new NativeAdPopulator(holder).onNativeAdLoaded(new NativeAdImpl("Clock Pro", "Big digits", "Install", 4.5, new NativeAd.Image(art)));
        assertEquals("Clock Pro", headline.getText().toString());
        assertEquals("Big digits", body.getText().toString());
        assertEquals("Install", action.getText().toString());
        // assertSame requires the icon's own drawable as the background, not a copy.
        assertSame(art, icon.getBackground());
        assertEquals(4.5f, stars.getRating(), 0f);
        assertEquals(View.GONE, holder.container.getVisibility());

        // The same holder and views are reused, so this load must update what the first load
        // filled. A null rating and a null icon are expected to produce GONE and INVISIBLE
        // respectively.
        new NativeAdPopulator(holder).onNativeAdLoaded(new NativeAdImpl("Clock", "Body", "Open", null, null));
        assertEquals(View.GONE, icon.getVisibility());
        assertEquals(View.INVISIBLE, stars.getVisibility());
    }
}

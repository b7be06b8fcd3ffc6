/*
 * Exercises the notification settings fragment of KbJalneTorActivity with two fake installed apps.
 * Covered are the switches that store notification options and show a sample popup, per-app
 * toggles that add and remove rows in the Room store along with the row's swatch colours, the
 * swatch picker that repaints and previews, and rebuilding the view without duplicating the list.
 * Each test starts with the cached database cleared and AsyncTask work run inline, so list loading
 * and database writes finish within the click or the looper idle after it.
 */
package app.jalnetor.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.AppRoomDb;
import com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.KbJalneTorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSettings;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("BlockerPrefrences", 0);

    @Before
    public void installTwoAppsWithAnEmptyStore() {
        // Clearing the cached database so each test starts from an empty store.
        AppRoomDb.instance = null;
        ShadowSettings.setCanDrawOverlays(true);
        // AsyncTask work runs on the calling thread, so background loading and saving finish
        // synchronously.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Installs com.demo.chat and com.demo.mail, labelled Demo Chat and Demo Mail.
        for (String name : new String[]{"Chat", "Mail"}) {
            PackageInfo demo = new PackageInfo();
            demo.packageName = "com.demo." + name.toLowerCase();
            demo.applicationInfo = new ApplicationInfo();
            demo.applicationInfo.packageName = demo.packageName;
            demo.applicationInfo.nonLocalizedLabel = "Demo " + name;
            shadowOf(app.getPackageManager()).installPackage(demo);
        }
    }

    private static View toggle(View row) {
        return row.findViewById(R.id.switch_button_apps_list);
    }

    private static NotificationSettingsFragment open() {
        KbJalneTorActivity activity = Robolectric.buildActivity(KbJalneTorActivity.class).setup().get();
        // Idles the main looper so work posted while the activity was set up has run before the
        // fragment is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The notification fragment is expected to be the second fragment the activity adds.
        return (NotificationSettingsFragment) activity.getSupportFragmentManager().getFragments().get(1);
    }

    /**
     * Finds a list row by its shown label and fails the test if none matches.
     */
    private static View row(NotificationSettingsFragment fragment, String label) {
        ViewGroup list = fragment.appList;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (label.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_app_name)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + label);
    }

    /**
     * Swatch colours are read from a ColorDrawable background; any other drawable type would throw
     * ClassCastException.
     */
    private static int colour(View row, int swatch) {
        return ((ColorDrawable) row.findViewById(swatch).getBackground()).getColor();
    }

    @Test
    public void notificationSwitchShowsTheSamplePopupAndBothSwitchesStore() {
        NotificationSettingsFragment fragment = open();
        fragment.enableSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("notificationenabled", false));
        assertTrue(fragment.popupRoot.isAttachedToWindow());
        // The sample popup shows a fixed placeholder title.
        assertEquals("Your app tittle", fragment.achievementView.titleView.getText().toString());
        fragment.edgeSwitch.performClick();
        assertTrue(prefs.getBoolean("edge_light_without", false));
    }

    @Test
    public void appTogglesStoreThePackagesWithTheirSwatchColoursAndRemoveAndStoreThemAgainAfterReopening() {
        NotificationSettingsFragment fragment = open();
        View row = row(fragment, "Demo Chat");
        int colour1 = colour(row, R.id.img_colors_apps_list1), colour2 = colour(row, R.id.img_colors_apps_list2);
        // Toggling on stores the package together with the two colours its row shows at that
        // moment.
        toggle(row).performClick();
        List<AppColorEntity> stored = AppRoomDb.getInstance(app).getAppDao().getAll();
        assertEquals(1, stored.size());
        assertEquals("com.demo.chat", stored.get(0).packageName);
        assertEquals(colour1, stored.get(0).color1);
        assertEquals(colour2, stored.get(0).color2);
        toggle(row(fragment, "Demo Mail")).performClick();

        // A new activity over the same store lists both apps as stored and shows Chat with its
        // saved colours.
        fragment = open();
        assertEquals(2, AppRoomDb.getInstance(app).getAppDao().getAll().size());
        View reopened = row(fragment, "Demo Chat");
        assertEquals(colour1, colour(reopened, R.id.img_colors_apps_list1));
        assertEquals(colour2, colour(reopened, R.id.img_colors_apps_list2));
        toggle(reopened).performClick();
        toggle(row(fragment, "Demo Mail")).performClick();
        // Toggling both off removes their rows; toggling Mail on again stores it anew.
        assertTrue(AppRoomDb.getInstance(app).getAppDao().getAll().isEmpty());
        toggle(row(fragment, "Demo Mail")).performClick();
        assertEquals("com.demo.mail", AppRoomDb.getInstance(app).getAppDao().getAll().get(0).packageName);
    }

    @Test
    public void swatchPickerRepaintsAndPreviewsThePopupForThatApp() {
        NotificationSettingsFragment fragment = open();
        View row = row(fragment, "Demo Chat");
        row.findViewById(R.id.img_colors_apps_list1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // OK without touching the wheel is expected to paint the swatch with the yellow colour
        // resource.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getColor(R.color.yellow), colour(row, R.id.img_colors_apps_list1));
        // The popup preview takes the app's label as its title.
        assertEquals("Demo Chat", fragment.achievementView.titleView.getText().toString());
    }

    @Test
    public void aRecreatedViewListsEachAppOnce() {
        NotificationSettingsFragment fragment = open();
        int apps = fragment.appItems.size();
        // Calling onCreateView again stands for a recreated view; the item list must not grow.
        fragment.onCreateView(LayoutInflater.from(fragment.getContext()), null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(apps, fragment.appItems.size());
    }
}

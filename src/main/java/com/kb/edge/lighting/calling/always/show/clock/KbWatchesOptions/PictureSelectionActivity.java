/*
 * Lets the user pick an image, pan and zoom it in a ZoomageView beneath a digital clock, date and
 * battery preview, and save what is shown as the picture-clock image. SelectImage starts a content
 * picker with request code 113, and onActivityResult decodes the returned image into the view.
 * ApplyPicture captures the view at its on-screen size and writes it to a file in app storage. It
 * then stores that path, sets the picture-clock flags and defers to adManager. onCreate reloads a
 * stored image unless the saved path is the marker "no".
 */
package com.kb.edge.lighting.calling.always.show.clock.KbWatchesOptions;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.InterstitialAdManager;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.AllMindWorking.CustomDigitalWatch;
import com.kb.edge.lighting.calling.always.show.clock.customViews.ZoomageView;

import androidx.appcompat.app.AppCompatActivity;

import app.prefs.PrefsUtil;

import app.blocker.BlockerPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PictureSelectionActivity extends AppCompatActivity {
    public ZoomageView zoomImage;
    public LinearLayout selectButton, applyButton, cancelButton;
    public BlockerPrefs settings;
    public TextView dateText;
    public CustomDigitalWatch digitalClock;
    public InterstitialAdManager adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_images);
        zoomImage = findViewById(R.id.iv_custom);
        dateText = findViewById(R.id.tv_date);
        applyButton = findViewById(R.id.btn_apply_Picture);
        selectButton = findViewById(R.id.btn_sel_img);
        digitalClock = findViewById(R.id.digitalClock_show2);
        cancelButton = findViewById(R.id.btn_cancel_Picture);
        applyButton.setVisibility(View.VISIBLE);
        selectButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);

        settings = new BlockerPrefs(this);

        digitalClock.setTypeface(Typeface.createFromAsset(getAssets(), "digi_clock_font.ttf"));
        Date toDay = Calendar.getInstance().getTime();
        String month2 = new SimpleDateFormat("dd MMMM").format(toDay);
        String month3 = new SimpleDateFormat("EE").format(new Date());
        String string = "" + month3 + "," + month2 + "";
        dateText.setText(string);
        dateText.setTypeface(Typeface.createFromAsset(getAssets(), "date_font.otf"));

        TextView txt_battery = (TextView) findViewById(R.id.txt_battery);
        txt_battery.setText(settings.getBatteryLevel() + "%");
        // "no" marks that no image has been saved, and any other value is decoded as a file path.
        // decodeFile returns null if that file cannot be decoded.
        if (!settings.getImagePath().equals("no")) {
            zoomImage.setImageBitmap(BitmapFactory.decodeFile(settings.getImagePath()));
        }
        // Created last, so ApplyPicture and CancelPicture depend on onCreate having finished.
        adManager = new InterstitialAdManager(this, settings);

    }

    /**
     * The picker's answer comes back to onActivityResult under code 113.
     */
    public void SelectImage(View view) {
        Intent intent = new Intent();
        // Show only images, no videos or anything else
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, 113);
    }

    public void ApplyPicture(View view) {
        // The shared preferences are re-read from the stored context before each access
        PrefsUtil.putBoolean(BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE), "picture_clock", true);
        settings.setPictureClockEnabled(true);

        // The drawing cache renders the view as it is currently shown, so the saved image keeps
        // the user's zoom and pan. The copy is made before the cache is turned off, since turning
        // it off releases the cache.
        zoomImage.setDrawingCacheEnabled(true);
        zoomImage.buildDrawingCache(true);
        Bitmap bmp = Bitmap.createScaledBitmap(zoomImage.getDrawingCache(true),
                zoomImage.getWidth(), zoomImage.getHeight(), true);
        zoomImage.setDrawingCacheEnabled(false);


        // Fixed folder and file name, so each apply overwrites the same file and the stored path
        // is the same every time.
        File yourAppDir = new File(getFilesDir(), "TestFolder");

        if (!yourAppDir.exists()) {
            // create empty directory
            yourAppDir.mkdirs();
        }
        String path = yourAppDir.getAbsolutePath();
        path = path + "/temp.jpg";
        // commit writes the path synchronously, before the image file itself is written below.
        SharedPreferences.Editor editor = (BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE)).edit();
        editor.putString("image_path", path);
        editor.commit();
        Toast.makeText(this, "Apply", Toast.LENGTH_SHORT).show();

        // The stream is closed, and so flushed, when the block ends.
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Writes PNG data, for which the quality value is ignored. An IOException is only
            // printed, and the method goes on to the ad call either way.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A missing flag key counts as true.
        adManager.showAdOrProceed(null, true,
                Boolean.valueOf((BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE))
                        .getBoolean("setIntersPhotoApply", true)));

    }

    public void CancelPicture(View view) {
        adManager.showAdOrProceed(null, true,
                Boolean.valueOf((BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE))
                        .getBoolean("setIntersPhotoCancel", true)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored. decodeStream returns null for data
        // it cannot decode.
        if (requestCode == 113 && resultCode == RESULT_OK
                && null != data) {

            Uri uri = data.getData();
            try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
                Bitmap image = BitmapFactory.decodeStream(inputStream);
                zoomImage.setImageBitmap(image);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int code, String permissions[], int[] results) {
        // Only request code 2 with the first result granted opens the gallery picker. That picker
        // reuses code 113, so onActivityResult handles both pickers the same way.
        if (code != 2) {
            Toast.makeText(this, "Permission is needed after", Toast.LENGTH_SHORT).show();
        } else if (results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 113);

        } else {
            Toast.makeText(this, "Permission is needed before", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Reads the bundled privacy.txt asset line by line into the given StringBuilder, then posts a task
 * to the main looper that parses the text as HTML and puts it in the TextView. Posting lets run
 * execute on a background thread, since views may only be touched on the main thread.
 */
package app.clock.listeners;

import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.MainActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class PrivacyTextLoader implements Runnable {

    public final MainActivity activity;
    public final StringBuilder text;
    public final TextView textView;

    public PrivacyTextLoader(MainActivity activity, StringBuilder text, TextView textView) {
        this.activity = activity;
        this.text = text;
        this.textView = textView;
    }

    @Override
    public void run() {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    activity.getAssets().open("privacy.txt")));

            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line breaks and none are added back, so any layout must come from
                // HTML tags in the asset.
                text.append(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Update UI on main thread
        new Handler(activity.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i("lengthL", "run: asdaca" + text.length());
                textView.setText(Html.fromHtml(text.toString().trim()));
            }
        });
    }
}

/*
 * Receives the outcome of a Boolean fetch. On success it calls
 * SplashActivity.applyRemoteConfigSettings and logs any exception that call throws; on failure it
 * only logs.
 */
package app.clock.listeners;

import android.util.Log;

import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.SplashActivity;

import app.fetch.FetchResult;
import app.fetch.ResultListener;

public class RemoteConfigFetchListener implements ResultListener<Boolean> {

    public final SplashActivity activity;

    public RemoteConfigFetchListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(FetchResult<Boolean> result) {
        if (result.isSuccessful()) {
            try {
                activity.applyRemoteConfigSettings();
            } catch (Exception e) {
                Log.d("RemoteConfigTesting", "Fetch failed Exception = " + e);
            }
        } else {
            Log.d("RemoteConfigTesting", "Fetch failed");
        }
    }
}

// Stand-in for the Mobile Ads settings manager (Google Mobile Ads, not served here). There is no
// ads service here: initializeInternal marks the SDK initialised and hands the status to each
// queued listener on the main looper.
package adsclient;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import adsinit.InitCompleteListener;
import adsinit.InitStatus;

import app.ads2.AdRequestOptions;

import java.util.ArrayList;
import java.util.List;

public class AdsSettingManager {
    private static AdsSettingManager instance;

    public final Object lock = new Object();
    public final Object settingLock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    public final List<InitCompleteListener> listeners = new ArrayList<>();
    public Service service;

    public static synchronized AdsSettingManager getInstance() {
        if (instance == null) {
            instance = new AdsSettingManager();
        }
        return instance;
    }

    public InitStatus getInitStatus() {
        return new InitStatus();
    }

    public void ensureService(Context context) throws RemoteException {
        if (service == null) {
            service = new Service();
        }
    }

    public void initializeInternal(Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<InitCompleteListener> done;
                synchronized (lock) {
                    isInitialized = true;
                    isInitializing = false;
                    done = new ArrayList<>(listeners);
                    listeners.clear();
                }
                for (InitCompleteListener listener : done) {
                    listener.onInitComplete(getInitStatus());
                }
            }
        });
    }

    /** The ads service: it keeps what it is given. */
    public static class Service {
        public InitCallback initCallback;
        public AdRequestOptions requestOptions;

        public void setInitCallback(InitCallback callback) throws RemoteException {
            this.initCallback = callback;
        }

        public void setRequestOptions(AdRequestOptions options) throws RemoteException {
            this.requestOptions = options;
        }
    }
}

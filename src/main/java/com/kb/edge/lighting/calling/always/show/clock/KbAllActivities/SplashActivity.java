/*
 * Runs the splash stage: it asks for ad consent, starts the mobile ads SDK once, fetches Firebase
 * Remote Config, and on Continue shows an interstitial or opens MainActivity. onCreate queues the
 * consent request on an executor and starts the SDK at once if ads can already be requested. When
 * SDK init completes, interstitialAdManager is created; until then Continue goes straight to
 * MainActivity. applyRemoteConfigSettings copies remote values into the "BlockerPrefrences"
 * preferences, and the Continue handler reads "InterAdShownAfterClick" and "setIntersSplash" back
 * from there. isDestroyed, set in onDestroy and cleared in onResume, makes Continue ignore clicks
 * while true.
 */
package com.kb.edge.lighting.calling.always.show.clock.KbAllActivities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import app.ads.AdsConsentManager;
import app.ads.ConsentFormCallback;
import app.ads.InterstitialAdManager;

import adsclient.AdsConfig;
import adsclient.AdsSettingManager;
import adsclient.BgThreadInitTask;
import adsclient.ExecutorInitTask;
import adsclient.InitCallback;

import adsinit.InitCompleteListener;
import adsinit.InitStatus;

import app.ads2.AdConfigFlag;
import app.ads2.AdExecutor;
import app.ads2.AdLoadTracker;
import app.ads2.AdLogger;
import app.ads2.AdRequestOptions;

import app.blocker.BlockerPrefs;

import callbacks.ConsentFailureListener;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.kb.always.on.amoled.display.edge.free.R;

import consent.ConsentInfo;
import consent.ConsentRequestParams;

import consentimpl.ConsentInfoImpl;
import consentimpl.ConsentRequestHandler;
import consentimpl.ConsentRequestTask;

import consentlisteners.ConsentGatheredListener;

import core.FirebaseInstance;
import app.prefs.PrefsUtil;

import executors.ImmediateExecutor;

import fetchsteps.ConfigSuccessStep;
import fetchsteps.FetchSteps;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.clock.listeners.RemoteConfigFetchListener;

import remoteconfig.ApplySettingsTask;
import remoteconfig.RemoteConfigClient;
import remoteconfig.RemoteConfigComponent;
import remoteconfig.RemoteConfigSettings;

import remoteconfiginternal.ConfigValueGetter;
import remoteconfiginternal.FetchContinuation;

import taskutil.TaskRunner;

public class SplashActivity extends Activity {
    public static final int DEFAULT_INT;
    public Button continueButton;
    public AdsConsentManager consentManager;
    public BlockerPrefs blockerPrefs;
    /**
     * Guards initializeMobileAdsSdk; it is per instance, so each new SplashActivity may run the
     * method once.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * Stays null until the SDK reports init complete, and the Continue handler branches on that.
     */
    public InterstitialAdManager interstitialAdManager;
    public RemoteConfigClient remoteConfig;

    public boolean isDestroyed = false;

    static {
        DEFAULT_INT = 0;
    }

    public final void initializeMobileAdsSdk() {
        // getAndSet returns the old value, so the first call sees false and goes on while every
        // later call returns here without scheduling anything.
        if (initStarted.getAndSet(true))
            return;
        Log.i("iaminad", "initializeMobileAdsSdk() called ");
        // new Handler() binds to the calling thread's looper, so this method must run on a looper
        // thread such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // In the shown code this is the only place Continue is made visible, 5000 ms after
                // the first call, whether or not initialization has finished.
                continueButton.setVisibility(View.VISIBLE);
            }
        }, 5000L);

        InitCompleteListener initCompleteListener = new InitCompleteListener() {
            @Override
            public void onInitComplete(InitStatus status) {
                // Until this runs, interstitialAdManager stays null and Continue opens MainActivity
                // without an ad.
                interstitialAdManager = new InterstitialAdManager(SplashActivity.this, blockerPrefs);
            }
        };
        // A process-wide singleton, so its flags reflect initialization started by any caller, not
        // only this activity.
        AdsSettingManager mobileAdsSettingManager = AdsSettingManager.getInstance();
        // Queue the listener while initialization runs, or report right away once it is done
        synchronized (mobileAdsSettingManager.lock) {
            // Three cases: init in progress queues the listener and returns, init done calls it
            // now with the stored status, and neither queues it and falls through to start init.
            if (mobileAdsSettingManager.isInitializing) {
                mobileAdsSettingManager.listeners.add(initCompleteListener);
                return;
            } else if (mobileAdsSettingManager.isInitialized) {
                initCompleteListener.onInitComplete(mobileAdsSettingManager.getInitStatus());
                return;
            } else {
                // Setting isInitializing inside the lock makes any concurrent caller queue its
                // listener rather than start a second init.
                mobileAdsSettingManager.isInitializing = true;
                mobileAdsSettingManager.listeners.add(initCompleteListener);
            }
        }
        synchronized (mobileAdsSettingManager.settingLock) {
            try {
                mobileAdsSettingManager.ensureService(this);
                mobileAdsSettingManager.service.setInitCallback(new InitCallback(mobileAdsSettingManager));
                mobileAdsSettingManager.service.setRequestOptions(new AdRequestOptions());
            } catch (RemoteException e) {

                // A RemoteException is only logged; the tracker setup and init dispatch below
                // still run.
                AdLogger.logError("MobileAdsSettingManager initialization failed", e);
            }
            AdLoadTracker.initialize(this);
            // Where init runs: if initOnBgThread and bgInitFlag both hold, it goes to the
            // background executor; failing that, initOnExecutor with bgInitFlag uses the init
            // executor; otherwise it runs synchronously on this thread.
            if (((Boolean) AdConfigFlag.initOnBgThread.value()).booleanValue()
                    && ((Boolean) AdsConfig.instance.flagStore.get(AdLoadTracker.bgInitFlag)).booleanValue()) {
                AdLogger.logDebug("Initializing on bg thread");
                AdExecutor.bgExecutor.execute(new BgThreadInitTask(mobileAdsSettingManager, this, 0));
            } else if (((Boolean) AdConfigFlag.initOnExecutor.value()).booleanValue()
                    && ((Boolean) AdsConfig.instance.flagStore.get(AdLoadTracker.bgInitFlag)).booleanValue()) {
                AdExecutor.initExecutor.execute(new ExecutorInitTask(mobileAdsSettingManager, this, 0));
            } else {
                AdLogger.logDebug("Initializing on calling thread");
                mobileAdsSettingManager.initializeInternal(this);
            }
        }
    }

    /**
     * Copies Remote Config values into the "BlockerPrefrences" file, one remote key to one
     * preference key. Each write reassigns the static BlockerPrefs.prefs to that same file first.
     */
    public void applyRemoteConfigSettings() {
        boolean nativeMemo = remoteConfig.getBoolean("native_memo");
        PrefsUtil.putBoolean(BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE),
                "setNativeMemo", nativeMemo);
        // Read "inter_counter" from the activated values, then the defaults, else 0
        ConfigValueGetter valueGetter = remoteConfig.valueGetter;
        // The lookup order for the counter: an activated 3 stores 3; with none activated, a
        // default of 5 stores 5; with neither, a log entry and 0.
        Long activatedCounter = ConfigValueGetter.getLongFromCache(valueGetter.activatedCache, "inter_counter");
        long interCounter;
        if (activatedCounter != null) {
            // Config listeners are told about the key only when the value came from the activated
            // set.
            valueGetter.callListeners("inter_counter", ConfigValueGetter.getConfigsFromCache(valueGetter.activatedCache));
            interCounter = activatedCounter;
        } else {
            Long defaultCounter = ConfigValueGetter.getLongFromCache(valueGetter.defaultsCache, "inter_counter");
            if (defaultCounter != null) {
                interCounter = defaultCounter;
            } else {
                ConfigValueGetter.logMissingValue("inter_counter", "Long");
                interCounter = 0L;
            }
        }
        // The long is narrowed to int, so a value outside int range keeps only its low 32 bits;
        // commit writes synchronously on the calling thread.
        BlockerPrefs.editor.putInt("InterAdShownAfterClick", (int) interCounter);
        BlockerPrefs.editor.commit();
        Log.d("RemoteConfigTesting", "mFirebaseRemoteConfig.getBoolean = " + remoteConfig.getBoolean("inter_splash"));
        // inter_splash is read again here for storage; the Continue handler later reads
        // "setIntersSplash" with true as its default.
        boolean intersSplash = remoteConfig.getBoolean("inter_splash");
        PrefsUtil.putBoolean(BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE),
                "setIntersSplash", intersSplash);
        boolean intersMainDigital = remoteConfig.getBoolean("inter_main_digital");
        PrefsUtil.putBoolean(BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE),
                "setIntersMainDigital", intersMainDigital);
        boolean intersMainAnalog = remoteConfig.getBoolean("inter_main_analog");
        PrefsUtil.putBoolean(BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE),
                "setIntersMainAnalog", intersMainAnalog);
        boolean intersMainPhoto = remoteConfig.getBoolean("inter_main_photo");
        PrefsUtil.putBoolean(BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE),
                "setIntersMainPhoto", intersMainPhoto);
        boolean intersMainEdge = remoteConfig.getBoolean("inter_main_edge");
        PrefsUtil.putBoolean(BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE),
                "setIntersMainEdge", intersMainEdge);
        boolean intersMainSettings = remoteConfig.getBoolean("inter_main_settings");
        PrefsUtil.putBoolean(BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE),
                "setIntersMainSettings", intersMainSettings);
        boolean intersMainMemo = remoteConfig.getBoolean("inter_main_memo");
        PrefsUtil.putBoolean(BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE),
                "setIntersMainMemo", intersMainMemo);
        boolean intersApply = remoteConfig.getBoolean("inter_apply");
        PrefsUtil.putBoolean(BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE),
                "setIntersApply", intersApply);
        boolean intersCancel = remoteConfig.getBoolean("inter_cancel");
        PrefsUtil.putBoolean(BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE),
                "setIntersCancel", intersCancel);
        boolean intersPhotoCancel = remoteConfig.getBoolean("inter_photo_cancel");
        PrefsUtil.putBoolean(BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE),
                "setIntersPhotoCancel", intersPhotoCancel);
        boolean intersPhotoApply = remoteConfig.getBoolean("inter_photo_apply");
        PrefsUtil.putBoolean(BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE),
                "setIntersPhotoApply", intersPhotoApply);
        boolean bannerSetting = remoteConfig.getBoolean("banner_setting");
        PrefsUtil.putBoolean(BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE),
                "setBannerSetting", bannerSetting);
        boolean bannerEdge = remoteConfig.getBoolean("banner_edge");
        PrefsUtil.putBoolean(BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE),
                "setBannerEdge", bannerEdge);
        boolean bannerMain = remoteConfig.getBoolean("banner_main");
        PrefsUtil.putBoolean(BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE),
                "setBannerMain", bannerMain);

    }


    @Override
    public void onCreate(Bundle bundle) {
        // The order of steps: preferences and the button, then the consent request, a possible SDK
        // start, Remote Config settings and fetch, and last the Continue handler.
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        Log.i("iamin", "OnCreate");
        blockerPrefs = new BlockerPrefs(SplashActivity.this);
        continueButton = (Button) findViewById(R.id.btn_continue);


        Context context = getApplicationContext();
        // Creates the shared consent manager lazily with the application context, so the static
        // instance does not hold on to this activity.
        if (AdsConsentManager.instance == null) {
            AdsConsentManager.instance = new AdsConsentManager(context);
        }
        AdsConsentManager manager = AdsConsentManager.instance;
        consentManager = manager;

        // Request a consent info update in the background
        ConsentGatheredListener consentGatheredListener = new ConsentGatheredListener(SplashActivity.this);
        ConsentRequestParams.Builder paramsBuilder = new ConsentRequestParams.Builder();
        paramsBuilder.tagUnderAgeOfConsent = false;
        // The only parameter set is tagUnderAgeOfConsent = false.
        ConsentRequestParams params = new ConsentRequestParams(paramsBuilder);
        ConsentInfo consentInfo = manager.consentInformation;
        ConsentFormCallback successListener = new ConsentFormCallback(this, consentGatheredListener);
        ConsentFailureListener failureListener = new ConsentFailureListener(consentGatheredListener);
        ConsentInfoImpl consentInfoImpl = (ConsentInfoImpl) consentInfo;
        // requestStarted is set under the object's lock before the request task is queued, so
        // readers holding the lock see it.
        synchronized (consentInfoImpl.lock) {
            consentInfoImpl.requestStarted = true;
        }
        ConsentRequestHandler requestHandler = consentInfoImpl.requestHandler;
        // The request runs on the handler's executor; success and failure both report through
        // listeners that wrap the same ConsentGatheredListener.
        requestHandler.executor.execute(new ConsentRequestTask(requestHandler, this, params, successListener,
                failureListener));

        // If canRequestAds already returns true here, the SDK starts now without waiting for the
        // queued consent request; otherwise this block starts nothing.
        if (((ConsentInfoImpl) consentManager.consentInformation).canRequestAds()) {
            initializeMobileAdsSdk();
        }

        FirebaseInstance instance = FirebaseInstance.getInstance();
        // The Firebase instance is checked as not deleted before its component runtime is asked
        // for the Remote Config component.
        instance.checkNotDeleted();
        this.remoteConfig = ((RemoteConfigComponent) instance.componentRuntime.get(RemoteConfigComponent.class)).getDefault();
        RemoteConfigSettings.Builder settingsBuilder = new RemoteConfigSettings.Builder();
        settingsBuilder.minimumFetchInterval = 3L;
        RemoteConfigSettings settings = new RemoteConfigSettings(settingsBuilder, null);
        // The settings, with an interval field of 3, are applied as a task on the config executor
        // rather than on this thread.
        TaskRunner.call(remoteConfig.executor, new ApplySettingsTask(remoteConfig, settings));

        // Fetch and activate the remote values, then hand the result to the listener
        ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
        // The fetch interval comes from the stored metadata under
        // "minimum_fetch_interval_in_seconds", with the handler's default when none is stored.
        long minimumFetchInterval = fetchHandler.frcMetadata.frcMetadata.getLong("minimum_fetch_interval_in_seconds",
                ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
        // The custom headers are copied into a new map, so adding the fetch-type header leaves the
        // handler's own map unchanged.
        HashMap headers = new HashMap<>(fetchHandler.customHttpHeaders);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        // Steps: wait for the cached fetched configs, fetch on the fetch executor, run afterFetch,
        // then ConfigSuccessStep on the config executor; each onSuccessTask runs only if the step
        // before it succeeded, while the complete listener runs either way.
        fetchHandler.fetchedConfigsCache.get()
                .continueWithTask(fetchHandler.executor, new FetchContinuation(fetchHandler, minimumFetchInterval, headers))
                .onSuccessTask(ImmediateExecutor.INSTANCE, FetchSteps.afterFetch)
                .onSuccessTask(remoteConfig.executor, new ConfigSuccessStep(remoteConfig))
                .addOnCompleteListener(this, new RemoteConfigFetchListener(this));
        InterstitialAdManager.splashStarted = true;
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Check if the activity is still active
                if (!isDestroyed) {
                    // Store the click counter read from preferences
                    blockerPrefs.setInterAdCounter(BlockerPrefs.prefs.getInt("InterAdShownAfterClick", 2));

                    // Create an intent to start MainActivity
                    Intent nextIntent = new Intent(SplashActivity.this, MainActivity.class);

                    // Check if the interstitial ad is available
                    if (interstitialAdManager != null) {
                        // Show the ad if the splash interstitial is enabled, then proceed
                        boolean check = (BlockerPrefs.prefs = BlockerPrefs.context
                                .getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE))
                                .getBoolean("setIntersSplash", true);
                        // If "setIntersSplash" was never stored, true is passed, so the splash ad
                        // is allowed by default.
                        interstitialAdManager.showAdOrProceed(nextIntent, true, check);
                    }
                    else {
                        // If no ad is available, directly start MainActivity
                        startActivity(nextIntent);
                    }
                }
            }

        });
    }


    @Override
    public void onDestroy() {
        // The flag is raised before super.onDestroy, so a click handled during teardown already
        // sees it.
        isDestroyed = true;

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Cleared on each resume, so clicks work again after the activity returns to the
        // foreground.
        isDestroyed = false;

    }

}

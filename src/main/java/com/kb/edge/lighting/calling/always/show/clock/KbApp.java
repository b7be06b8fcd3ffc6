/*
 * Application class that gets multidex support from MultiDexApplication and adds no startup work
 * of its own.
 */
package com.kb.edge.lighting.calling.always.show.clock;

import androidx.multidex.MultiDexApplication;

public class KbApp extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}

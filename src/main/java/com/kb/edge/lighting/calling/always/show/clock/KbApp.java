package com.kb.edge.lighting.calling.always.show.clock;

import e1.b_2;

/**
 * Adds nothing to the parent class's startup.
 */
public class KbApp extends b_2 {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}

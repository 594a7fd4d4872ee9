package com.cocos.game;

import android.app.Application;

/**
 * The Application named in the manifest; it keeps its instance so the ad SDK can be given the
 * application context.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}

package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK, which no registry here serves: only the members this app calls.
 * init keeps the config; start answers success once init has run.
 */
public class TTAdSdk {

    private static TTAdConfig config;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public interface InitCallback {
    }

    public static void init(Context context, TTAdConfig config) {
        TTAdSdk.config = config;
        Log.d("TTAdSdk", "init: appId=" + config.appId + ", appName=" + config.appName);
    }

    public static void start(Callback callback) {
        if (config == null) {
            callback.fail(4000, "TTAdSdk.init has not been called");
        } else {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}

package com.cocos.game;

import android.os.Bundle;

import com.cocos.game.http.HttpManager;
import com.cocos.game.sdk.TTAdManager;
import com.cocos.lib.CocosActivity;

/**
 * The game. Its script asks for reward videos through showRewardVideo.
 */
public class AppActivity extends CocosActivity {

    private static AppActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Ad events are uploaded from the game, so the HTTP client is set up here too.
        HttpManager.getInstance().init(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Called by the game script through the JS-to-Java bridge; the game later hears
     * onAdMethod(type).
     */
    public static void showRewardVideo(String type) {
        TTAdManager.getInstance().startRewardVideo(instance, type);
    }
}

/*
 * Small window and display helpers: one sets full-screen system UI flags on an activity's decor
 * view, and the others read the screen size in pixels from the context's display metrics.
 */
package com.cocos.game.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class UIUtils {

    /**
     * Hides the navigation and status bars; a swipe shows them for a moment.
     */
    public static void hideNavigationBar(Activity activity) {
        // The three flags replace any visibility set earlier on this decor view.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

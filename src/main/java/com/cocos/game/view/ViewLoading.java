package com.cocos.game.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A waiting indicator laid over the whole activity. It takes all touches, so the user can neither
 * cancel it nor reach the screen below while an ad loads.
 */
public class ViewLoading {

    private static final String TAG = "ViewLoading";

    public static void show(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (decor.findViewWithTag(TAG) != null) {
            return;
        }
        FrameLayout cover = new FrameLayout(activity);
        cover.setTag(TAG);
        cover.setClickable(true);
        cover.setBackgroundColor(Color.argb(128, 0, 0, 0));
        cover.addView(new ProgressBar(activity), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        decor.addView(cover, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void dismiss(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.removeView(decor.findViewWithTag(TAG));
    }
}

/*
 * Runs the launch screen with a start button, a settings link and an age-tip icon. A
 * SharedPreferences flag, FIRST_START, reads true until the user confirms the protocol dialog; it
 * decides what isFirstStart prepares at creation and what the start button does later. While the
 * flag is true the button shows that dialog, and once it is false the button opens AppActivity and
 * closes this screen. Confirming also initializes the ad SDK through TTAdManager, and cancelling
 * closes the screen.
 */
package com.cocos.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cocos.game.sdk.TTAdManager;
import com.cocos.game.utils.DialogUtils;
import com.cocos.game.utils.OnClickCallback;
import com.cocos.game.utils.UIUtils;
import com.xw.hltz.R;

public class StartActivity extends Activity {

    private Button startBtn;
    private LinearLayout llSettings;
    private SharedPreferences preferences;
    private AlertDialog alertDialog;
    private boolean isCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags and requestFeature come before super.onCreate and setContentView because a
        // window feature cannot be requested once content has been added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setTheme(R.style.Theme_AppCompat_NoActionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity_layout);
        UIUtils.hideNavigationBar(this);
        startBtn = findViewById(R.id.startBtn);
        llSettings = findViewById(R.id.llSettings);
        preferences = getSharedPreferences("NB_FIRST_START",
                MODE_PRIVATE);
        isFirstStart();
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read again on each tap, so after the user confirms the dialog the
                // next tap goes straight to AppActivity.
                if (preferences.getBoolean("FIRST_START", true)) {
                    // alertDialog exists only if isFirstStart took its first-launch branch.
                    if (alertDialog != null) {
                        alertDialog.show();
                    }
                } else {
                    startActivity(new Intent(StartActivity.this, AppActivity.class));
                    // Finishing removes the launch screen from the back stack, so Back from
                    // AppActivity does not return here.
                    StartActivity.this.finish();
                }
            }
        });

        llSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, SettingsActivity.class));
            }
        });

        findViewById(R.id.ivAgeTip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showAgeTip(StartActivity.this);
            }
        });
    }

    private void startSplashAd() {
    }

    /**
     * 检测是否首次启动app
     */
    public void isFirstStart() {
        // A stored false means the user agreed on an earlier launch, so the ad SDK is initialized
        // at once with this activity; otherwise initialization waits for confirmClick.
        if (!preferences.getBoolean("FIRST_START", true)) {
            preferences.edit().putBoolean("FIRST_START", false).apply();
            TTAdManager.getInstance().doInit(this, null);
        } else {
            alertDialog = DialogUtils.showProtocolDialog(this, new OnClickCallback() {
                @Override
                public void confirmClick() {
                    // Persisting false first means any later launch, or the next tap on the start
                    // button, skips the dialog.
                    preferences.edit().putBoolean("FIRST_START", false).apply();
                    // Passes the application object from BaseApplication.getInstance rather than
                    // this activity.
                    TTAdManager.getInstance().doInit(BaseApplication.getInstance(), null);
                }

                @Override
                public void cancelClick() {
                    StartActivity.this.finish();
                }

                @Override
                public void protocolClick() {
                    Log.d("xyc", "protocolClickThread=: " + Thread.currentThread().getName());
                    startActivity(new Intent(StartActivity.this, ProtocolActivity.class));
                }

                @Override
                public void privacyClick() {
                    Log.d("xyc", "privacyClickThread=: " + Thread.currentThread().getName());
                    startActivity(new Intent(StartActivity.this, PrivacyActivity.class));
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on every resume so the bar is hidden again after returning from any screen this
        // one opened.
        UIUtils.hideNavigationBar(this);
    }
}

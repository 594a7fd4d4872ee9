/*
 * Shows a bundled HTML page from the app's assets in the layout's WebView, with JavaScript turned
 * on for it.
 */
package com.cocos.game;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.xw.hltz.R;

public class PrivacyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_activity_layout);
        WebView privacy = findViewById(R.id.protocol);
        WebSettings settings = privacy.getSettings();
        // Without this, scripts inside the asset page would not run.
        settings.setJavaScriptEnabled(true);
        privacy.loadUrl("file:///android_asset/xfx.html");
    }
}

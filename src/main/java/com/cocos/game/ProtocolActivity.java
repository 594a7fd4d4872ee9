/*
 * Loads a bundled HTML page from the app's assets into the layout's WebView; unlike the privacy
 * screen, JavaScript stays at the WebView default, which is off.
 */
package com.cocos.game;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.xw.hltz.R;

public class ProtocolActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.protocol_activity_layout);
        WebView protocol = findViewById(R.id.protocol);
        protocol.loadUrl("file:///android_asset/protocol.html");
    }
}

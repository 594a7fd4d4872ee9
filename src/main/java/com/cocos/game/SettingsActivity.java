/*
 * Builds the settings screen: it shows the device's Android ID, asks the server for today's and
 * all-time income and counts for that device, and opens the privacy or protocol page when their
 * rows are tapped. HttpManager is the shared singleton behind both the ID and the request, so its
 * init must run before either is read.
 */
package com.cocos.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cocos.game.http.HttpCallBack;
import com.cocos.game.http.HttpManager;
import com.cocos.game.http.ResponseBean;
import com.xw.hltz.R;

public class SettingsActivity extends Activity {

    private RelativeLayout rlPrivate;
    private RelativeLayout rlUser;
    private RelativeLayout rlVersion;
    private long lastTime = System.currentTimeMillis();
    private int testCount = 0;
    private TextView tvDeviceId;
    private RelativeLayout rlToday;
    private RelativeLayout rlAllDay;
    private TextView tvTodayMoney;
    private TextView tvAllMoney;
    private TextView tvTodayCount;
    private TextView tvAllCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        rlPrivate = findViewById(R.id.rlPrivate);
        rlUser = findViewById(R.id.rlUser);
        rlVersion = findViewById(R.id.rlVersion);
        tvDeviceId = findViewById(R.id.tvDeviceId);
        rlToday = findViewById(R.id.rlToday);
        rlAllDay = findViewById(R.id.rlAllDay);
        tvTodayMoney = findViewById(R.id.tvTodayMoney);
        tvAllMoney = findViewById(R.id.tvAllMoney);
        tvTodayCount = findViewById(R.id.tvTodayCount);
        tvAllCount = findViewById(R.id.tvAllCount);
        // Must come before the next two calls: init creates the HTTP client and Gson and reads the
        // Android ID, and getAmountByDevice would otherwise use a null client.
        HttpManager.getInstance().init(this);
        String androidId = HttpManager.getInstance().getAndroidId();
        // The request runs in the background, so the four totals fill in later while the ID is set
        // right away.
        getMyMoney();
        tvDeviceId.setText(androidId);
        rlPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsActivity.this, PrivacyActivity.class));
            }
        });

        rlUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsActivity.this, ProtocolActivity.class));
            }
        });
    }

    /**
     * Posts the device's ID and the current day and, on success, writes the four figures into
     * their TextViews; HttpManager only calls onSuccess with non-null data, so data is
     * dereferenced here without a check.
     */
    private void getMyMoney() {
        HttpManager.getInstance().getAmountByDevice(new HttpCallBack() {
            @Override
            public void onSuccess(ResponseBean.DataBean data, String msg) {
                Log.d("xyc", "onSuccess: " + data.toString());
                Log.d("xyc", "onSuccess-thread=: " + Thread.currentThread().getName());
                // The callback arrives on an OkHttp worker thread, and views may only be changed
                // on the main thread.
                runOnUiThread(() -> {
                    tvTodayMoney.setText(String.valueOf(data.getTodayIncome()));
                    tvAllMoney.setText(String.valueOf(data.getAllIncome()));
                    tvTodayCount.setText(String.valueOf(data.getTodayCount()));
                    tvAllCount.setText(String.valueOf(data.getAllCount()));
                });
            }

            @Override
            public void failed(int code, String msg) {
                // On failure only a log line is written, so the four TextViews keep whatever the
                // layout gave them.
                Log.d("xyc", "failed: " + msg);
            }
        });
    }
}

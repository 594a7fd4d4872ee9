/*
 * Sends JSON POST requests to a server for event uploads, device checks and per-device amounts,
 * and turns the replies into HttpCallBack calls. A lazily created singleton holds one
 * OkHttpClient, one Gson and the device's Android ID, all set by init, which must run before any
 * request is built. Each public request fills an EventBean, serializes it and hands it to a new
 * thread that enqueues the call. OkHttp then delivers the outcome on its own worker thread, so
 * callers must switch threads before touching views.
 */
package com.cocos.game.http;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpManager {

    //检测广告是否加载完毕
    private static final String checkAdLoadMethod = "/checkAdLoadMethod";
    //上传事件
    private static final String uploadEventUrl = "/updateEventMethod";
    //根据设备信息获取相关金额
    private static final String getAmountByDevice = "/getAmountByDevice";
    private static HttpManager instance;
    private OkHttpClient client;
    private Gson gson;
    /**
     * Stays empty until init; while empty, checkDevice sends nothing.
     */
    private String androidId = "";

    /**
     * The three addresses above are paths under this one; the system property cloud.baseUrl,
     * read in init, points it at another server.
     */
    private static String baseUrl = "https://cloud-functions.example";

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void init(Context context) {
        // Each init call replaces the client and Gson with new ones; SettingsActivity calls it in
        // every onCreate.
        client = new OkHttpClient();
        gson = new Gson();
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Keeps the current address when the property is unset, so a later init never loses an
        // override made earlier.
        baseUrl = System.getProperty("cloud.baseUrl", baseUrl);
    }

    public void getAmountByDevice(HttpCallBack callBack) {
        EventBean eventBean = new EventBean();
        eventBean.setAndroidId(androidId);
        eventBean.setAppId("YOUR_APP_ID");
        eventBean.setDayTime(DateUtils.getFormatDayTime(System.currentTimeMillis(), "yyyy-MM-dd"));
        String json = gson.toJson(eventBean);
        Log.d("xyc", "getAmountByDevice: json=" + json);
        sendPostCallBack(json, getAmountByDevice, callBack);
    }

    /**
     * Writes platform and androidId into the caller's own bean, then posts it without a callback,
     * so the server's reply is only logged.
     */
    public void toUploadEventInfo(EventBean eventBean) {
        Log.d("xyc", "toUploadEventInfo: 1");
        eventBean.setPlatform("Android");
        eventBean.setAndroidId(androidId);
        String json = gson.toJson(eventBean);
        sendPostRequest(json, uploadEventUrl);
    }

    private void sendPostRequest(String json, String url) {
        // The thread only builds and enqueues the request; enqueue is already asynchronous, so the
        // network work itself happens on OkHttp's threads.
        new Thread(() -> sendPostRequest(json, url, null)).start();
    }

    private void sendPostCallBack(String json, String url, HttpCallBack callBack) {
        new Thread(() -> sendPostRequest(json, url, callBack)).start();
    }

    public void checkDevice(final HttpCallBack callBack) {
        //如果获取不到手机唯一标识就直接放行了
        if (TextUtils.isEmpty(androidId)) {
            // Returns without calling either callback method, so the caller hears nothing back.
            return;
        }
        EventBean eventBean = new EventBean();
        eventBean.setAndroidId(androidId);
        eventBean.setAppId("YOUR_APP_ID");
        String json = gson.toJson(eventBean);
        new Thread(() -> sendPostRequest(json, checkAdLoadMethod, callBack)).start();
    }

    private void sendPostRequest(String json, String url, final HttpCallBack callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Log.d("xyc", "sendPostRequest: 11");
        Request request = new Request.Builder()
                .url(baseUrl + url)
                .post(body)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A connection or I/O failure is only logged; the callback receives neither
                // method.
                Log.d("xyc", "onFailure: e=" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full before the callback check so that replies to uploads
                // are logged too; it can be read only once.
                String result = response.body().string();
                Log.d("xyc", "onResponse: response=" + result);
                if (callback == null) {
                    return;
                }
                // A non-success HTTP status, an empty body or a body that is not JSON is reported
                // as failed too.
                if (!response.isSuccessful()) {
                    callback.failed(response.code(), response.message());
                    return;
                }
                ResponseBean responseBean;
                try {
                    // Gson returns null for an empty body instead of throwing, and the next check
                    // catches that case.
                    responseBean = gson.fromJson(result, ResponseBean.class);
                } catch (JsonParseException e) {
                    callback.failed(500, e.getMessage());
                    return;
                }
                if (responseBean == null) {
                    callback.failed(500, "结果为空");
                } else if (responseBean.getCode() == 0) {
                    if (responseBean.getData() == null) {
                        callback.failed(500, "结果为空");
                    } else {
                        callback.onSuccess(responseBean.getData(), responseBean.getMsg());
                    }
                } else {
                    callback.failed(responseBean.getCode(), responseBean.getMsg());
                }
            }
        });
    }
}

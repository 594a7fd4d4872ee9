/*
 * Robolectric tests for the settings screen, HttpManager and the agreement pages, with a
 * MockWebServer in place of the cloud. The screen shows the device id, posts a query for the day's
 * figures and fills in four figures from the answer. Error answers, answers without data, empty
 * bodies and non-JSON bodies leave the figures at 0. checkDevice hands the data to its callback
 * and sends nothing without a device id. Answers arrive on OkHttp threads, so waitFor keeps idling
 * the main looper until a condition holds.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.TextView;

import com.cocos.game.http.HttpCallBack;
import com.cocos.game.http.HttpManager;
import com.cocos.game.http.ResponseBean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xw.hltz.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Every test points the app's requests at this server before it creates activities or
        // calls init.
        System.setProperty("cloud.baseUrl", "http://" + server.getHostName() + ":" + server.getPort());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Runs the main looper until done holds, for answers that arrive on OkHttp's threads. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 25 ms, about five seconds. Each round sleeps first, so an OkHttp
        // thread can post to the main looper, then idles the looper to run what was posted.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a timeout fails here rather than returning quietly.
        assertTrue(done.getAsBoolean());
    }

    private static String text(SettingsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDeviceIdAndTheFiguresFromTheServerAndItsRowsOpenThePages() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"code\":0,\"msg\":\"ok\",\"data\":{\"todayIncome\":2.5,\"allIncome\":7.5,\"todayCount\":1,\"allCount\":3}}"));
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        assertEquals("device-1", text(activity, R.id.tvDeviceId));

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/getAmountByDevice", request.getPath());
        JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        assertEquals("device-1", body.get("androidId").getAsString());
        assertEquals("YOUR_APP_ID", body.get("appId").getAsString());
        // Only the yyyy-MM-dd shape is checked, since the actual value depends on the clock and
        // the time zone.
        assertTrue(body.get("dayTime").getAsString().matches("\\d{4}-\\d{2}-\\d{2}"));

        // Waits on one field, then reads the other three. The incomes show as 2.5 and 7.5, with no
        // padding to two decimals.
        waitFor(() -> text(activity, R.id.tvAllCount).equals("3"));
        assertEquals("2.5", text(activity, R.id.tvTodayMoney));
        assertEquals("7.5", text(activity, R.id.tvAllMoney));
        assertEquals("1", text(activity, R.id.tvTodayCount));

        // getNextStartedActivity takes each started intent off the queue, so each of the two
        // clicks is checked against its own intent.
        activity.findViewById(R.id.rlPrivate).performClick();
        assertEquals(PrivacyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.rlUser).performClick();
        assertEquals(ProtocolActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aServerErrorLeavesTheFigures() throws Exception {
        // Four replies for four screens, taken in order: an error code, code 0 without data, an
        // empty body and an HTML page.
        server.enqueue(new MockResponse().setBody("{\"code\":1,\"msg\":\"error\"}"));
        // A success without data is a failure too.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\"}"));
        // An empty body or a page that is not JSON is reported as a failure too.
        server.enqueue(new MockResponse().setBody(""));
        server.enqueue(new MockResponse().setBody("<html>error</html>"));
        // Each round creates a fresh screen, which takes the next queued reply.
        for (int i = 0; i < 4; i++) {
            SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
            assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
            int failures = i + 1;
            // ShadowLog keeps every line within a test, so the number of "failed: " lines under
            // xyc must reach i + 1. That shows this round's reply was itself handled as a failure.
            waitFor(() -> ShadowLog.getLogsForTag("xyc").stream().filter(log -> log.msg.startsWith("failed: ")).count() == failures);
            // One more idle runs anything the failure posted before the figures are read. They
            // must still show 0.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("0", text(activity, R.id.tvTodayMoney));
            assertEquals("0", text(activity, R.id.tvAllCount));
        }
    }

    @Test
    public void checkDeviceHandsOnTheServersAnswerAndNeedsADeviceId() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\",\"data\":{\"showCount\":2,\"failShow\":1}}"));
        // No activity runs in this test, so init is called directly before checkDevice.
        HttpManager.getInstance().init(RuntimeEnvironment.getApplication());
        // The future carries the answer from the OkHttp thread to the test thread. A call to
        // failed completes it exceptionally, so get throws with the server's message.
        CompletableFuture<ResponseBean.DataBean> answer = new CompletableFuture<>();
        HttpManager.getInstance().checkDevice(new HttpCallBack() {
            @Override
            public void onSuccess(ResponseBean.DataBean data, String msg) {
                answer.complete(data);
            }

            @Override
            public void failed(int code, String msg) {
                answer.completeExceptionally(new AssertionError(msg));
            }
        });
        ResponseBean.DataBean data = answer.get(5, TimeUnit.SECONDS);
        assertEquals(2, data.getShowCount());
        assertEquals(1, data.getFailShow());
        RecordedRequest request = server.takeRequest();
        assertEquals("/checkAdLoadMethod", request.getPath());
        // Only a substring of the body is checked, so field order and any other fields do not
        // matter.
        assertTrue(request.getBody().readUtf8().contains("\"androidId\":\"device-1\""));

        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, null);
        HttpManager.getInstance().init(RuntimeEnvironment.getApplication());
        // A null callback is passed because no answer is expected. The 200 ms sleep gives a
        // request time to arrive, and a count still at 1 shows none was sent.
        HttpManager.getInstance().checkDevice(null);
        Thread.sleep(200);
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void theAgreementPagesShowTheirBundledFiles() throws Exception {
        PrivacyActivity activity = Robolectric.setupActivity(PrivacyActivity.class);
        // Opening and closing the two assets fails the test if either HTML file is missing from
        // the bundle.
        activity.getAssets().open("xfx.html").close();
        activity.getAssets().open("protocol.html").close();
        WebView privacy = activity.findViewById(R.id.protocol);
        assertEquals("file:///android_asset/xfx.html", shadowOf(privacy).getLastLoadedUrl());
        // The privacy page runs with JavaScript on, and the user agreement page runs with it off.
        assertTrue(privacy.getSettings().getJavaScriptEnabled());
        WebView protocol = Robolectric.setupActivity(ProtocolActivity.class).findViewById(R.id.protocol);
        assertEquals("file:///android_asset/protocol.html", shadowOf(protocol).getLastLoadedUrl());
        assertFalse(protocol.getSettings().getJavaScriptEnabled());
    }
}

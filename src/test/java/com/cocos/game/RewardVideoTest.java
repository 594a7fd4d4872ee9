/*
 * Robolectric tests for the reward-video path. The game screen is reached through the start screen
 * as a user who has already consented, and AppActivity.showRewardVideo is then called as the game
 * script would call it. The tests check the loading cover, the income toast, the script sent to
 * the JavaScript bridge and the ad event uploaded to a MockWebServer. The server's address goes in
 * through the cloud.baseUrl system property before any activity is created.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdSdk;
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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {

    private final MockWebServer server = new MockWebServer();
    private AppActivity game;

    @Before
    public void setUp() throws Exception {
        server.start();
        // This single queued success reply answers the ad event upload.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\"}"));
        // Points the app's requests at the mock server, and is set before any activity is created.
        System.setProperty("cloud.baseUrl", "http://" + server.getHostName() + ":" + server.getPort());
        Context app = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID, which uploadedEvent expects back as androidId.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // A user who has consented opens the game from the start screen.
        app.getSharedPreferences("NB_FIRST_START", Context.MODE_PRIVATE).edit().putBoolean("FIRST_START", false).apply();
        // Pressing StartActivity's button gives AppActivity the same Intent the start screen
        // sends, instead of one built by hand.
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        start.findViewById(R.id.startBtn).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        game = Robolectric.buildActivity(AppActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private View loadingView() {
        // ViewLoading tags its cover with this string, so a non-null result means the cover is on
        // screen.
        return game.getWindow().getDecorView().findViewWithTag("ViewLoading");
    }

    private JsonObject uploadedEvent() throws InterruptedException {
        // Waits up to five seconds for the upload. On a timeout the request is null, and the next
        // line fails with a NullPointerException rather than an assertion.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/updateEventMethod", request.getPath());
        // Only the fields every event carries, whatever the outcome, are checked here. Each test
        // checks the outcome fields itself.
        JsonObject event = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        assertEquals("device-1", event.get("androidId").getAsString());
        assertEquals("Android", event.get("platform").getAsString());
        assertEquals("YOUR_APP_ID", event.get("appId").getAsString());
        assertEquals("冒险大作战奇幻之旅", event.get("appName").getAsString());
        assertEquals("com.xw.hltz", event.get("pckName").getAsString());
        return event;
    }

    private static void waitForGameCall(String script) throws InterruptedException {
        // Passes only when a bridge log line equals the whole script, so the quoting and escaping
        // of the type are part of the check.
        SettingsActivityTest.waitFor(() -> ShadowLog.getLogsForTag("CocosJavascriptJavaBridge").stream()
                .anyMatch(log -> log.msg.equals(script)));
    }

    @Test
    public void theGameAsksForAVideoAndHearsBackWhenItCloses() throws Exception {
        AppActivity.showRewardVideo("level-1");
        // The cover is added at once, before the main looper has run any queued work.
        assertNotNull(loadingView());

        // Running the queued main-thread work lets the load finish here. Afterwards the toast
        // shows the estimated income and the cover is gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("预估收益：2.50元", ShadowToast.getTextOfLatestToast());
        assertNull(loadingView());
        waitForGameCall("onAdMethod(\"level-1\")");

        JsonObject event = uploadedEvent();
        assertEquals(1, event.get("adLoadState").getAsInt());
        // 250000 / 100000 = 2.5, the same figure as the toast, and the income rate CloudServer
        // applies to each event.
        assertEquals(250000f, event.get("eCpm").getAsFloat(), 0f);
        assertEquals("102901720", event.get("slotId").getAsString());
        assertEquals("csj", event.get("adChannelId").getAsString());
        assertEquals("激励视频", event.get("adTypeName").getAsString());
    }

    @Test
    public void aLoadErrorStillAnswersTheGameAndReportsTheError() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the load fails. The cover is then checked without idling the
        // looper, so the failure path must already have removed it or never added it.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // A quote and a newline in the type check that it reaches the bridge escaped: the expected
        // script is the JS call onAdMethod with the literal "a\"b\nc".
        AppActivity.showRewardVideo("a\"b\nc");
        assertNull(loadingView());
        waitForGameCall("onAdMethod(\"a\\\"b\\nc\")");

        JsonObject event = uploadedEvent();
        assertEquals(2, event.get("adLoadState").getAsInt());
        assertEquals(-2, event.get("code").getAsInt());
        assertEquals("no network connection", event.get("errorMsg").getAsString());
        assertEquals("102901720", event.get("slotId").getAsString());
        // A failed load carries eCpm 0, so it adds no income to CloudServer's figures.
        assertEquals(0f, event.get("eCpm").getAsFloat(), 0f);
    }

    @Test
    public void aFailedSdkStartStillAnswersTheGame() throws Exception {
        // The SDK is left not set up, so its start fails.
        Field config = TTAdSdk.class.getDeclaredField("config");
        config.setAccessible(true);
        // config is a static field, so set(null, null) clears it for the whole process.
        // forgetAdSdkInit then makes TTAdManager start the SDK again on this request.
        config.set(null, null);
        StartActivityTest.forgetAdSdkInit();
        AppActivity.showRewardVideo("level-2");
        waitForGameCall("onAdMethod(\"level-2\")");
        // The cover is checked only after waitForGameCall, whose loop idles the main looper, so
        // any work the failed start posted has already run.
        assertNull(loadingView());
    }
}

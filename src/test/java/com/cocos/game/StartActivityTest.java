/*
 * Robolectric tests for the start screen and the consent flow around it. The FIRST_START flag in
 * the NB_FIRST_START preferences decides whether the consent dialog shows. Agreeing stores the
 * flag as false and starts the ad SDK, disagreeing finishes the screen, and a returning user skips
 * the dialog. Whether the SDK started is read from the TTAdSdk log tag. The two static helpers are
 * reused by RewardVideoTest.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cocos.game.sdk.TTAdManager;
import com.xw.hltz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private SharedPreferences preferences;

    @Before
    public void setUp() throws Exception {
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("NB_FIRST_START", Context.MODE_PRIVATE);
        // The ad manager is one instance for the process; each test starts with the SDK not yet set up.
        forgetAdSdkInit();
    }

    /**
     * Sets the private sInit flag of the process-wide TTAdManager back to false through
     * reflection. The field name has to match the one in TTAdManager, or getDeclaredField throws.
     */
    static void forgetAdSdkInit() throws Exception {
        Field init = TTAdManager.class.getDeclaredField("sInit");
        init.setAccessible(true);
        init.set(TTAdManager.getInstance(), false);
    }

    static boolean adSdkInitialised() {
        // Looks for a TTAdSdk log line containing appId=YOUR_APP_ID. Robolectric resets ShadowLog
        // between tests, so a line from an earlier test does not count.
        return ShadowLog.getLogsForTag("TTAdSdk").stream().anyMatch(log -> log.msg.contains("appId=YOUR_APP_ID"));
    }

    @Test
    public void firstLaunchShowsFullScreenAndTheConsentDialogWithItsLinks() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.getInstance());
        // The screen must have no title, the FLAG_FULLSCREEN window flag and a hidden navigation
        // bar; the last is the flag UIUtils.hideNavigationBar sets.
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertNotEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        assertEquals(activity.getString(R.string.start_game), ((TextView) activity.findViewById(R.id.startBtn)).getText().toString());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(adSdkInitialised());
        TextView message = dialog.findViewById(android.R.id.message);
        // DialogUtils links the user agreement before the privacy policy, and the checks below
        // rely on getSpans returning them in that order.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(message);
        assertEquals(ProtocolActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        links[1].onClick(message);
        assertEquals(PrivacyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreeingStoresConsentStartsTheAdSdkAndStartOpensTheGame() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Dismissing the dialog without a choice and then pressing start shows it again and
        // launches nothing, so the game cannot be opened before consent.
        dialog.dismiss();
        activity.findViewById(R.id.startBtn).performClick();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click posted to the main looper before the results are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(preferences.getBoolean("FIRST_START", true));
        assertTrue(adSdkInitialised());

        activity.findViewById(R.id.startBtn).performClick();
        assertEquals(AppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Start also finishes the start screen after it launches AppActivity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disagreeingClosesTheStartScreen() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Disagreeing stores nothing, so FIRST_START still reads its default of true and the
        // dialog would show on the next launch.
        assertTrue(preferences.getBoolean("FIRST_START", true));
    }

    @Test
    public void returningUserSeesNoDialogAndTheAdSdkStartsAtOnce() {
        // apply updates the in-memory preferences at once, so the activity created next already
        // reads false.
        preferences.edit().putBoolean("FIRST_START", false).apply();
        Robolectric.setupActivity(StartActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(adSdkInitialised());
    }

    @Test
    public void ageTipShowsTheAgeRatingNotice() {
        preferences.edit().putBoolean("FIRST_START", false).apply();
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        activity.findViewById(R.id.ivAgeTip).performClick();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        // The shadow's getMessage reads the message given to the builder.
        assertEquals(activity.getString(R.string.age_tip_content), shadowOf(notice).getMessage().toString());
    }
}

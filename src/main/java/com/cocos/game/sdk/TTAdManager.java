/*
 * Drives rewarded-video ads through the TTAdSdk mediation SDK and reports back to the Cocos game.
 * A single instance initializes the SDK once; startRewardVideo then starts it, loads an ad behind
 * a loading view and shows it once cached. Ad callbacks dismiss the loading view, toast an
 * earnings estimate, upload an EventBean through HttpManager and call the JavaScript function
 * onAdMethod with the caller's type on the game thread. Start failure, load failure, play error
 * and close each notify the game.
 */
package com.cocos.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.cocos.game.http.EventBean;
import com.cocos.game.http.HttpManager;
import com.cocos.game.utils.UIUtils;
import com.cocos.game.view.ViewLoading;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

public class TTAdManager {

    /**
     * Only doInit sets this, after TTAdSdk.init returns; it is a plain field with no locking.
     */
    private boolean sInit;

    /**
     * The JVM initializes the holder class on the first call, so the single instance is built
     * then, once.
     */
    public static TTAdManager getInstance() {
        return TTAdManagerHolder.instance;
    }

    private TTAdManager() {
    }

    public static class TTAdManagerHolder {
        public static final TTAdManager instance = new TTAdManager();
    }

    /**
     * Returns at once when sInit is set, so later contexts and callbacks have no effect;
     * startRewardVideo does not call this itself.
     */
    public void doInit(Context context, TTAdSdk.InitCallback callback) {
        if (sInit) {
            return;
        }
        TTAdSdk.init(context, buildConfig(context));
        sInit = true;
    }

    private TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .appName("冒险大作战奇幻之旅")
                .useMediation(true)
                .debug(false)
                .themeStatus(0) //是否开启夜间模式，0不开启，1开启。
                .supportMultiProcess(false)
                .build();
    }

    private AdSlot buildSplashAdSlot(Context context) {
        // Requests creative images at the full screen size in pixels, e.g. 1080 x 2340 on such a
        // display.
        int screenWidthInPx = UIUtils.getScreenWidthInPx(context);
        int screenHeightInPx = UIUtils.getScreenHeightInPx(context);
        return new AdSlot.Builder()
                .setCodeId("102528270")
                .setImageAcceptedSize(screenWidthInPx, screenHeightInPx)
                .build();
    }


    //构建激励视频广告位
    private AdSlot buildRewardAdSlot() {
        // A new slot is built for every load; muted is false, so the video plays with sound.
        return new AdSlot.Builder()
                //广告平台申请的代码位
                .setCodeId("102901720")
                //竖屏
                .setOrientation(1)
                //附加参数
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(false)
                        .build())
                .build();
    }

    /**
     * Both outcomes of TTAdSdk.start reach the game: success goes on to load and show, failure
     * calls callbackCocos straight away with the same type.
     */
    public void startRewardVideo(Activity activity, String type) {
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.d("xyc", "success: 12121");
                toStartRewardVideo(activity, type);
            }

            @Override
            public void fail(int i, String s) {
                Log.d("xyc", "fail: " + s);
                // The game still hears back, as after a load error.
                callbackCocos(type);
            }
        });
    }

    private void toStartRewardVideo(Activity activity, String type) {
        // The loading view is posted to the UI thread, and the load below starts without waiting
        // for it to appear.
        activity.runOnUiThread(() -> {
                    //加载等待页
                    ViewLoading.show(activity);
                }

        );
        //拉取代码位广告
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Used only by the error path; the show path builds its own bean in showRewardAd.
        EventBean bean = new EventBean();
        adNative.loadRewardVideoAd(buildRewardAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                //广告拉取失败
                callbackCocos(type);
                activity.runOnUiThread(() -> ViewLoading.dismiss(activity));
                // The game is called back before the loading view goes away; this failure event
                // carries adLoadState 2 and eCpm 0, against adLoadState 1 on the close path.
                bean.seteCpm(0);
                bean.setSlotId("102901720");
                bean.setAdLoadState(2);
                bean.setCode(code);
                bean.setErrorMsg(message);
                bean.setAdTypeValue(1);
                bean.setAdTypeName("激励视频");
                uploadEvent(bean);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // Loading alone shows nothing; display waits for the cached callback below, which
                // receives the ad object.
                Log.d("xyc", "onRewardVideoAdLoad: 广告加载成功");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.d("xyc", "onRewardVideoCached: 广告缓存成功");
                showRewardAd(activity, ad, type);
            }

            @Override
            public void onRewardVideoCached() {

            }
        });

    }

    private void uploadEvent(EventBean bean) {
        // Every uploaded event gets the same app identity, overwriting whatever the caller set in
        // these four fields.
        bean.setJuHeState(true);
        bean.setAppId("YOUR_APP_ID");
        bean.setAppName("冒险大作战奇幻之旅");
        bean.setPckName("com.xw.hltz");
        //广告事件埋点上报
        HttpManager.getInstance().toUploadEventInfo(bean);
    }

    private void showRewardAd(Activity activity, TTRewardVideoAd ttRewardVideoAd, String type) {
        // With a null ad this returns without dismissing the loading view, calling back the game
        // or uploading an event.
        if (ttRewardVideoAd == null) {
            return;
        }
        //显示广告
        EventBean bean = new EventBean();
        ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            // Set by onRewardArrived and only logged in onAdClose; the game callback fires whether
            // or not a reward was granted.
            boolean isReward = false;

            @Override
            public void onAdShow() {
                Log.d("xyc", "onAdShow: ");
                activity.runOnUiThread(() -> ViewLoading.dismiss(activity));
                //ecpm等数据
                MediationBaseManager mediationManager = ttRewardVideoAd.getMediationManager();
                if (mediationManager != null && mediationManager.getShowEcpm() != null) {
                    // Float.parseFloat throws NumberFormatException on a non-numeric string.
                    // Example: 150000 / 100000 = 1.5, shown as 预估收益：1.50元; String.format uses the
                    // default locale, so the decimal separator can differ.
                    float ecpm = Float.parseFloat(mediationManager.getShowEcpm().getEcpm());
                    String showText = "预估收益：" + String.format("%.2f", ecpm / 100000) + "元";
                    activity.runOnUiThread(() -> Toast.makeText(activity, showText, Toast.LENGTH_SHORT).show());
                }
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d("xyc", "onAdVideoBarClick: ");
                // Only flags the shared bean; the click is reported when onAdClose uploads it.
                bean.setClick(true);

            }

            @Override
            public void onAdClose() {
                //回调
                callbackCocos(type);
                if (isReward) {
                    Log.d("xyc", "run: isReward=" + isReward);
                }
                MediationBaseManager mediationManager = ttRewardVideoAd.getMediationManager();
                // Without show ecpm info the price, slot and channel fields stay unset, yet the
                // event is still uploaded with adLoadState 1.
                if (mediationManager != null && mediationManager.getShowEcpm() != null) {
                    MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                    bean.seteCpm(Float.parseFloat(showEcpm.getEcpm()));
                    bean.setSlotId(showEcpm.getSlotId());
                    bean.setAdChannelName(showEcpm.getSdkName());
                    bean.setAdChannelId("csj");
                }
                bean.setAdLoadState(1);
                bean.setAdTypeName("激励视频");
                bean.setAdTypeValue(1);
                //广告展示埋点上报
                uploadEvent(bean);
            }

            @Override
            public void onVideoError() {
                // Notifies the game and clears the loading view, but uploads no event.
                callbackCocos(type);
                activity.runOnUiThread(() -> ViewLoading.dismiss(activity));
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                this.isReward = isRewardValid;
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

            }
        });

        // The listener is attached above before showing, so every display callback reaches it.
        ttRewardVideoAd.showRewardVideoAd(activity);
    }

    public void callbackCocos(String type) {
        // The JavaScript is evaluated from a Runnable on the game thread, so callers on any thread
        // can use this.
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                //转义后放入JS字符串字面量
                String safeType = type == null ? null : type.replace("\\", "\\\\").replace("\"", "\\\"")
                        .replace("\n", "\\n").replace("\r", "\\r");
                // Backslashes are escaped first so the backslashes added for quotes and newlines
                // are not doubled. Example: type a"b gives onAdMethod("a\"b"); a null type
                // concatenates as the text null, giving onAdMethod("null").
                CocosJavascriptJavaBridge.evalString("onAdMethod(\"" + safeType + "\")");
            }
        });
    }
}

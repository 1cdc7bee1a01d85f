/*
 * Implements the BaseActivity hooks for one channel. Init starts AppsFlyerLib, FlurryAgent, the
 * TTAdSdk ad client and UMConfigure, then preloads the full-screen and reward video ads. Each of
 * the three ad kinds is held in one field that acts as a single slot: its Load method asks for an
 * ad only while the slot is null, the load callback fills the slot, and its Show method plays the
 * ad on the UI thread and empties the slot. Ad show, click, close and reward events go back to the
 * game through SendMessageToUnity. Events are logged to both FlurryAgent and MobclickAgent, banner
 * and login hooks are empty, and leaderboards are reported unsupported.
 */
package com.jalbenor;

import android.content.pm.ActivityInfo;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.flurry.android.FlurryAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;

public class AppActivity extends BaseActivity {
    static final String TAG = "cjmChinaAppActivity";

    /**
     * Created in Init; every Load method dereferences it, so none of them may run before Init.
     */
    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mttRewardVideoAd;
    private TTInteractionAd mttInteractionAd;
    /**
     * A null slot means no ad is ready to show. The Load methods only send a request while the
     * slot is null, and the Show methods set it back to null after showing.
     */
    private TTFullScreenVideoAd mttFullVideoAd = null;

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume so the analytics session follows the activity's
        // foreground time.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void Init() {
        // The key comes from manifest metadata. If the key is absent, GetMetaString yields "0", or
        // "not found!" when the metadata cannot be read.
        AppsFlyerLib.getInstance().init(GetMetaString("AF_DEV_KEY"), null, getApplicationContext());
        // IMEI and Android ID collection are turned off before startTracking, so tracking starts
        // with them already disabled.
        AppsFlyerLib.getInstance().setCollectIMEI(false);
        AppsFlyerLib.getInstance().setCollectAndroidID(false);
        AppsFlyerLib.getInstance().startTracking(this.getApplication());

        // A session resumed within 10000 ms (10 s) of leaving counts as the same session, and
        // uncaught exceptions are reported as well.
        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .withCaptureUncaughtExceptions(true)
                .withContinueSessionMillis(10000)
                .withLogLevel(Log.VERBOSE)
                .build(this, GetMetaString("flurryKey"));

        TTAdManager ttAdManager = TTAdSdk.init(this, new TTAdConfig.Builder()
                .appId(GetMetaString("csjAppId"))
                .useTextureView(false) //不使用TextureView控件播放视频
                .appName("jalbenor")
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .directDownloadNetworkType(4, 3, 5) //允许直接下载的网络状态集合
                .supportMultiProcess(false) //是否支持多进程，true支持
                .build());
        // Must follow TTAdSdk.init, because the manager it calls on is returned by that init.
        ttAdManager.requestPermissionIfNecessary(this);
        mTTAdNative = ttAdManager.createAdNative(getApplicationContext());
        // Only the two video ads are preloaded. The interaction ad is first requested by
        // IsStaticInterstitialAdAvailableForTag or ShowStaticInterstitialAdForTag.
        LoadFullScreenVideoAd();
        LoadRewardVideoAd();

        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    void LoadFullScreenVideoAd() {
        // Keeps an ad that is loaded but not yet shown instead of replacing it.
        if (mttFullVideoAd != null) {
            return;
        }

        // 2 = 横屏, 1 = 竖屏
        int orientation;
        // Only the exact SCREEN_ORIENTATION_LANDSCAPE value maps to 2. For example,
        // SCREEN_ORIENTATION_SENSOR_LANDSCAPE or an unspecified orientation both fall to 1.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            orientation = 2;
        }
        else {
            orientation = 1;
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(GetMetaString("csjFullVideoId")) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation)
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load only logs. The slot stays null, so the next availability check or
                // show call asks again.
                Log.d(TAG, "LoadFullScreenVideoAd Error:" + code + " " + message);
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // From here on, IsInterstitialAdAvailableForTag returns true until the ad is
                // shown.
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "FullScreenVideo onAdShow");
                        // The same callback names, each with an empty message, are sent by all
                        // three ad kinds, so the receiver cannot tell which kind raised them.
                        SendMessageToUnity("callback_didShowAdWithTag", "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "FullScreenVideo onAdVideoBarClick");
                        SendMessageToUnity("callback_didClickAdWithTag", "");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "FullScreenVideo onAdClose");
                        SendMessageToUnity("callback_didHideAdWithTag", "");
                        // ShowInterstitialAdForTag has already cleared the slot by the time the ad
                        // closes, so this call passes the null guard and requests the next ad.
                        LoadFullScreenVideoAd();
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "FullScreenVideo onVideoComplete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "FullScreenVideo onVideoComplete");
                    }
                });
            }
        });
    }

    void LoadRewardVideoAd() {
        if (mttRewardVideoAd != null) {
            return;
        }

        // 2 = 横屏, 1 = 竖屏
        int orientation;
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            orientation = 2;
        }
        else {
            orientation = 1;
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(GetMetaString("csjRewardId")) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("coin") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID("")//用户id
                .setOrientation(orientation)//设置横竖屏
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // Load errors for reward videos are dropped without logging. The slot stays null until
            // a later call asks again.
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // From here on, IsIncentivizedAdAvailableForTag returns true until the ad is
                // shown.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "RewardVideo onAdShow");
                        SendMessageToUnity("callback_didShowAdWithTag", "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "RewardVideo onAdVideoBarClick");
                        SendMessageToUnity("callback_didClickAdWithTag", "");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "RewardVideo onAdClose");
                        // Unlike the full-screen ad, closing does not request another reward ad.
                        // The next request comes from an availability check or a show call.
                        SendMessageToUnity("callback_didHideAdWithTag", "");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "RewardVideo onVideoComplete");
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Log.d(TAG, "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                        // Sent whatever rewardVerify holds, so a false verification still reports
                        // completion to the game.
                        SendMessageToUnity("callback_didCompleteAdWithTag", "");
                    }
                });
            }
        });
    }

    void LoadInteractionAd() {
        if (mttInteractionAd != null) {
            return;
        }

        // Uses a 900x600 image size and sets no orientation, unlike the two video slots.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(GetMetaString("csjInteractionId")) //插全屏广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(900, 600)
                .build();
        mTTAdNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "onError code: " + code + "  message: " + message);
            }

            @Override
            public void onInteractionAdLoad(TTInteractionAd ttInteractionAd) {
                // The slot is filled before the listener is attached, and nothing reloads the slot
                // after onAdDismiss.
                mttInteractionAd = ttInteractionAd;
                ttInteractionAd.setAdInteractionListener(
                        new TTInteractionAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                Log.d(TAG, "onInteractionAdLoad onAdClicked");
                                SendMessageToUnity("callback_didClickAdWithTag", "");
                            }

                            @Override
                            public void onAdShow() {
                                Log.d(TAG, "onInteractionAdLoad onAdShow");
                                SendMessageToUnity("callback_didShowAdWithTag", "");
                            }

                            @Override
                            public void onAdDismiss() {
                                Log.d(TAG, "onInteractionAdLoad onAdDismiss");
                                SendMessageToUnity("callback_didHideAdWithTag", "");
                            }
                        }
                );
            }
        });
    }

    @Override
    public String GetChannel() {
        // Fixed channel name, independent of the BuildConfig flavor.
        return "android_cjmChina";
    }

    @Override
    public void Login() {

    }

    @Override
    public void ShowBanner(boolean isTop, String tag) {

    }

    @Override
    public void HideBanner() {

    }

    @Override
    public void ShowInterstitialAdForTag(String tag) {
        // The first null check runs on the caller's thread and decides between showing and
        // loading.
        if (mttFullVideoAd != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again on the UI thread because the slot can change before the
                    // Runnable runs. For example, if two show calls are queued, the first shows
                    // and clears the slot, and the second finds null and does nothing.
                    if (mttFullVideoAd != null) {
                        mttFullVideoAd.showFullScreenVideoAd(AppActivity.this);
                        // Cleared so that one loaded ad is shown only once.
                        mttFullVideoAd = null;
                    }
                }
            });
        }
        else {
            // No ad is ready, so nothing is shown and no callback reaches the game. A load is
            // started for a later call.
            LoadFullScreenVideoAd();
        }
    }

    @Override
    public boolean IsInterstitialAdAvailableForTag(String tag) {
        // The check starts a load as a side effect. Because loading is asynchronous, the first
        // call returns false, and a call after onFullScreenVideoAdLoad returns true.
        LoadFullScreenVideoAd();
        return mttFullVideoAd != null;
    }

    @Override
    public void ShowIncentivizedAdForTag(String tag) {
        if (mttRewardVideoAd != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mttRewardVideoAd != null) {
                        mttRewardVideoAd.showRewardVideoAd(AppActivity.this);
                        mttRewardVideoAd = null;
                    }
                }
            });
        }
        else {
            LoadRewardVideoAd();
        }
    }

    @Override
    public boolean IsIncentivizedAdAvailableForTag(String tag) {
        LoadRewardVideoAd();
        return mttRewardVideoAd != null;
    }

    @Override
    public void Track(String eventId) {
        // FlurryAgent receives only the event id, so the label reaches MobclickAgent alone.
        FlurryAgent.logEvent(eventId);
        MobclickAgent.onEvent(this, eventId);
    }

    @Override
    public void Track(String eventId, String label) {
        FlurryAgent.logEvent(eventId);
        MobclickAgent.onEvent(this, eventId, label);
    }

    @Override
    public void Track(String eventId, HashMap<String, String> attributes) {
        // The same attribute map is passed to both services.
        FlurryAgent.logEvent(eventId, attributes);
        MobclickAgent.onEvent(this, eventId, attributes);
    }

    @Override
    public boolean IsLeaderboardSupported() {
        return false;
    }

    @Override
    public void ShowStaticInterstitialAdForTag(String tag) {
        // Same two-step check as the full-screen path, with the second check on the UI thread.
        if (mttInteractionAd != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mttInteractionAd != null) {
                        mttInteractionAd.showInteractionAd(AppActivity.this);
                        mttInteractionAd = null;
                    }
                }
            });
        }
        else {
            // No interaction ad is ready, so a load starts and nothing is shown this time.
            LoadInteractionAd();
        }
    }

    @Override
    public boolean IsStaticInterstitialAdAvailableForTag(String tag) {
        // Returns false until onInteractionAdLoad has filled the slot.
        LoadInteractionAd();
        return mttInteractionAd != null;
    }
}

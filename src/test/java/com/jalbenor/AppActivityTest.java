/*
 * Robolectric tests that start AppActivity, call UBridge's static methods as the game's scripts
 * do, and check each result. Checks read the messages the service stubs log through ShadowLog,
 * using each service's own tag and "Unity" for what reaches the game, or they inspect the intents
 * and dialogs the activity starts. The ad stubs answer by posting to the main looper, so any test
 * that expects ad callbacks idles the main looper before it reads the log. Each test gets a fresh
 * activity from setUp, and UDIDKeptAcrossCallsAndActivities builds a second one.
 */
package com.jalbenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.VibrationEffect;

import com.dalrelia.pinball.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVibrator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Each job as the game runs it: Android starts AppActivity, the game calls UBridge's statics.
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * A new activity for each test, already resumed when the test body runs.
     */
    AppActivity mActivity;

    @Before
    public void setUp() {
        // setup() drives create, start, resume and visible in order, which is why
        // StartInitsServicesAndAnswersChannel finds MobclickAgent's onResume line.
        mActivity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    // what the game got (Unity stand-in) or a service was given, from the log
    static List<String> Logged(String tag) {
        // Messages come back in the order they were logged, so the list comparisons below also
        // check call order.
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Builds what the UnityPlayer stub logs for each message: the game object, a dot, then the
     * method and message, so "callback_completeTransaction(x)" matches
     * UnitySendMessage("__mtapplication__", "callback_completeTransaction", "x").
     */
    static List<String> GameGot(String... methods) {
        List<String> messages = new ArrayList<String>();
        for (String method : methods) {
            messages.add("__mtapplication__." + method);
        }
        return messages;
    }

    Intent StartedChooser(String action) {
        // getNextStartedActivity removes the intent it returns, so each call reads the next intent
        // the activity started.
        Intent chooser = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real intent in EXTRA_INTENT, and the caller's checks apply to that
        // inner intent.
        Intent intent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(action, intent.getAction());
        return intent;
    }

    @Test
    public void StartInitsServicesAndAnswersChannel() {
        assertEquals("android_cjmChina", UBridge.GetChannel());
        assertTrue(Logged("AppsFlyerLib").contains("init af-dev-key"));
        // The expected text follows the Flurry stub's build format; level 2 is Log.VERBOSE, where
        // the stub's default would log Log.WARN.
        assertTrue(Logged("FlurryAgent").contains("build flurry-key log true level 2"));
        assertTrue(Logged("TTAdSdk").contains("init 5000000 jalbenor"));
        assertTrue(Logged("MobclickAgent").contains("onResume AppActivity"));
    }

    @Test
    public void QuitAppConfirmFinishesCancelDoesNot() {
        UBridge.QuitApp();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(mActivity.getString(R.string.mt_title_message), shadowOf(dialog).getTitle().toString());
        assertEquals(mActivity.getString(R.string.mt_title_quit), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets any work the button posted run before isFinishing is read, so the negative
        // case can't pass only because a finish is still queued.
        ShadowLooper.idleMainLooper();
        assertFalse(mActivity.isFinishing());

        UBridge.QuitApp();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void RateByUrlViewsStorePage() {
        UBridge.RateByUrl();
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(mActivity.getString(R.string.app_rate_url)), intent.getData());
    }

    @Test
    public void ShareSendsImageStream() {
        UBridge.Share("file:///sdcard/score.png");
        Intent intent = StartedChooser(Intent.ACTION_SEND);
        assertEquals("image/*", intent.getType());
        assertEquals(Uri.parse("file:///sdcard/score.png"), intent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void SendEmailSendsMail() {
        UBridge.SendEmail("Feedback", "support@example.com", "Hello");
        Intent intent = StartedChooser(Intent.ACTION_SEND);
        assertEquals("text/plain", intent.getType());
        assertEquals("support@example.com", intent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Feedback", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hello", intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void AnalyticsReachBothServices() {
        UBridge.AnalyticsCustom("level_end", "k1,v1,k2,v2");
        UBridge.AnalyticsCustom("game_start", "");
        UBridge.AnalyticsCustomSingleParam("ball_lost", "level3");
        // Entry 0 of each tag is the one logged while the activity started, so the three events
        // are entries 1 to 3. An empty parameter string sends the bare event, and the single-param
        // call reaches Flurry with no parameter but reaches Umeng as a label.
        assertEquals(Arrays.asList("logEvent level_end {k1=v1, k2=v2}", "logEvent game_start", "logEvent ball_lost"),
                Logged("FlurryAgent").subList(1, 4));
        assertEquals(Arrays.asList("onEvent level_end {k1=v1, k2=v2}", "onEvent game_start", "onEvent ball_lost level3"),
                Logged("MobclickAgent").subList(1, 4));
    }

    @Test
    public void AnalyticsCustomKeepsEmptyLastValueSkipsKeyWithNoValue() {
        // Pairs are read two items at a time: a trailing comma gives k2 an empty value, while a
        // key with nothing after it is left out.
        UBridge.AnalyticsCustom("level_end", "k1,v1,k2,");
        UBridge.AnalyticsCustom("level_end", "k1,v1,k2");
        assertEquals(Arrays.asList("onEvent level_end {k1=v1, k2=}", "onEvent level_end {k1=v1}"),
                Logged("MobclickAgent").subList(1, 3));
    }

    @Test
    public void InterstitialAdShowsHidesAndReloads() {
        assertTrue(UBridge.IsInterstitialAdAvailableForTag("level"));
        UBridge.ShowInterstitialAdForTag("level");
        // Right after a show, availability is false until the hide callback's reload has run on
        // the looper.
        assertFalse(UBridge.IsInterstitialAdAvailableForTag("level"));
        ShadowLooper.idleMainLooper();
        assertEquals(GameGot("callback_didShowAdWithTag()", "callback_didHideAdWithTag()"), Logged("Unity"));
        assertTrue(UBridge.IsInterstitialAdAvailableForTag("level"));
    }

    @Test
    public void AdsShownOnceWhenGameAsksTwiceBeforeUiThreadRuns() throws InterruptedException {
        // Ads are asked for first so that each one is loaded before the game thread shows it; the
        // static interstitial only starts loading once it is asked for.
        assertTrue(UBridge.IsInterstitialAdAvailableForTag("level"));
        assertTrue(UBridge.IsIncentivizedAdAvailableForTag("revive"));
        UBridge.IsStaticInterstitialAdAvailableForTag("pause");
        ShadowLooper.idleMainLooper();
        Thread game = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each show is called twice from a thread that is not the main thread, before the
                // main looper runs. Seven messages are expected: two for the interstitial, three
                // for the incentivized ad and two for the static one, so each ad shows once.
                UBridge.ShowInterstitialAdForTag("level");
                UBridge.ShowInterstitialAdForTag("level");
                UBridge.ShowIncentivizedAdForTag("revive");
                UBridge.ShowIncentivizedAdForTag("revive");
                UBridge.ShowStaticInterstitialAdForTag("pause");
                UBridge.ShowStaticInterstitialAdForTag("pause");
            }
        });
        game.start();
        game.join();
        ShadowLooper.idleMainLooper();
        assertEquals(GameGot("callback_didShowAdWithTag()", "callback_didHideAdWithTag()", "callback_didShowAdWithTag()",
                "callback_didCompleteAdWithTag()", "callback_didHideAdWithTag()", "callback_didShowAdWithTag()",
                "callback_didHideAdWithTag()"), Logged("Unity"));
    }

    @Test
    public void IncentivizedAdRewardsTheGame() {
        assertTrue(UBridge.IsIncentivizedAdAvailableForTag("revive"));
        UBridge.ShowIncentivizedAdForTag("revive");
        ShadowLooper.idleMainLooper();
        assertEquals(GameGot("callback_didShowAdWithTag()", "callback_didCompleteAdWithTag()",
                "callback_didHideAdWithTag()"), Logged("Unity"));
    }

    @Test
    public void StaticInterstitialAdLoadsWhenAskedThenShows() {
        // The first ask only posts the load, so it answers false until the looper runs.
        assertFalse(UBridge.IsStaticInterstitialAdAvailableForTag("pause"));
        ShadowLooper.idleMainLooper();
        assertTrue(UBridge.IsStaticInterstitialAdAvailableForTag("pause"));
        UBridge.ShowStaticInterstitialAdForTag("pause");
        ShadowLooper.idleMainLooper();
        assertEquals(GameGot("callback_didShowAdWithTag()", "callback_didHideAdWithTag()"), Logged("Unity"));
    }

    @Test
    public void RequestBuyCompletesTransaction() {
        assertFalse(UBridge.IsIapSupported());
        UBridge.RequestBuy("com.dalrelia.pinball.balls");
        // The purchase answer is checked without idling the looper, so it reaches the game before
        // RequestBuy returns, even though IsIapSupported answers false.
        assertEquals(GameGot("callback_completeTransaction(com.dalrelia.pinball.balls)"), Logged("Unity"));
    }

    @Test
    public void UDIDKeptAcrossCallsAndActivities() {
        String udid = UBridge.GetUDID();
        // 36 is the length of a UUID's text form: 32 hex digits and 4 hyphens.
        assertEquals(36, udid.length());
        assertEquals(udid, UBridge.GetUDID());
        Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals(udid, UBridge.GetUDID());
    }

    // the latest vibration's segments, which ShadowVibrator keeps to itself
    static class VibrationRecord extends ShadowVibrator {
        static List<Object> Segments() {
            // Exposes the protected static field in which ShadowVibrator records the latest
            // effect's segments.
            return vibrationEffectSegments;
        }
    }

    @Test
    public void TapticImpactTypesSetAmplitude() {
        // The index is the impact type: type 0 expects amplitude 50, type 2 expects 255, and type
        // 3 expects the platform default.
        int[] amplitudes = { 50, 150, 255, VibrationEffect.DEFAULT_AMPLITUDE };
        for (int type = 0; type < amplitudes.length; type++) {
            UBridge.TapticImpact(type);
            // The expected effect is built the same way, as a 20 ms one-shot, and only its
            // segments are compared. The cast relies on createOneShot giving a Composed effect at
            // the SDK level the test runs on.
            VibrationEffect.Composed effect = (VibrationEffect.Composed) VibrationEffect.createOneShot(20, amplitudes[type]);
            assertEquals(effect.getSegments(), VibrationRecord.Segments());
        }
    }

    @Test
    public void GetMetaStringReadsManifest() {
        assertEquals("af-dev-key", mActivity.GetMetaString("AF_DEV_KEY"));
        assertEquals("900000002", mActivity.GetMetaString("csjRewardId"));
        assertEquals("0", mActivity.GetMetaString("noSuchKey"));
    }
}

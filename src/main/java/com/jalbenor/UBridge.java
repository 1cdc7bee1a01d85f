/*
 * A static facade that holds one BaseActivity and forwards each call to it, turning static calls
 * into calls on that instance. Start must run first, as BaseActivity.onCreate does; any other
 * method called before Start throws a NullPointerException. AnalyticsCustom is the only method
 * that does more than forward: it turns a comma-separated list into the attribute map for
 * tracking.
 */
package com.jalbenor;

import java.util.HashMap;

public class UBridge {
    /**
     * Holds only the most recent activity passed to Start; a later onCreate replaces it.
     */
    static BaseActivity sBaseActivity = null;

    public static void Start(BaseActivity baseActivity) {
        sBaseActivity = baseActivity;
    }

    public static String GetChannel() {
        return sBaseActivity.GetChannel();
    }

    public static void QuitApp() {
        sBaseActivity.QuitApp();
    }

    public static void RateByUrl() {
        sBaseActivity.RateByUrl();
    }

    public static void Share(String text) {
        sBaseActivity.Share(text);
    }

    public static void SendEmail(String subject, String emailReceiver, String emailText) {
        sBaseActivity.SendEmail(subject, emailReceiver, emailText);
    }

    public static void AnalyticsCustomSingleParam(String eventID, String paramValue) {
        sBaseActivity.Track(eventID, paramValue);
    }

    // paramList: "key1,value1,key2,value2,..."
    public static void AnalyticsCustom(String eventID, String paramList) {
        // A null or empty list tracks the event without attributes.
        if (paramList == null || paramList.isEmpty()) {
            sBaseActivity.Track(eventID);
        } else {
            HashMap<String, String> paramDict = new HashMap<String, String>();
            // The limit of -1 keeps empty fields. For example, "a,1," splits into "a", "1" and ""
            // rather than dropping the trailing empty field.
            String[] array = paramList.split(",", -1);

            int l = array.length;
            // Reads pairs, and an unpaired last field is skipped. For example, "a,1,b,2,c" gives
            // a=1 and b=2 and drops "c".
            for (int i = 0; i + 1 < l; i += 2) {
                // A repeated key keeps its last value, so "a,1,a,2" gives a=2.
                paramDict.put(array[i], array[i + 1]);
            }

            sBaseActivity.Track(eventID, paramDict);
        }
    }

    public static void ShowBanner(boolean onTop, String tag) {
        sBaseActivity.ShowBanner(onTop, tag);
    }

    public static void HideBanner() {
        sBaseActivity.HideBanner();
    }

    public static void ShowInterstitialAdForTag(String tag) {
        sBaseActivity.ShowInterstitialAdForTag(tag);
    }

    public static boolean IsInterstitialAdAvailableForTag(String tag) {
        return sBaseActivity.IsInterstitialAdAvailableForTag(tag);
    }

    public static void ShowStaticInterstitialAdForTag(String tag) {
        sBaseActivity.ShowStaticInterstitialAdForTag(tag);
    }

    public static boolean IsStaticInterstitialAdAvailableForTag(String tag) {
        return sBaseActivity.IsStaticInterstitialAdAvailableForTag(tag);
    }

    public static void ShowIncentivizedAdForTag(String tag) {
        sBaseActivity.ShowIncentivizedAdForTag(tag);
    }

    public static boolean IsIncentivizedAdAvailableForTag(String tag) {
        return sBaseActivity.IsIncentivizedAdAvailableForTag(tag);
    }

    public static String GetUDID() {
        return sBaseActivity.GetUDID();
    }

    public static void Login() {
        sBaseActivity.Login();
    }

    public static boolean IsLeaderboardSupported() {
        return sBaseActivity.IsLeaderboardSupported();
    }

    public static void ReportScoreToLeaderboard(long score, String lbID) {
        sBaseActivity.ReportScoreToLeaderboard(score, lbID);
    }

    public static void ShowLeaderboard() {
        sBaseActivity.ShowLeaderboard();
    }

    public static void RequestBuy(String productID) {
        sBaseActivity.RequestBuy(productID);
    }

    public static boolean IsIapSupported() {
        return sBaseActivity.IsIapSupported();
    }

    public static void TapticImpact(int tapticImpactType) {
        sBaseActivity.TapticImpact(tapticImpactType);
    }
}

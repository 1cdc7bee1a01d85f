/*
 * A base Unity player activity. On creation it registers itself with UBridge and then calls the
 * subclass's Init. It declares the channel-specific hooks for login, banners, three kinds of ads
 * and event tracking. It also supplies shared helpers: a quit confirmation dialog, rating, share
 * and email intents, manifest metadata lookup, messages to the Unity object, a persistent device
 * id and a short vibration.
 */
package com.jalbenor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import com.dalrelia.pinball.R;
import com.dalrelia.pinball.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.UUID;

public abstract class BaseActivity extends UnityPlayerActivity {
    /**
     * Caches the device id after the first GetUDID call, so preferences are read at most once per
     * instance.
     */
    String identity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers before Init so that anything Init or a bridge call triggers already finds this
        // activity in UBridge.
        UBridge.Start(this);

        Init();
    }

    protected abstract void Init();

    public abstract String GetChannel();

    public abstract void Login();

    /**
     * Defaults for stores without leaderboards. Reporting and showing do nothing unless a subclass
     * overrides them.
     */
    public boolean IsLeaderboardSupported() {
        return false;
    }

    public void ReportScoreToLeaderboard(long score, String lbID) {};
    public void ShowLeaderboard() {};

    public boolean IsIapSupported() { return false; };

    public void RequestBuy(String productID) {
        // With no purchase flow, the product is reported to the game as bought straight away.
        SendMessageToUnity("callback_completeTransaction", productID);
    };

    public abstract void ShowBanner(boolean isTop, String tag);
    public abstract void HideBanner();

    public abstract void ShowInterstitialAdForTag(String tag);
    public abstract boolean IsInterstitialAdAvailableForTag(String tag);

    public abstract void ShowIncentivizedAdForTag(String tag);
    public abstract boolean IsIncentivizedAdAvailableForTag(String tag);

    public abstract void ShowStaticInterstitialAdForTag(String tag);
    public abstract boolean IsStaticInterstitialAdAvailableForTag(String tag);

    public void QuitApp() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.mt_title_message));
        alertDialog.setMessage(getString(R.string.mt_title_quit));
        // A null listener makes Cancel simply close the dialog.
        alertDialog.setNegativeButton(getString(R.string.mt_title_cancel), null);
        alertDialog.setPositiveButton(getString(R.string.mt_title_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button finishes the activity.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            finish();
                        }
                    }
                });
        alertDialog.show();
    }

    public abstract void Track(String eventId);
    public abstract void Track(String eventId, String label);
    public abstract void Track(String eventId, HashMap<String, String> attributes);

    public void RateByUrl() {
        // The rating address comes from a string resource and opens in any app that handles
        // ACTION_VIEW.
        Uri uri = Uri.parse(getString(R.string.app_rate_url));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    public void Share(String text) {
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);
        // The text is parsed as a URI and sent as an image stream, so callers must pass a URI to
        // an image rather than plain text.
        share_intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(text));
        share_intent.setType("image/*");
        share_intent = Intent.createChooser(share_intent, getString(R.string.mt_title_share));
        startActivity(share_intent);
    }

    public void SendEmail(String subject, String emailReceiver, String emailText) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { emailReceiver });
        intent.putExtra(Intent.EXTRA_TEXT, emailText);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.setType("text/plain");
        intent = Intent.createChooser(intent, getString(R.string.mt_title_mail));
        startActivity(intent);
    }

    public String GetMetaString(String key) {
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            // Bundle.getString returns null for metadata stored as an int, which leads to the
            // getInt fallback.
            String ret = bundle.getString(key);
            if (ret == null) {
                // getInt returns 0 for a missing key, so an absent key yields "0" rather than
                // null.
                ret = String.valueOf(ai.metaData.getInt(key));
            }
            return ret;
        } catch (Exception e) {
            // Any failure, such as a manifest with no metadata bundle, gives this fixed string
            // instead of throwing.
            return "not found!";
        }
    }

    public void SendMessageToUnity(String method, String message) {
        // Every callback goes to the Unity object "__mtapplication__", and the method name selects
        // the handler.
        UnityPlayer.UnitySendMessage("__mtapplication__", method, message);
    }

    // 获取UDID
    public String GetUDID() {
        // 首次调用时生成UUID并保存
        if(identity == null){
            // The id lives in the default shared preferences, so it stays the same across launches
            // until the app data is cleared.
            SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(this);
            identity = preference.getString("_mtudid_", null);
            if (identity == null) {
                identity = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = preference.edit();
                editor.putString("_mtudid_", identity);
                // commit writes synchronously, so the id is stored before it is returned.
                editor.commit();
            }
        }

        return identity;
    }

    public void TapticImpact(int tapticImpactType) {
        int vibrateTime = 20;
        int vibrateStrenth = VibrationEffect.DEFAULT_AMPLITUDE;
        
        // Type 0, 1 or 2 gives 20 ms at amplitude 50, 150 or 255. Any other value keeps 20 ms at
        // DEFAULT_AMPLITUDE.
        if (tapticImpactType == 0) {
            vibrateTime = 20;
            vibrateStrenth = 50;
        }
        else if (tapticImpactType == 1) {
            vibrateTime = 20;
            vibrateStrenth = 150;
        }
        else if (tapticImpactType == 2) {
            vibrateTime = 20;
            vibrateStrenth = 255;
        }

        Vibrator v = (Vibrator)getSystemService(VIBRATOR_SERVICE);
        // Devices without a vibrator do nothing.
        if (v.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(vibrateTime, vibrateStrenth));
            } else {
                // Before Android O there is no amplitude control, so only the 20 ms duration
                // applies.
                v.vibrate(vibrateTime);
            }
        }
    }
}

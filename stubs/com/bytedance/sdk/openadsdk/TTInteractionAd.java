// Stand-in for the Pangle ad SDK's interaction (static interstitial) ad: see TTAdSdk.
// Shown, it is shown and dismissed at once.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTInteractionAd {
    private AdInteractionListener mListener;

    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onAdDismiss();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }

    public void showInteractionAd(Activity activity) {
        TTAdNative.sMainHandler.post(() -> {
            // onAdClicked never fires here.
            mListener.onAdShow();
            mListener.onAdDismiss();
        });
    }
}

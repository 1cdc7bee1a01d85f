// Stand-in for the Pangle ad SDK's full-screen video ad: see TTAdSdk. Shown, it plays at once.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener mListener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        mListener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        TTAdNative.sMainHandler.post(() -> {
            mListener.onAdShow();
            // Skip and bar-click callbacks never fire here.
            mListener.onVideoComplete();
            mListener.onAdClose();
        });
    }
}

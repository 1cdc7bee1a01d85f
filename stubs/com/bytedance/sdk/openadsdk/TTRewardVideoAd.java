// Stand-in for the Pangle ad SDK's reward video ad: see TTAdSdk. Shown, it plays at once
// and grants the slot's reward.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
    private final AdSlot mAdSlot;
    private RewardAdInteractionListener mListener;

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
    }

    TTRewardVideoAd(AdSlot adSlot) {
        mAdSlot = adSlot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        TTAdNative.sMainHandler.post(() -> {
            mListener.onAdShow();
            mListener.onVideoComplete();
            // The reward is always verified here, and onVideoError never fires.
            mListener.onRewardVerify(true, mAdSlot.getRewardAmount(), mAdSlot.getRewardName());
            mListener.onAdClose();
        });
    }
}

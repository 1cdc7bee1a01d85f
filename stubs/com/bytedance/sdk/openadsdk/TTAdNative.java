// Stand-in for the Pangle ad SDK's loader: see TTAdSdk. A slot with no code id (empty, or "0")
// answers onError; any other answers with its ad.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    static final int NO_CODE_ID = -1;
    static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
    }

    public interface InteractionAdListener {
        void onError(int code, String message);
        void onInteractionAdLoad(TTInteractionAd ad);
    }

    static boolean HasCodeId(AdSlot adSlot) {
        String codeId = adSlot.getCodeId();
        return codeId != null && !codeId.isEmpty() && !codeId.equals("0");
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        // The SDK loads over the network; this stub answers on a later turn of the main looper
        // without any request, so callers see the result only after that looper runs.
        sMainHandler.post(() -> {
            if (!HasCodeId(adSlot)) {
                listener.onError(NO_CODE_ID, "no code id");
                return;
            }
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        });
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        sMainHandler.post(() -> {
            if (!HasCodeId(adSlot)) {
                listener.onError(NO_CODE_ID, "no code id");
                return;
            }
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot));
            listener.onRewardVideoCached();
        });
    }

    public void loadInteractionAd(AdSlot adSlot, InteractionAdListener listener) {
        sMainHandler.post(() -> {
            if (!HasCodeId(adSlot)) {
                listener.onError(NO_CODE_ID, "no code id");
                return;
            }
            listener.onInteractionAdLoad(new TTInteractionAd());
        });
    }
}

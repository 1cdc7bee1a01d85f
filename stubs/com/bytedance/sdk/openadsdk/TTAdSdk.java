// Stand-in for the Pangle ad SDK (TTAdSdk and the classes beside it): no ad network can be had
// here, so loads and shows answer at once, on the main thread after the call returns.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    public static TTAdManager init(Context context, TTAdConfig config) {
        Log.d("TTAdSdk", "init " + config.getAppId() + " " + config.getAppName());
        return new TTAdManager();
    }
}

// Stand-in for the Pangle ad SDK's manager: see TTAdSdk.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    // the stand-in asks for no permission
    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}

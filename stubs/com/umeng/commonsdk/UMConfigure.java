// Stand-in for Umeng's common SDK set-up: its servers can't be had here,
// so it logs what it is given under the tag "UMConfigure".
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    /**
     * pushSecret is ignored here.
     */
    public static void init(Context context, int deviceType, String pushSecret) {
        Log.d("UMConfigure", "init " + context.getPackageName() + " device type " + deviceType);
    }
}

// Stand-in for the AppsFlyer attribution client: its servers can't be had here,
// so it logs what it is given under the tag "AppsFlyerLib".
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class AppsFlyerLib {
    static final String TAG = "AppsFlyerLib";
    private static final AppsFlyerLib sInstance = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return sInstance;
    }

    public AppsFlyerLib init(String devKey, Object conversionListener, Context context) {
        Log.d(TAG, "init " + devKey);
        return this;
    }

    public void setCollectIMEI(boolean collect) {
        Log.d(TAG, "collect IMEI " + collect);
    }

    public void setCollectAndroidID(boolean collect) {
        Log.d(TAG, "collect Android ID " + collect);
    }

    public void startTracking(Application application) {
        Log.d(TAG, "startTracking " + application.getPackageName());
    }
}

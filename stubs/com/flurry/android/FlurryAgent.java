// Stand-in for the Flurry analytics client: its servers can't be had here,
// so it logs the session's key and each event under the tag "FlurryAgent".
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class FlurryAgent {
    static final String TAG = "FlurryAgent";

    public static void logEvent(String eventId) {
        Log.d(TAG, "logEvent " + eventId);
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        Log.d(TAG, "logEvent " + eventId + " " + parameters);
    }

    public static class Builder {
        private boolean mLogEnabled = false;
        private int mLogLevel = Log.WARN;

        public Builder withLogEnabled(boolean logEnabled) {
            mLogEnabled = logEnabled;
            return this;
        }

        /**
         * Ignored here, unlike Flurry's builder, which applies both settings.
         */
        public Builder withCaptureUncaughtExceptions(boolean capture) {
            return this;
        }

        public Builder withContinueSessionMillis(long millis) {
            return this;
        }

        public Builder withLogLevel(int logLevel) {
            mLogLevel = logLevel;
            return this;
        }

        public void build(Context context, String apiKey) {
            Log.d(TAG, "build " + apiKey + " log " + mLogEnabled + " level " + mLogLevel);
        }
    }
}

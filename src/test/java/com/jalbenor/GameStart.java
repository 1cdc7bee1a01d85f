package com.jalbenor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// The start under Robolectric, Android's host here: Android launches AppActivity, then the game
// calls UBridge's statics as its scripts do. README's start command runs it; what the game gets
// back shows in the log under the tag "Unity".
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    @Test
    public void Run() {
        // Runs create through resume as Android's launch would, so the services are started before
        // the first UBridge call.
        Robolectric.buildActivity(AppActivity.class).setup();
        System.out.println("GetChannel: " + UBridge.GetChannel());
        UBridge.AnalyticsCustom("level_start", "level,1,balls,3");
        System.out.println("IsIncentivizedAdAvailableForTag: " + UBridge.IsIncentivizedAdAvailableForTag("revive"));
        UBridge.ShowIncentivizedAdForTag("revive");
        // The ad's callbacks are posted to the main looper; idling delivers them to the "Unity"
        // log before the test ends.
        ShadowLooper.idleMainLooper();
    }
}

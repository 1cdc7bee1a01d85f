package com.dalrelia.pinball;

import android.app.Activity;

// The activity that the Unity export generates in the app's package. The engine's player view
// is not part of this project: here it is a plain Activity that the game's own activity extends.
public class UnityPlayerActivity extends Activity {
}

/*
 * Stand-in for the YouTube Android Player API's YouTubeBaseActivity, which no registry here serves:
 * a plain Activity (the player itself is the served android-youtube-player view).
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}

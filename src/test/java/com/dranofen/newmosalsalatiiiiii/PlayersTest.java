/*
 * Checks three player screens: the YouTube screen VideoPlayerActivity, the film player
 * ExoPlayer2Activity and PlayerActivity. Each test builds its screen with Robolectric, drives
 * readiness or clicks by hand, and reads the ExoPlayer Player or the YouTube WebView to see what
 * plays. rotate() changes the configuration qualifiers and replays the change on the controller,
 * so orientation-dependent layout and state can be checked. ExoPlayer2Activity keeps its lock and
 * full-screen flags on its companion, which the film test resets first.
 */
package com.dranofen.newmosalsalatiiiiii;

import static com.dranofen.newmosalsalatiiiiii.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dranofen.newmosalsalatiiiiii.view.ui.Player.ExoPlayer2Activity;
import com.dranofen.newmosalsalatiiiiii.view.ui.Player.PlayerActivity;
import com.dranofen.newmosalsalatiiiiii.view.ui.series.VideoPlayerActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    private static final String URL = "https://v.example/film.mp4";

    /**
     * Searches a view tree depth-first for the first WebView; a view that is neither a WebView nor
     * a ViewGroup ends its branch, and null means no WebView was found.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The + prefix adds the qualifier to the current ones rather than replacing them;
     * configurationChange then hands the new configuration to the activity, which may be
     * recreated, so callers reread controller.get().
     */
    private static <T extends Activity> void rotate(ActivityController<T> controller, String orientation) {
        RuntimeEnvironment.setQualifiers("+" + orientation);
        controller.configurationChange();
        idle();
    }

    @Test
    public void youtubePlayerLoadsTheVideoWhenReadyAndFitsTheOrientation() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("video_id", "vid-9");
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        VideoPlayerActivity activity = controller.get();
        View player = activity.findViewById(R.id.youtube_player_view);
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // Tells each registered network callback that a network is available before the player's
        // page is checked.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        idle();
        WebView web = webView(player);
        // The YouTube library's JavaScript bridge, fetched from the WebView, lets the test play
        // the page's part: first the API is ready, then the player.
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        idle();
        // Once the player is ready it is told to load vid-9, taken from the video_id extra, at
        // second 0.0.
        assertEquals("javascript:loadVideo('vid-9',0.0)", shadowOf(web).getLastLoadedUrl());

        rotate(controller, "land");
        // In landscape the player fills the height; back in portrait it wraps its content.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.getLayoutParams().height);
        rotate(controller, "port");
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, player.getLayoutParams().height);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // Destroying the activity also destroys the player's WebView.
        assertTrue(shadowOf(web).wasDestroyCalled());
    }

    @Test
    public void filmPlayerPlaysTheUrlAndLocksAndFillsTheScreen() {
        // The lock and full-screen flags live on the companion and outlive the activity, so they
        // are reset before launching.
        ExoPlayer2Activity.Companion.setLock(false);
        ExoPlayer2Activity.Companion.setFullScreen(false);
        // Launch starts the activity through the given context; started() checks that Intent and
        // takes it.
        ExoPlayer2Activity.Launch(URL, RuntimeEnvironment.getApplication());
        Intent intent = started(ExoPlayer2Activity.class);
        ActivityController<ExoPlayer2Activity> controller = Robolectric.buildActivity(ExoPlayer2Activity.class, intent).setup();
        ExoPlayer2Activity activity = controller.get();
        idle();
        Player player = ((PlayerView) activity.findViewById(R.id.player)).getPlayer();
        // The media item's URI is exactly the launched URL, and after idle the player is playing
        // and the progress bar is gone.
        assertEquals(URL, player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());

        View lock = activity.findViewById(R.id.imageViewLock);
        // Locking hides both control bars as INVISIBLE, and back is ignored while the screen is
        // locked.
        lock.performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.linearLayoutControlUp).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.linearLayoutControlBottom).getVisibility());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // A second click unlocks the screen and shows the controls again.
        lock.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutControlBottom).getVisibility());

        View banner = activity.findViewById(R.id.banner_container);
        // Full screen requests sensor landscape and hides the banner.
        activity.findViewById(R.id.imageViewFullScreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(View.GONE, banner.getVisibility());
        rotate(controller, "land"); // Android makes the screen again, and the full-screen state outlives it
        activity = controller.get();
        // Back in full screen leaves full screen, restoring portrait and the banner, instead of
        // finishing.
        activity.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_container).getVisibility());
        assertFalse(activity.isFinishing());
        rotate(controller, "port");
        activity = controller.get();
        activity.onBackPressed();
        // Only after full screen has been left does back finish the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playerScreenPlaysTheUrlFlipsOrientationAndStaysImmersive() {
        PlayerActivity.Launch(URL, RuntimeEnvironment.getApplication());
        // follow builds PlayerActivity from the Intent that Launch started.
        PlayerActivity activity = follow(PlayerActivity.class);
        Player player = ((PlayerView) activity.findViewById(R.id.player_view)).getPlayer();
        assertEquals(URL, player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.isPlaying());

        View button = activity.findViewById(R.id.btnChangeScreen);
        // The button flips the orientation: the first click asks for portrait, the next for
        // landscape.
        button.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        button.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        View decor = activity.getWindow().getDecorView();
        // Reports the system bars as shown (flags 0); the screen is expected to hide them again.
        decor.dispatchSystemUiVisibilityChanged(0);
        int immersive = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // Masking leaves only the three immersive flags, so other visibility bits do not affect
        // the check.
        assertEquals(immersive, decor.getSystemUiVisibility() & immersive);
    }
}

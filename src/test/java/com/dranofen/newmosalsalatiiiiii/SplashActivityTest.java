/*
 * Tests the splash screen against the Setting node, which SETTING fills with the app name, open
 * flag, update URL and ad unit ids. With open set to true the splash stores the ad ids and opens
 * Home after a delay, and Home's banner uses the stored id. With the settings missing it waits
 * until they appear; with open set to false it shows a non-cancelable update dialog that only
 * opens the download link.
 */
package com.dranofen.newmosalsalatiiiiii;

import static com.dranofen.newmosalsalatiiiiii.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.dranofen.newmosalsalatiiiiii.utility.Constant;
import com.dranofen.newmosalsalatiiiiii.view.ui.home.HomeActivity;
import com.dranofen.newmosalsalatiiiiii.view.ui.splash.SplashActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * %s takes the open flag as a bare JSON true or false.
     */
    private static final String SETTING = "{'Setting':{'مسلسلات تركية تو':{'nameApp':'App','open':%s,'newUrl':'https://new.example/app',"
            + "'bannerId':'banner-1','interstitialId':'interstitial-1','rewardedId':'rewarded-1'}}}";

    @Test
    public void openAppStoresTheAdIdsAndOpensHomeAfterTwoSeconds() throws Exception {
        database(String.format(SETTING, "true"));
        SplashActivity splash = start(SplashActivity.class, new Intent());
        // Nothing has started right after setup; waitFor then runs the looper and sleeps in steps,
        // up to ten seconds, until an Intent appears.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        assertEquals("rewarded-1", Constant.adMobRewarded);
        assertEquals("interstitial-1", Constant.adMobInterstitialId);
        HomeActivity home = follow(HomeActivity.class);
        assertTrue(splash.isFinishing());
        // The banner is the container's first child, built with the stored banner id and the
        // BANNER size.
        AdView banner = (AdView) ((android.view.ViewGroup) home.findViewById(R.id.banner_container)).getChildAt(0);
        assertEquals("banner-1", banner.getAdUnitId());
        assertEquals(com.google.android.gms.ads.AdSize.BANNER, banner.getAdSize());
    }

    @Test
    public void missingSettingsAreWaitedForAndTheClosedSplashHearsNoMoreChanges() throws Exception {
        database("{}");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        settle();
        // A second of looper time with no Setting node starts nothing.
        assertNull(nextStarted());
        database(String.format(SETTING, "true"));
        // Writing the settings later is enough for Home to open, so the splash keeps listening for
        // them.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        started(HomeActivity.class);

        splash.pause().stop().destroy();
        // Changes nameApp so the data differs and any listener still attached would be called.
        database(String.format(SETTING, "true").replace("'App'", "'App 2'"));
        settle();
        // 2.5 seconds of real time plus a looper run cover the delay before Home, so an empty
        // result means the closed splash ignored the change.
        Thread.sleep(2500);
        idle();
        assertNull(nextStarted());
    }

    @Test
    public void closedAppShowsAnUpdateDialogThatOnlyDownloads() throws Exception {
        database(String.format(SETTING, "false"));
        start(SplashActivity.class, new Intent());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        // Download opens newUrl with ACTION_VIEW.
        dialog.findViewById(R.id.btnDownload).performClick();
        Intent download = nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://new.example/app", download.getDataString());
        // After waiting past the delay, nothing else has started: Home never opens while open is
        // false.
        Thread.sleep(2500);
        idle();
        assertNull(nextStarted());
    }
}

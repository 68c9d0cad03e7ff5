/*
 * Checks HomeActivity in Robolectric against a database written before each test: rows, more
 * buttons, slider, film plays, drawer, sharing and the rating prompt. openHome writes twelve drama
 * series, one series in each other row, two slides and two films, keeps that JSON in data so a
 * test can rewrite the database with a small edit, and starts Home. The rating checks build
 * further Homes, and assertShared is reused by the details screen's share check.
 */
package com.dranofen.newmosalsalatiiiiii;

import static com.dranofen.newmosalsalatiiiiii.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;
import com.dranofen.newmosalsalatiiiiii.pojo.SeriesModel;
import com.dranofen.newmosalsalatiiiiii.pojo.VideoModel;
import com.dranofen.newmosalsalatiiiiii.utility.DataSave;
import com.dranofen.newmosalsalatiiiiii.view.ui.Player.ExoPlayer2Activity;
import com.dranofen.newmosalsalatiiiiii.view.ui.home.HomeActivity;
import com.dranofen.newmosalsalatiiiiii.view.ui.movies.ListMoviesByTypeActivity;
import com.dranofen.newmosalsalatiiiiii.view.ui.series.DetailsSeriesActivity;
import com.dranofen.newmosalsalatiiiiii.view.ui.series.ListSeriesByTypeActivity;
import com.dranofen.newmosalsalatiiiiii.view.ui.series.VideoPlayerActivity;
import com.dranofen.newmosalsalatiiiiii.view.ui.setting.Setting;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    static final String STORE = "play.google.com/store/apps/details?id=com.dranofen.newmosalsalatiiiiii";
    private HomeActivity home;
    private String data;

    @Before
    public void openHome() throws Exception {
        StringBuilder drama = new StringBuilder("{");
        // Keys s01 to s12 are zero-padded so that s10 sorts after s09 rather than after s01.
        for (int i = 1; i <= 12; i++) {
            drama.append(i > 1 ? "," : "").append(String.format("'s%02d':", i)).append(item("Drama " + i, ""));
        }
        // The drama builder holds only its opening brace; the "}" appended after it closes it. m2
        // is a youtube film whose urlWatch is the video id clip-id, with key-1.
        database(data = "{'Slider':{'a':" + item("Slide A", "") + ",'b':" + item("Slide B", "") + "},"
                + "'drama':" + drama + "},'Romantic':{'r':" + item("Love", "") + "},"
                + "'Popular':{'p':" + item("Sultan", "") + "},'Action':{'a':" + item("Fight", "") + "},"
                + "'turkish_movies':{'m1':" + item("Film", ",'urlWatch':'https://v.example/film.mp4'")
                + ",'m2':" + item("Clip", ",'urlWatch':'clip-id','youtube':true,'apikey':'key-1'") + "}}");
        home = start(HomeActivity.class, new Intent());
    }

    @Test
    public void rowsShowTheNewestTenEachAndTheShimmerGivesWay() {
        // Twelve series, ten shown, newest key first, so Drama 2 and Drama 1 are left out.
        assertEquals("Drama 12,Drama 11,Drama 10,Drama 9,Drama 8,Drama 7,Drama 6,Drama 5,Drama 4,Drama 3",
                names(home.findViewById(R.id.DramaRecyclerView)));
        assertEquals("Love", names(home.findViewById(R.id.RomanticRecyclerView)));
        assertEquals("Sultan", names(home.findViewById(R.id.PopularRecyclerView)));
        assertEquals("Fight", names(home.findViewById(R.id.ActionRecyclerView)));
        // m2 before m1, the same newest-first order.
        assertEquals("Clip,Film", names(home.findViewById(R.id.TurkishMoviesRecyclerView)));
        assertEquals(View.GONE, home.findViewById(R.id.shimmer_view_container).getVisibility());
        assertTrue(home.findViewById(R.id.content).isShown());
        assertEquals("Home", ((android.widget.TextView) home.findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void moreButtonsOpenTheirLists() {
        // Buttons and the type extra each must send, paired by index; the historical button sends
        // "Historical", a type no row here is written for.
        int[] buttons = {R.id.btnMoreDramaSeries, R.id.btnMoreHitorical, R.id.btnMoreRomantic, R.id.btnMoreAction};
        String[] types = {"drama", "Historical", "Romantic", "Action"};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            idle();
            assertEquals(types[i], started(ListSeriesByTypeActivity.class).getStringExtra("type"));
        }
        home.findViewById(R.id.btnMoreTurkishMovies).performClick();
        idle(); // lets ButterKnife's debouncing take clicks again, in this test and the next
        assertEquals("turkish_movies", started(ListMoviesByTypeActivity.class).getStringExtra("type"));
    }

    @Test
    public void sliderTapOpensTheSeriesShownAlsoAfterTheSlidesChange() throws Exception {
        SliderLayout slider = home.findViewById(R.id.slider);
        // Read right before the tap, so the check follows whichever slide is current.
        String shown = slider.getCurrentPosition() == 0 ? "Slide A" : "Slide B";
        home.findViewById(R.id.slideLayout).performClick();
        SeriesModel series = (SeriesModel) started(DetailsSeriesActivity.class).getSerializableExtra("object");
        assertEquals(shown, series.getName());

        String slides = "";
        for (String slide : new String[] {"a", "b", "c"}) {
            slides += ",'" + slide + "':" + item("Slide " + slide, ",'imageLink':'https://i.example/" + slide + ".jpg'");
        }
        // Replaces the two slides with three that carry images; the lazy .*? stops at the first
        // "},'drama'", so only the Slider object changes.
        database(data.replaceFirst("'Slider':\\{.*?\\},'drama'", "'Slider':{" + slides.substring(1) + "},'drama'"));
        settle();
        // Four taps over three slides wrap back to the first, checking by image that each tap
        // opens the slide shown after the list was replaced.
        for (int i = 0; i < 4; i++) {
            String image = slider.getCurrentSlider().getUrl();
            home.findViewById(R.id.slideLayout).performClick();
            assertEquals(image, ((SeriesModel) started(DetailsSeriesActivity.class).getSerializableExtra("object")).getImageLink());
            slider.moveNextPosition(false);
        }
    }

    @Test
    public void closedHomeHearsNoMoreChanges() throws Exception {
        // A second Home, built and destroyed before the change; the live one picks up the new
        // series while the destroyed one keeps its old adapter.
        ActivityController<HomeActivity> closed = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        RecyclerView romantic = closed.get().findViewById(R.id.RomanticRecyclerView);
        RecyclerView.Adapter<?> shown = romantic.getAdapter();
        closed.pause().stop().destroy();

        // Adds key s after r, so newest first the row reads Ask, Love.
        database(data.replace("'r':", "'s':" + item("Ask", "") + ",'r':"));
        settle();
        assertEquals("Ask,Love", names(home.findViewById(R.id.RomanticRecyclerView)));
        assertSame(shown, romantic.getAdapter());
    }

    @Test
    public void filmsPlayTwiceThenTheThirdWatchPlaysAfterTheRewardedAd() {
        RecyclerView films = home.findViewById(R.id.TurkishMoviesRecyclerView);
        String[] steps = {"1", "2", "3"};
        // watch counts plays as a string; each of the first three taps of the file film starts the
        // player, and the count runs 1, 2, 3.
        for (String step : steps) {
            tapRow(films, 1);
            assertEquals("https://v.example/film.mp4", started(ExoPlayer2Activity.class).getStringExtra("url"));
            assertEquals(step, DataSave.getInstance().getString("watch"));
        }
        // The youtube film goes to VideoPlayerActivity with urlWatch as video_id and the film's
        // own key, and the count after three is back to 1.
        tapRow(films, 0);
        Intent youtube = started(VideoPlayerActivity.class);
        assertEquals("clip-id", youtube.getStringExtra("video_id"));
        assertEquals("key-1", youtube.getStringExtra("api_key"));
        assertEquals("1", DataSave.getInstance().getString("watch"));

        VideoModel video = new VideoModel();
        video.setVideoId("vid-1");
        // A playlist video plays through watchPlayer by its videoId alone; the first argument may
        // be null.
        home.watchPlayer(null, video);
        assertEquals("vid-1", started(VideoPlayerActivity.class).getStringExtra("video_id"));
    }

    @Test
    public void drawerSlidesTheContentAndOpensRateShareAndSetting() {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        NavigationView navigation = home.findViewById(R.id.nav_view);
        // Opened without animation, the content moves over by the drawer's full width and scales
        // to 5/6.
        drawer.openDrawer(GravityCompat.START, false);
        View content = home.findViewById(R.id.content);
        assertTrue(navigation.getWidth() > 0);
        assertEquals(navigation.getWidth(), content.getTranslationX(), 0.5);
        assertEquals(5 / 6f, content.getScaleX(), 0.001);
        // Back closes the drawer, not the activity; 60 rounds of idle and computeScroll step the
        // close animation to its end.
        home.onBackPressed();
        for (int frame = 0; frame < 60; frame++) {
            idle();
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());

        View header = navigation.getHeaderView(0);
        // Rate opens the store page over https, Share offers the chooser, and Setting starts the
        // settings screen.
        header.findViewById(R.id.Rate).performClick();
        assertEquals("https://" + STORE, nextStarted().getDataString());
        header.findViewById(R.id.Share).performClick();
        assertShared(nextStarted());
        header.findViewById(R.id.Setting).performClick();
        started(Setting.class);
    }

    @Test
    public void toolbarShareOffersTheStoreLink() {
        shadowOf(home).clickMenuItem(R.id.Share);
        assertShared(nextStarted());
    }

    /**
     * A chooser around an ACTION_SEND whose text ends with the http store link; any text before
     * the link is not checked.
     */
    static void assertShared(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://" + STORE));
    }

    @Test
    public void ratingPromptComesBackOnLaterLaunchesUntilYes() {
        // The first launch shows no prompt and saves rrate as "1"; the second launch shows it.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("1", DataSave.getInstance().getString("rrate"));

        start(HomeActivity.class, new Intent());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.No).performClick();
        assertFalse(prompt.isShowing());
        // No leaves rate unset, so the prompt comes back on the next launch.
        assertFalse(DataSave.getInstance().isKeyExists("rate"));

        start(HomeActivity.class, new Intent());
        prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.Yes).performClick();
        assertEquals("market://details?id=com.dranofen.newmosalsalatiiiiii", nextStarted().getDataString());
        assertFalse(prompt.isShowing());

        start(HomeActivity.class, new Intent());
        // After Yes, a later launch shows no new dialog: the latest is still the one answered.
        assertSame(prompt, ShadowDialog.getLatestDialog());
    }

    @Test
    public void ratingYesFallsBackToTheWebPageWithoutAStore() {
        Application application = RuntimeEnvironment.getApplication();
        // checkActivities makes starting an activity fail for any Intent nothing resolves, so the
        // market link finds no handler and only the registered browser takes the http page.
        shadowOf(application).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + STORE)), browser);

        start(HomeActivity.class, new Intent());
        ShadowDialog.getLatestDialog().findViewById(R.id.Yes).performClick();
        assertEquals("http://" + STORE, nextStarted().getDataString());
        // Yes saves rate as "true" even when only the web page opened.
        assertEquals("true", DataSave.getInstance().getString("rate"));
    }
}

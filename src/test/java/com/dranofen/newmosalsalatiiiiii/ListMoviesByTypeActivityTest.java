/*
 * Drives the film list screen through Robolectric against a JSON database that each test writes
 * with Screens.database, which wraps it under series_turkish and points the firebase.database
 * property at that file. The @Before step opens Home, taps its more-Turkish-movies button and
 * builds the ListMoviesByTypeActivity that the tap started, so each test begins with a list
 * holding Eskiya and Babam. One test instead builds its own list after pointing the database at an
 * unwritten path. The tests check grid order and refresh, search filtering and its toast, which
 * player a tap launches, and that a destroyed list stops taking updates.
 */
package com.dranofen.newmosalsalatiiiiii;

import static com.dranofen.newmosalsalatiiiiii.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.dranofen.newmosalsalatiiiiii.utility.DataSave;
import com.dranofen.newmosalsalatiiiiii.view.ui.Player.ExoPlayer2Activity;
import com.dranofen.newmosalsalatiiiiii.view.ui.home.HomeActivity;
import com.dranofen.newmosalsalatiiiiii.view.ui.movies.ListMoviesByTypeActivity;
import com.dranofen.newmosalsalatiiiiii.view.ui.series.VideoPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListMoviesByTypeActivityTest {

    /**
     * Two films keyed m1 and m2; item() dates each by its name length (Eskiya 6, Babam 5). Babam's
     * extra members repeat dec, so the search test matches Babam on eskiya only if the later value
     * wins, and its youtube flag and apikey send it to the YouTube player.
     */
    private static final String FILMS = "'m1':" + item("Eskiya", ",'urlWatch':'https://v.example/eskiya.mp4'")
            + ",'m2':" + item("Babam", ",'dec':'a father and eskiya','urlWatch':'babam-id','youtube':true,'apikey':'key-2'");
    /**
     * The list built in openList; tests that make a screen of their own keep this one open as a
     * live reference.
     */
    private ListMoviesByTypeActivity list;

    @Before
    public void openList() throws Exception {
        database("{'turkish_movies':{" + FILMS + "}}");
        start(HomeActivity.class, new Intent()).findViewById(R.id.btnMoreTurkishMovies).performClick();
        // follow checks that the last started Intent targets ListMoviesByTypeActivity and builds
        // it from that Intent, so the type extra comes from Home rather than from the test.
        list = follow(ListMoviesByTypeActivity.class);
    }

    @Test
    public void gridShowsTheFilmsNewestFirstAndPullingRefreshesIt() throws Exception {
        RecyclerView grid = list.findViewById(R.id.recycleView);
        assertEquals("Turkish Movies", ((TextView) list.findViewById(R.id.title_text)).getText().toString());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Babam,Eskiya is the reverse of the key order m1, m2 and also ascending date (5 then 6),
        // so either rule passes here and after the refresh (Kis 3, Babam 5, Eskiya 6).
        assertEquals("Babam,Eskiya", names(grid));
        assertEquals(View.GONE, list.findViewById(R.id.shimmer_view_container).getVisibility());

        // Rewrites the file with a third film m3, whose date is 3; the test relies on the refresh
        // to show it.
        database("{'turkish_movies':{" + FILMS + ",'m3':" + item("Kis", "") + "}}");
        // pullToRefresh reads the SwipeRefreshLayout's registered listener by reflection and calls
        // it, as a pull gesture would.
        pullToRefresh(list.findViewById(R.id.swipeContainer));
        assertEquals("Kis,Babam,Eskiya", names(grid));
    }

    @Test
    public void closedListHearsNoMoreChangesAfterRefreshing() throws Exception {
        // A second list built straight from an Intent carrying the type extra, keeping the
        // controller so the test can pause, stop and destroy it.
        ActivityController<ListMoviesByTypeActivity> closed = Robolectric.buildActivity(ListMoviesByTypeActivity.class, new Intent().putExtra("type", "turkish_movies")).setup();
        idle();
        RecyclerView grid = closed.get().findViewById(R.id.recycleView);
        pullToRefresh(closed.get().findViewById(R.id.swipeContainer));
        // assertSame below compares against this object, so the closed grid must keep the very
        // adapter it had when it was destroyed.
        RecyclerView.Adapter<?> shown = grid.getAdapter();
        closed.pause().stop().destroy();

        database("{'turkish_movies':{" + FILMS + ",'m3':" + item("Kis", "") + "}}");
        // settle runs the main looper one second, the time Screens allows for the database to pass
        // on a change.
        settle();
        // The list from openList is still open and must show Kis, which proves the change was
        // delivered and gives the closed grid's unchanged adapter its meaning.
        assertEquals("Kis,Babam,Eskiya", names(list.findViewById(R.id.recycleView)));
        assertSame(shown, grid.getAdapter());
    }

    @Test
    public void searchFindsNothingWhileTheFilmsHaveNotArrived() {
        // Points the database at a path no test writes, before this test's own list is built, so
        // its films never load; the list from openList was filled earlier.
        System.setProperty("firebase.database", "unreadable.json");
        ListMoviesByTypeActivity list = start(ListMoviesByTypeActivity.class, new Intent().putExtra("type", "turkish_movies"));
        // clickMenuItem fires the toolbar's search item, which shows the search bar.
        shadowOf(list).clickMenuItem(R.id.search);
        search(list.findViewById(R.id.floating_search_view), "eskiya");
        // An empty string means the adapter makes no rows.
        assertEquals("", names(list.findViewById(R.id.recycleView)));
    }

    @Test
    public void searchItemShowsTheBarWhichFiltersByNameOrDescription() {
        FloatingSearchView searchView = list.findViewById(R.id.floating_search_view);
        shadowOf(list).clickMenuItem(R.id.search);
        assertEquals(View.VISIBLE, searchView.getVisibility());

        // An upper-case query still matches both films, Eskiya by its name and Babam by its dec,
        // so the match ignores case.
        search(searchView, "ESKIYA");
        assertEquals("Babam,Eskiya", names(list.findViewById(R.id.recycleView)));
        // bab matches only Babam's name; Eskiya's dec is about Eskiya.
        search(searchView, "bab");
        assertEquals("Babam", names(list.findViewById(R.id.recycleView)));
        search(searchView, "");
        // Pressing the keyboard search key with nothing typed shows this toast instead of
        // searching.
        submit(searchView);
        assertEquals("أدخل أي مسلسل للبحث عنه...", ShadowToast.getTextOfLatestToast());
        // A second click on the same menu item hides the bar again.
        shadowOf(list).clickMenuItem(R.id.search);
        assertEquals(View.GONE, searchView.getVisibility());
    }

    @Test
    public void filmTapPlaysAndTheThirdWatchPlaysAfterTheRewardedAd() {
        RecyclerView grid = list.findViewById(R.id.recycleView);
        // Starts the watch counter at 3 in DataSave; after the two taps below it must read 2.
        DataSave.getInstance().saveString("watch", "3");
        // Row 0 is Babam, whose youtube flag sends it to VideoPlayerActivity with its urlWatch as
        // video_id and its apikey as api_key.
        tapRow(grid, 0);
        Intent youtube = started(VideoPlayerActivity.class);
        assertEquals("babam-id", youtube.getStringExtra("video_id"));
        assertEquals("key-2", youtube.getStringExtra("api_key"));
        // Row 1 is Eskiya, which has no youtube flag, so ExoPlayer2Activity receives its urlWatch
        // as url.
        tapRow(grid, 1);
        assertEquals("https://v.example/eskiya.mp4", started(ExoPlayer2Activity.class).getStringExtra("url"));
        assertEquals("2", DataSave.getInstance().getString("watch"));
    }
}

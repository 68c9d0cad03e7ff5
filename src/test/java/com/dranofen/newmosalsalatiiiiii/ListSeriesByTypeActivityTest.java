/*
 * Covers the series list screen the same way: @Before writes a database with three drama series
 * and one Popular series and starts Home, and more() taps one of Home's more buttons and builds
 * the ListSeriesByTypeActivity it launched. The tests check the title, grid order and refresh,
 * that Historical reads the Popular node, search by name or description, and that a destroyed list
 * stops reacting to database changes while Home's own drama row still does.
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
import com.dranofen.newmosalsalatiiiiii.view.ui.home.HomeActivity;
import com.dranofen.newmosalsalatiiiiii.view.ui.series.ListSeriesByTypeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListSeriesByTypeActivityTest {

    /**
     * Three drama series; Sila's extra dec repeats the key, and the search test needs that later
     * value for Sila to match kuzey. Name lengths give Kuzey and Fatma date 5 and Sila date 4.
     */
    private static final String SERIES = "'d1':" + item("Kuzey", "") + ",'d2':" + item("Fatma", "")
            + ",'d3':" + item("Sila", ",'dec':'Kuzey meets her'");
    /**
     * Home stays open for the whole test; more() and the closed-list test read its views.
     */
    private HomeActivity home;

    @Before
    public void openHome() throws Exception {
        database("{'drama':{" + SERIES + "},'Popular':{'p1':" + item("Sultan", "") + "}}");
        home = start(HomeActivity.class, new Intent());
    }

    /**
     * Clicks the given Home button and builds the list from the Intent that click started;
     * started() fails the test if the click launched anything else.
     */
    private ListSeriesByTypeActivity more(int button) {
        home.findViewById(button).performClick();
        return follow(ListSeriesByTypeActivity.class);
    }

    @Test
    public void gridShowsTheTypeNewestFirstAndPullingRefreshesIt() throws Exception {
        ListSeriesByTypeActivity list = more(R.id.btnMoreDramaSeries);
        RecyclerView grid = list.findViewById(R.id.recycleView);
        // The title shows the node key drama as it stands.
        assertEquals("drama", ((TextView) list.findViewById(R.id.title_text)).getText().toString());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Sila,Fatma,Kuzey reverses the keys d1 to d3; after the refresh, Yeni, added as d4, goes
        // first.
        assertEquals("Sila,Fatma,Kuzey", names(grid));
        assertEquals(View.GONE, list.findViewById(R.id.shimmer_view_container).getVisibility());

        database("{'drama':{" + SERIES + ",'d4':" + item("Yeni", "") + "}}");
        pullToRefresh(list.findViewById(R.id.swipeContainer));
        assertEquals("Yeni,Sila,Fatma,Kuzey", names(grid));
    }

    @Test
    public void closedListHearsNoMoreChangesAfterRefreshing() throws Exception {
        home.findViewById(R.id.btnMoreDramaSeries).performClick();
        // Builds the list from the Intent that Home's button started, through buildActivity rather
        // than follow, so the test keeps the controller it needs to destroy the list.
        ActivityController<ListSeriesByTypeActivity> list = Robolectric.buildActivity(ListSeriesByTypeActivity.class, started(ListSeriesByTypeActivity.class)).setup();
        idle();
        RecyclerView grid = list.get().findViewById(R.id.recycleView);
        pullToRefresh(list.get().findViewById(R.id.swipeContainer));
        RecyclerView.Adapter<?> shown = grid.getAdapter();
        list.pause().stop().destroy();

        database("{'drama':{" + SERIES + ",'d4':" + item("Yeni", "") + "}}");
        settle();
        // Home's drama row is still live and must show Yeni, which proves the change arrived while
        // the destroyed list's grid kept its old adapter.
        assertEquals("Yeni,Sila,Fatma,Kuzey", names(home.findViewById(R.id.DramaRecyclerView)));
        assertSame(shown, grid.getAdapter());
    }

    @Test
    public void historicalIsTitledHistoricalAndReadFromPopular() {
        // btnMoreHitorical opens a list titled Historical whose only row comes from the Popular
        // node.
        ListSeriesByTypeActivity list = more(R.id.btnMoreHitorical);
        assertEquals("Historical", ((TextView) list.findViewById(R.id.title_text)).getText().toString());
        assertEquals("Sultan", names(list.findViewById(R.id.recycleView)));
    }

    @Test
    public void searchItemShowsTheBarWhichFiltersByNameOrDescription() {
        ListSeriesByTypeActivity list = more(R.id.btnMoreDramaSeries);
        FloatingSearchView searchView = list.findViewById(R.id.floating_search_view);
        shadowOf(list).clickMenuItem(R.id.search);
        assertEquals(View.VISIBLE, searchView.getVisibility());
        // Showing the bar starts an animation on it, so getAnimation is not null.
        assertNotNull(searchView.getAnimation());

        // kuzey matches Kuzey by name and Sila by its dec 'Kuzey meets her', ignoring case.
        search(searchView, "kuzey");
        assertEquals("Sila,Kuzey", names(list.findViewById(R.id.recycleView)));
        search(searchView, "");
        // An empty query restores the full list in its original order.
        assertEquals("Sila,Fatma,Kuzey", names(list.findViewById(R.id.recycleView)));
        submit(searchView);
        assertEquals("أدخل أي مسلسل للبحث عنه...", ShadowToast.getTextOfLatestToast());

        shadowOf(list).clickMenuItem(R.id.search);
        assertEquals(View.GONE, searchView.getVisibility());
    }

    @Test
    public void searchFindsNothingWhileTheTypeHasNotArrived() {
        // Switches the database path to a file no test writes after Home has loaded, so the list
        // opened next gets no drama entries.
        System.setProperty("firebase.database", "unreadable.json");
        ListSeriesByTypeActivity list = more(R.id.btnMoreDramaSeries);
        shadowOf(list).clickMenuItem(R.id.search);
        search(list.findViewById(R.id.floating_search_view), "kuzey");
        assertEquals("", names(list.findViewById(R.id.recycleView)));
    }
}

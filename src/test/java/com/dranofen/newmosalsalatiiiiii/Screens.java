package com.dranofen.newmosalsalatiiiiii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arlib.floatingsearchview.FloatingSearchView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests share: their own database, the main looper, and following the app's screens. */
final class Screens {

    /** Writes the database ('-quoted JSON under "series_turkish") and points the Firebase stand-in at it. */
    static void database(String seriesTurkish) throws Exception {
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), ("{'series_turkish':" + seriesTurkish + "}").replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database", file.getPath());
    }

    /** A series or film: name, dec and date from the name; extra is more '-quoted JSON members. */
    static String item(String name, String extra) {
        return "{'name':'" + name + "','dec':'about " + name + "','date':'" + name.length() + "'" + extra + "}";
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper a second on, long enough for the database to hand on a change. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
    }

    static <T extends Activity> T start(Class<T> activity, Intent intent) {
        T started = Robolectric.buildActivity(activity, intent).setup().get();
        idle();
        return started;
    }

    /** The Intent the app started last, checked to be for the given activity. */
    static Intent started(Class<? extends Activity> activity) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Builds the activity that the app started last, as Android would. */
    static <T extends Activity> T follow(Class<T> activity) {
        return start(activity, started(activity));
    }

    /** The Intent the app started last, or null when it started none. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The rows a list's adapter makes, bound as the list binds them. */
    @SuppressWarnings("unchecked")
    static List<View> rows(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    /** The names a list shows, in order. */
    static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (View row : rows(list)) {
            TextView name = row.findViewById(R.id.name);
            name = name != null ? name : row.findViewById(R.id.nameEpsideo);
            names.append(names.length() == 0 ? "" : ",").append(name.getText());
        }
        return names.toString();
    }

    /** Taps the row of a list at the position. */
    static void tapRow(RecyclerView list, int position) {
        rows(list).get(position).performClick();
        idle();
    }

    /** Types the query into the search bar, as a user does once it has focus. */
    static void search(FloatingSearchView searchView, String query) {
        searchView.setSearchFocused(true);
        idle();
        searchView.setSearchText(query);
        idle();
    }

    /** Presses the keyboard's search key in the search bar. */
    static void submit(FloatingSearchView searchView) {
        searchView.findViewById(com.arlib.floatingsearchview.R.id.search_bar_text)
                .dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    /** Pulls to refresh: calls the listener that a pull gesture calls. */
    static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        idle();
    }
}

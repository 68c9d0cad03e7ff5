/*
 * Drives the series details screen in Robolectric: each test writes a small database, taps a
 * series on Home and builds the DetailsSeriesActivity the tap starts. Episode series are checked
 * for fields, banner, tap counter and ads dialog; playlist series for paging, error toasts and
 * retries, with the static Constant.urlGetPlayList pointed at whichever local server the test
 * starts.
 */
package com.dranofen.newmosalsalatiiiiii;

import static com.dranofen.newmosalsalatiiiiii.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranofen.newmosalsalatiiiiii.utility.Constant;
import com.dranofen.newmosalsalatiiiiii.utility.DataSave;
import com.dranofen.newmosalsalatiiiiii.view.ui.Player.ExoPlayer2Activity;
import com.dranofen.newmosalsalatiiiiii.view.ui.home.HomeActivity;
import com.dranofen.newmosalsalatiiiiii.view.ui.series.DetailsSeriesActivity;
import com.dranofen.newmosalsalatiiiiii.view.ui.series.VideoPlayerActivity;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import youtube.PlaylistItemsServer;

@RunWith(RobolectricTestRunner.class)
public class DetailsSeriesActivityTest {

    /**
     * Positions in Home's drama row, which lists the newest key first: y1 comes before d1, so the
     * youtube series is row 0.
     */
    private static final int YOUTUBE = 0, EPISODES = 1;
    private HttpServer server;

    @Before
    public void writeDatabase() throws Exception {
        // d1 is an episode series with season, type and two episodes under episodes/d1; y1 is a
        // youtube series on playlist PL1 with key-3 as its key.
        database("{'drama':{'d1':" + item("Kuzey", ",'season':'2','txtType':'Drama'")
                + ",'y1':" + item("Ertugrul", ",'youtube':true,'playListUri':'PL1','apikey':'key-3'") + "},"
                + "'episodes':{'d1':{'e1':{'name':'Ep 1','urlWatch':'https://v.example/e1.mp4'},"
                + "'e2':{'name':'Ep 2','urlWatch':'https://v.example/e2.mp4'}}}}");
    }

    @After
    public void stopServer() {
        // JUnit makes a fresh instance per test, so server is null unless serve ran; stop(0) shuts
        // it without waiting on open exchanges.
        if (server != null) server.stop(0);
    }

    /** Taps the series on Home and builds the details screen that the tap starts. */
    private static DetailsSeriesActivity details(int position) {
        tapRow(start(HomeActivity.class, new Intent()).findViewById(R.id.DramaRecyclerView), position);
        return follow(DetailsSeriesActivity.class);
    }

    /** Serves playlist PL1 of the given number of videos from the YouTube Data API stand-in. */
    private static void playlist(int videos) throws Exception {
        // Builds {'PL1':[...]} with titles Video 1..n and ids v1..vn, e.g. two videos give v1 and
        // v2; the single quotes become double quotes before the file is written.
        StringBuilder items = new StringBuilder("{'PL1':[");
        for (int i = 1; i <= videos; i++) {
            items.append(i > 1 ? "," : "").append("{'title':'Video ").append(i)
                    .append("','description':'d','thumbnail':'https://t.example/").append(i).append(".jpg','videoId':'v").append(i).append("'}");
        }
        File file = File.createTempFile("playlists", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), items.append("]}").toString().replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        Constant.urlGetPlayList = PlaylistItemsServer.start(file.getPath());
    }

    @Test
    public void seriesShowsItsDetailsAndEpisodes() {
        DetailsSeriesActivity details = details(EPISODES);
        assertEquals("Kuzey", ((TextView) details.findViewById(R.id.title_text)).getText().toString());
        assertEquals("Kuzey", ((TextView) details.findViewById(R.id.nameSeries)).getText().toString());
        assertEquals("about Kuzey", ((TextView) details.findViewById(R.id.description)).getText().toString());
        assertEquals("5", ((TextView) details.findViewById(R.id.Year)).getText().toString());
        assertEquals("2", ((TextView) details.findViewById(R.id.seson)).getText().toString());
        assertEquals("Drama", ((TextView) details.findViewById(R.id.txtType)).getText().toString());
        assertEquals("Ep 1,Ep 2", names(details.findViewById(R.id.recycleView)));
        AdView banner = (AdView) ((ViewGroup) details.findViewById(R.id.banner_container)).getChildAt(0);
        assertEquals(AdSize.MEDIUM_RECTANGLE, banner.getAdSize());
    }

    @Test
    public void episodeTapsPlayUntilTheCountCallsForTheAdsDialog() {
        RecyclerView episodes = details(EPISODES).findViewById(R.id.recycleView);
        // Each tap that plays adds one to KEY_ADS: two taps, count 2, and no dialog yet.
        tapRow(episodes, 0);
        assertEquals("https://v.example/e1.mp4", started(ExoPlayer2Activity.class).getStringExtra("url"));
        tapRow(episodes, 0);
        started(ExoPlayer2Activity.class);
        assertEquals(2, DataSave.getInstance().getInt(Constant.KEY_ADS));

        // A count this high is past the point that calls for the ads dialog, so the next tap shows
        // the dialog and starts nothing.
        DataSave.getInstance().saveInt(Constant.KEY_ADS, 900000000);
        tapRow(episodes, 1);
        Dialog ads = ShadowDialog.getLatestDialog();
        assertTrue(ads.isShowing());
        assertNull(nextStarted());
        ads.findViewById(R.id.No).performClick();
        assertFalse(ads.isShowing());

        tapRow(episodes, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.Yes).performClick();
        // The player starts only after the main looper runs, so idle comes before the check.
        idle();
        assertEquals("https://v.example/e2.mp4", started(ExoPlayer2Activity.class).getStringExtra("url"));
    }

    @Test
    public void youtubeSeriesLoadsItsPlaylistFiftyAPageNearTheEnd() throws Exception {
        playlist(120);
        DetailsSeriesActivity details = details(YOUTUBE);
        RecyclerView videos = details.findViewById(R.id.recycleView);
        waitFor(() -> videos.getAdapter().getItemCount() == 50);
        assertEquals("Video 1", names(videos).split(",")[0]);
        ShimmerFrameLayout shimmer = details.findViewById(R.id.shimmer_view_container);
        assertEquals(View.GONE, shimmer.getVisibility());

        // Position 30 of 50 is not near enough to the end to ask for a page; the sleep and idle
        // give a stray request time to land before the count is checked.
        videos.scrollToPosition(30);
        Thread.sleep(500);
        idle();
        assertEquals(50, videos.getAdapter().getItemCount());
        // At the end of page one the second page arrives, 100 in all; at 99 the third brings the
        // last 20.
        videos.scrollToPosition(49);
        waitFor(() -> videos.getAdapter().getItemCount() == 100);
        assertEquals(100, videos.getAdapter().getItemCount());
        videos.scrollToPosition(99);
        waitFor(() -> videos.getAdapter().getItemCount() == 120);
        // Scrolling to the last item asks for nothing more once the playlist is exhausted: the
        // count stays 120, in playlist order.
        videos.scrollToPosition(119);
        Thread.sleep(500);
        idle();
        assertEquals("Video 120", names(videos).split(",")[119]);
        assertEquals(120, videos.getAdapter().getItemCount());
        assertFalse(shimmer.isShimmerStarted());
    }

    @Test
    public void playlistVideoTapPlaysIt() throws Exception {
        playlist(2);
        RecyclerView videos = details(YOUTUBE).findViewById(R.id.recycleView);
        waitFor(() -> videos.getAdapter().getItemCount() == 2);
        // The tap sends the video's own id with the series' key, key-3, since VideoModel carries
        // no key of its own.
        tapRow(videos, 1);
        Intent player = started(VideoPlayerActivity.class);
        assertEquals("v2", player.getStringExtra("video_id"));
        assertEquals("key-3", player.getStringExtra("api_key"));
    }

    /** Answers every playlist request with the status and body, or with a dropped connection when status is 0. */
    private AtomicInteger serve(int status, String body) throws Exception {
        AtomicInteger requests = new AtomicInteger();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            // Status 0 sends no headers and just closes, which the client sees as a dropped
            // connection; body.length() counts chars, equal to the bytes for these ASCII bodies.
            if (status > 0) {
                exchange.sendResponseHeaders(status, body.length());
                exchange.getResponseBody().write(body.getBytes(StandardCharsets.UTF_8));
            }
            exchange.close();
        });
        server.start();
        // The app appends the playlist id after playlistId=, and the "/" context takes every path,
        // so each request lands on this handler.
        Constant.urlGetPlayList = "http://127.0.0.1:" + server.getAddress().getPort() + "/?playlistId=";
        return requests;
    }

    @Test
    public void playlistErrorsToastAndClose() throws Exception {
        // Each row: status, body, and the toast the screen must show before it finishes; a 200
        // whose body is not JSON counts as a parse failure.
        String[][] answers = {{"403", "{}", "AuthFailureError"}, {"200", "not json", "ParseError"}, {"500", "{}", "ServerError"}};
        for (String[] answer : answers) {
            serve(Integer.parseInt(answer[0]), answer[1]);
            DetailsSeriesActivity details = details(YOUTUBE);
            waitFor(details::isFinishing);
            assertEquals(answer[2], ShadowToast.getTextOfLatestToast());
            assertTrue(details.isFinishing());
            server.stop(0);
        }
        playlist(1);
        // Makes the requested id unknownPL1, which the playlist server does not hold; that ends in
        // the ServerError toast too.
        Constant.urlGetPlayList = Constant.urlGetPlayList.replace("playlistId=", "playlistId=unknown");
        DetailsSeriesActivity details = details(YOUTUBE);
        waitFor(details::isFinishing);
        assertEquals("ServerError", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void droppedConnectionsAreRetriedTwice() throws Exception {
        AtomicInteger requests = serve(0, "");
        DetailsSeriesActivity details = details(YOUTUBE);
        // Each request reaches the server twice: the JDK's HttpURLConnection retries a dropped GET once.
        waitFor(() -> requests.get() >= 6);
        Thread.sleep(500);
        idle();
        // Three attempts in all, one plus two retries; after them the screen stays open and shows
        // no toast.
        assertEquals(3 * 2, requests.get());
        assertFalse(details.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toolbarShareOffersTheStoreLink() {
        // Share on the details toolbar builds the same chooser as Home's, checked by assertShared.
        shadowOf(details(EPISODES)).clickMenuItem(R.id.Share);
        HomeActivityTest.assertShared(nextStarted());
    }
}

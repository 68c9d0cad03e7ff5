/*
 * Lists the movies stored under one child of the "series_turkish" Firebase node, in reverse of
 * their read order, as a three-column grid. The child is chosen by the "type" intent extra.
 * onCreate binds views, loads one interstitial ad and calls ReadData. ReadData attaches a value
 * listener whose callbacks rebuild the list, fill destination and swap adapters. The floating
 * search view filters destination into a new adapter on each query. watchPlayer is called from
 * outside, reaching the activity through the static instance. It picks YouTube or ExoPlayer
 * playback and cycles a stored counter that decides between an interstitial and a rewarded ad.
 */
package com.dranofen.newmosalsalatiiiiii.view.ui.movies;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.facebook.ads.InterstitialAd;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.dranofen.newmosalsalatiiiiii.R;
import com.dranofen.newmosalsalatiiiiii.pojo.MoviesModel;
import com.dranofen.newmosalsalatiiiiii.pojo.VideoModel;
import com.dranofen.newmosalsalatiiiiii.utility.AdmobAds;
import com.dranofen.newmosalsalatiiiiii.utility.CustomProgress;
import com.dranofen.newmosalsalatiiiiii.utility.DataSave;
import com.dranofen.newmosalsalatiiiiii.view.ui.Player.ExoPlayer2Activity;
import com.dranofen.newmosalsalatiiiiii.view.ui.series.VideoPlayerActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class ListMoviesByTypeActivity extends AppCompatActivity {

    public static final String TAG = "ListSeries";
    /**
     * Set in onCreate to the most recently created instance, and never cleared here.
     */
    public static ListMoviesByTypeActivity instance;
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * Root node; ReadData and onDestroy both address the child named by strType under it.
     */
    DatabaseReference myRef = database.getReference("series_turkish");
    String APIKey;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmerViewContainer;
    @BindView(R.id.banner_container)
    LinearLayout bannerContainer;
    /**
     * Filled from the "type" extra in onCreate and reused by the refresh, ReadData and onDestroy.
     */
    String strType = "";
    private InterstitialAd interstitialAd;
    /**
     * Loaded once in onCreate and set to null once shown, so later calls to watchPlayer log "Ad is
     * not ready yet!" instead of showing it.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    @BindView(R.id.floating_search_view)
    FloatingSearchView floatingSearchView;
    private boolean isSearch = false;
    /**
     * list is filled from the database and then emptied by reverseListOrder. destination holds the
     * reversed copy that search filters, empty until the first read has completed.
     */
    List<MoviesModel> list;
    List<MoviesModel> destination = new ArrayList<>();
    String urlWatch;
    String urlVideoWatch;
    private boolean isEnabledWatch = false;
    private boolean isYoutube = false;
    /**
     * Holds the video id of the last videoModel given; playback reads urlWatch instead.
     */
    private boolean boolWatch;
    private ValueEventListener valueEventListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_series_by_type);
        ButterKnife.bind(this);
        AdmobAds.BannerAds(this, bannerContainer);

        MobileAds.initialize(this);
        String adUnitId = "ca-app-pub-0000000000000000/0000000000";
        AdRequest request = new AdRequest.Builder().build();
        // The load callback runs later, so mInterstitialAd stays null until it arrives, and
        // watchPlayer checks for that.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, adUnitId, request,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                                // Dropping the reference after it is shown keeps the same ad from
                                // being shown twice.
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdImpression() {
                                super.onAdImpression();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.d(TAG, loadAdError.toString());
                        mInterstitialAd = null;
                    }
                });

        instance = this;
        shimmerViewContainer.startShimmer();
        CustomProgress.customProgress = CustomProgress.getInstance();
        strType = getIntent().getStringExtra("type");
        // ReadData only attaches a listener and returns, so this turns the indicator off at once,
        // before any data arrive.
        swipeContainer.setOnRefreshListener(() -> {
            ReadData(strType);
            swipeContainer.setRefreshing(false);
        });
        // Scheme colors for animation
        swipeContainer.setColorSchemeResources(
                android.R.color.holo_orange_dark,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // Each query change builds a fresh adapter and replaces the grid's adapter; the grid
        // layout manager stays in place.
        floatingSearchView.setOnQueryChangeListener((oldQuery, newQuery) -> {
            // Filters destination, which is only filled once the first read has completed.
            List<MoviesModel> FilterList = filter(destination, newQuery);
            MoviesAdapter adapter = new MoviesAdapter(FilterList, false, this);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        });

        floatingSearchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {

            }

            @Override
            public void onSearchAction(String s) {
                // Only an empty submitted query gets a response, a short toast prompting for
                // input; live filtering is done by the query listener above.
                if (s.isEmpty()) {
                    Toast.makeText(ListMoviesByTypeActivity.this, "أدخل أي مسلسل للبحث عنه...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        intiToolbar();
        ReadData(strType);

    }

    /**
     * Returns null until an instance has been created.
     */
    public static ListMoviesByTypeActivity getInstance() {
        return instance;
    }

    /**
     * Matches case-insensitively on name or description, keeping the input order; for example, the
     * query "sun" keeps an item named "Sunrise". The lowercase conversion uses the default locale.
     */
    private List<MoviesModel> filter(List<MoviesModel> model, String searchText) {
        String strSearch = searchText.toLowerCase();

        List<MoviesModel> list = new ArrayList<>();
        for (MoviesModel item : model) {
            if (item.getName().toLowerCase().contains(strSearch) ||
                    item.getDec().toLowerCase().contains(strSearch)) {
                list.add(item);
                recyclerView.scrollToPosition(0);
            }
        }
        return list;
    }

    private void intiToolbar() {
        // Looks the toolbar up again by id, replacing the bound reference with the same view.
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar title is blanked because the title is shown in titleText, which always
        // gets the turkish_movies string whatever the type.
        Objects.requireNonNull(this.getSupportActionBar()).setTitle("");
        titleText.setText(getString(R.string.turkish_movies));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(ListMoviesByTypeActivity.this.getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_black_24dp));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishes the activity, so navigating up works like leaving the screen.
        this.finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Shows the indicator and starts a new list. The listener replaces the one attached before and
     * runs again on every change under this node.
     */
    private void ReadData(String strType) {
        swipeContainer.setRefreshing(true);
        // A fresh list, so the new read does not append to the items of an earlier one.
        list = new ArrayList<>();
        if (valueEventListener != null) {
            // Removing the old listener first keeps two listeners from rebuilding the grid on each
            // change.
            myRef.child(strType).removeEventListener(valueEventListener);
        }
        // Read from the database
        valueEventListener = myRef.child(strType).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // This first adapter wraps list while it is being filled and is replaced by
                // mAdapter below.
                MoviesAdapter adapter = new MoviesAdapter(
                        ListMoviesByTypeActivity.this.list, false, ListMoviesByTypeActivity.this);
                recyclerView.setHasFixedSize(true);
                GridLayoutManager layoutManager = new GridLayoutManager(ListMoviesByTypeActivity.this, 3);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                // set layout manager
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);

                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    MoviesModel m = postSnapshot.getValue(MoviesModel.class);
                    // The child's key becomes the model's id, because the stored value itself does
                    // not carry it.
                    m.setId(postSnapshot.getKey());
                    list.add(m);
                    Log.d(ListMoviesByTypeActivity.TAG, "Value is: " + m.getName());
                }
                // The indicator goes off once the children have arrived, none as well.
                swipeContainer.setRefreshing(false);

                // reverseListOrder empties list as it fills destination, so a later change under
                // the node starts from an empty list and does not duplicate items.
                List<MoviesModel> FilterList = reverseListOrder(list);
                MoviesAdapter mAdapter = new MoviesAdapter(FilterList, false, ListMoviesByTypeActivity.this);
                recyclerView.setAdapter(mAdapter);
                shimmerViewContainer.setVisibility(View.GONE);
                shimmerViewContainer.stopShimmer();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // Failed to read value
                Log.w(TAG, "Failed to read value.", error.toException());
                swipeContainer.setRefreshing(false);
                shimmerViewContainer.setVisibility(View.GONE);
                shimmerViewContainer.stopShimmer();
                // The failure is reported in a long toast with the database error's message.
                Toast.makeText(ListMoviesByTypeActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Takes items from the front of the source and inserts each at index 0 of a new destination,
     * then removes it from the source. For example, [a, b, c] becomes [c, b, a] and the source is
     * left empty. Search then filters the destination list.
     */
    private List<MoviesModel> reverseListOrder(List<MoviesModel> list) {
        Iterator<MoviesModel> iterator = list.iterator();
        destination = new ArrayList<>();

        while (iterator.hasNext()) {
            destination.add(0, iterator.next());
            iterator.remove();
        }
        return destination;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        // The returned item is not used; the search item is handled in onOptionsItemSelected.
        menu.findItem(R.id.search);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.search) {
            // The search action toggles the floating search view, running the same scale animation
            // on both show and hide.
            if (isSearch) {
                isSearch = false;
                RunAnimation();
                floatingSearchView.setVisibility(View.GONE);
            } else {
                RunAnimation();
                floatingSearchView.setVisibility(View.VISIBLE);
                isSearch = true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void RunAnimation() {
        Animation a = AnimationUtils.loadAnimation(this, R.anim.scale_anim);
        // Reset, then clear any running animation, so each tap replays the scale animation from
        // its start.
        a.reset();
        floatingSearchView.clearAnimation();
        floatingSearchView.startAnimation(a);
    }

    /**
     * Playback fields come from model; a videoModel given without one plays its id on YouTube.
     */
    public void watchPlayer(MoviesModel model, VideoModel videoModel) {
        // With both arguments null, the playback fields keep the values from the previous call.
        if (model != null) {
            urlWatch = model.getUrlWatch();
            isYoutube = model.isYoutube();
            APIKey = model.getAPIKEY();
        }
        if (videoModel != null) {
            urlVideoWatch = videoModel.getVideoId();
            if (model == null) {
                urlWatch = urlVideoWatch;
                isYoutube = true;
            }
        }
        boolWatch = true;
        // The stored "watch" value cycles 1→2→3→1, one step per call. On "1", on "2" and on any
        // other value, including unset, the video plays and a loaded interstitial is shown. On "3"
        // it resets to "1" and plays through loadRewardedVideoAd, after a rewarded ad.
        switch (DataSave.getInstance().getString("watch")) {
            case "1":
                DataSave.getInstance().saveString("watch", "2");
                if (isYoutube) {
                    startVideo(urlWatch);
                } else {
                    ExoPlayer2Activity.Launch(urlWatch, this);
                }
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                } else {
                    Log.e("AdPending", "Ad is not ready yet!");
                }
                break;
            case "2":
                DataSave.getInstance().saveString("watch", "3");
                if (isYoutube) {
                    startVideo(urlWatch);
                } else {
                    ExoPlayer2Activity.Launch(urlWatch, this);
                }
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                } else {
                    Log.e("AdPending", "Ad is not ready yet!");
                }
                break;
            case "3":
                DataSave.getInstance().saveString("watch", "1");
                // The video is not played here; it is played from the callback passed to
                // AdmobAds.RewardedAds.
                loadRewardedVideoAd();
                break;
            default:
                DataSave.getInstance().saveString("watch", "1");
                if (isYoutube) {
                    startVideo(urlWatch);
                } else {
                    ExoPlayer2Activity.Launch(urlWatch, this);
                }
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                } else {
                    Log.e("AdPending", "Ad is not ready yet!");
                }
                break;
        }
    }

    /**
     * Passes the video id and the APIKey taken from the model to VideoPlayerActivity.
     */
    private void startVideo(String videoId) {
        Intent intent = new Intent(ListMoviesByTypeActivity.this, VideoPlayerActivity.class);
        intent.putExtra("video_id", videoId);
        intent.putExtra("api_key", APIKey);
        startActivity(intent);
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
            // Dropped at once, so watchPlayer does not show the same ad again.
            mInterstitialAd = null;
        } else {
            Log.e("AdPending", "Ad is not ready yet!");
        }
    }


    private void loadRewardedVideoAd() {
        // When AdmobAds.RewardedAds runs the callback, the video plays on the same
        // YouTube-or-ExoPlayer choice as watchPlayer, using the fields it set.
        AdmobAds.RewardedAds(this, () -> {
            if (isYoutube) {
                startVideo(urlWatch);
            } else {
                ExoPlayer2Activity.Launch(urlWatch, this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        // Detaches the database listener so no further callbacks touch this activity's views after
        // it is destroyed.
        myRef.child(strType).removeEventListener(valueEventListener);
        super.onDestroy();
    }

}

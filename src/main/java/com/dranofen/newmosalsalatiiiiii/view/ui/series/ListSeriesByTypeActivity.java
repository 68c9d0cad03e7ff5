/*
 * Lists series of one type, read from the Firebase Realtime Database node "series_turkish/<type>",
 * in a three-column grid. It also offers pull-to-refresh, a text filter, a banner and an
 * interstitial shown on back. onCreate binds views, starts the banner and interstitial loading and
 * the shimmer, and reads the "type" extra, replacing "Historical" with "Popular". It then sets up
 * the toolbar and calls ReadData. ReadData swaps the database listener; each data arrival fills
 * list, and reverseListOrder moves those items newest-first into destination, which the search
 * filter reads. onDestroy detaches the listener from the node named by strType.
 */
package com.dranofen.newmosalsalatiiiiii.view.ui.series;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.dranofen.newmosalsalatiiiiii.pojo.SeriesModel;
import com.dranofen.newmosalsalatiiiiii.utility.AdmobAds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

@SuppressWarnings("ALL")
public class ListSeriesByTypeActivity extends AppCompatActivity {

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
    public static final String TAG = "ListSeries";
    /**
     * myRef points at the "series_turkish" node; each read selects a child of it by type.
     */
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myRef = database.getReference("series_turkish");
    /**
     * Filled by the database listener and emptied again by reverseListOrder after every arrival.
     */
    List<SeriesModel> list;
    /**
     * The reversed list currently shown; the search filter works on it, so it holds nothing until
     * the first data arrives.
     */
    List<SeriesModel> destination = new ArrayList<>();
    /**
     * Names both the child node to read and the toolbar title; onDestroy uses it to find the
     * listener's node.
     */
    String strType = "";
    @BindView(R.id.floating_search_view)
    FloatingSearchView floatingSearchView;
    private boolean isSearch = false;
    private InterstitialAd interstitialAd;
    /**
     * Set when the interstitial has loaded and reset to null after it is shown or fails to load;
     * nothing reloads it.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    /**
     * Kept so the listener can be detached before re-reading and in onDestroy.
     */
    private ValueEventListener valueEventListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_series_by_type);
        ButterKnife.bind(this);
        // Fills bannerContainer with a banner through the app's AdmobAds helper.
        AdmobAds.BannerAds(this, bannerContainer);

        MobileAds.initialize(this);

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads asynchronously; mInterstitialAd stays null until onAdLoaded runs, so an early back
        // press shows no ad.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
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
                        // Dropped once shown, so the same ad is never shown twice; later back
                        // presses only log.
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
                Log.d(TAG , loadAdError.toString());
                // A failed load leaves no ad to show on back.
                mInterstitialAd = null;
            }
        });


        shimmerViewContainer.startShimmer();

        // The launching intent is expected to carry a "type" extra, since strType is dereferenced
        // in onCreate.
        strType = getIntent().getStringExtra("type");

        // ReadData turns the indicator on and this line turns it off right away; onDataChange also
        // turns it off when data arrives.
        swipeContainer.setOnRefreshListener(() -> {
            ReadData(strType);
            swipeContainer.setRefreshing(false);
        });
        // Configure the refreshing colors
        swipeContainer.setColorSchemeResources(android.R.color.holo_orange_dark,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // Filtering reads destination, which stays empty until the first data arrival.
        floatingSearchView.setOnQueryChangeListener((oldQuery, newQuery) ->
        {
            // Each query change builds a new adapter over the filtered copy of destination; the
            // full list is untouched.
            List<SeriesModel> filterList = filter(destination, newQuery);
            SeriesAdapter filterSeriesAdapter = new SeriesAdapter(filterList, ListSeriesByTypeActivity.this, false);
            recyclerView.setAdapter(filterSeriesAdapter);
            filterSeriesAdapter.notifyDataSetChanged();
        });

        floatingSearchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSearchAction(String currentQuery) {
                // Submitting an empty query only shows a hint toast; filtering already happens as
                // the text changes.
                if (currentQuery.isEmpty()) {
                    Toast.makeText(ListSeriesByTypeActivity.this, "أدخل أي مسلسل للبحث عنه...", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {

            }
        });
        // Runs before the remapping below, so the title shows the extra as given (for example
        // "Historical") while the data is read from "Popular".
        intiToolbar();
        if (strType.equals("Historical")) {
            strType = "Popular";
        }
        ReadData(strType);

    }

    /**
     * Matches case-insensitively on name or description. For example, the query "Love" matches a
     * name "First love". An empty query matches every item, because contains("") is true.
     */
    private List<SeriesModel> filter(List<SeriesModel> pl, String query) {
        query = query.toLowerCase();
        final List<SeriesModel> filteredModelList = new ArrayList<>();
        for (SeriesModel model : pl) {
            final String text = model.getName().toLowerCase();
            if (text.contains(query) || (model.getDec().toLowerCase().contains(query))) {
                filteredModelList.add(model);
                // Scrolling on each match keeps the list at its top while the results change.
                recyclerView.scrollToPosition(0);
            }
        }
        return filteredModelList;
    }

    private void intiToolbar() {
        // Looks up the same toolbar view again before it becomes the action bar.
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar's own title is blanked because titleText shows the type instead.
        Objects.requireNonNull(getSupportActionBar()).setTitle("");
        titleText.setText(strType);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_black_24dp));

    }


    @Override
    public boolean onSupportNavigateUp() {
        // Closes the screen directly rather than relying on a parent activity.
        finish();
        return super.onSupportNavigateUp();
    }


    /**
     * Each call starts a fresh list and a fresh adapter, then attaches a value listener to the
     * chosen node in place of the one attached before.
     */
    private void ReadData(String type) {

        // Shown until onDataChange turns it off.
        swipeContainer.setRefreshing(true);

        // Read from the database
        list = new ArrayList<>();
        // A one-element array so the anonymous listener below can replace the adapter held in this
        // local.
        SeriesAdapter[] seriesAdapter = {new SeriesAdapter(list, this, false)};
        recyclerView.setHasFixedSize(true);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(seriesAdapter[0]);


        // Removal targets child(type), so it detaches the earlier listener only when that listener
        // was on the same type; every call here passes strType.
        if (valueEventListener != null) {
            myRef.child(type).removeEventListener(valueEventListener);
        }
        // The listener fires once with the current data and again on every later change under the
        // node.
        valueEventListener = myRef.child(type).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Appending is free of duplicates because reverseListOrder empties list after
                // every arrival. Children a, b, c give list [a, b, c], then destination [c, b, a]
                // and an empty list.
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    SeriesModel fb = ds.getValue(SeriesModel.class);
                    // The node key becomes the model's id, since the stored value does not carry
                    // it.
                    fb.setId(ds.getKey());
                    list.add(fb);

                    Log.d(TAG, "Value is: " + fb.getName());
                    Log.d(TAG, "Value is: " + ds.getKey() + "//**//**//**//" + list.size());
                }
                swipeContainer.setRefreshing(false);
                // The grid always shows destination, reversed from database order.
                seriesAdapter[0] = new SeriesAdapter(reverseListOrder(list), ListSeriesByTypeActivity.this, false);
                recyclerView.setAdapter(seriesAdapter[0]);

                // The placeholder shimmer is hidden for good after the first arrival.
                shimmerViewContainer.setVisibility(View.GONE);
                shimmerViewContainer.stopShimmer();

            }

            // Failure is only logged; the refresh indicator and shimmer stay as they were.
            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value

                Log.w(TAG, "Failed to read value.", error.toException());
            }
        });
    }

    /**
     * Inserting each item at index 0 reverses the order, and iter.remove() empties the source list
     * as it goes. destination is replaced with a new list rather than cleared, so an adapter built
     * earlier keeps its old list.
     */
    private List<SeriesModel> reverseListOrder(List<SeriesModel> list) {
        Iterator<SeriesModel> iter = list.iterator();
        destination = new ArrayList<>();
        while (iter.hasNext()) {
            destination.add(0, iter.next());
            iter.remove();
        }
        return destination;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        menu.findItem(R.id.search);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The search item toggles the floating search view; isSearch tracks which state it is in.
        if (item.getItemId() == R.id.search) {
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

    /**
     * reset and clearAnimation let the scale animation restart even if a previous one is still
     * running.
     */
    private void RunAnimation() {
        Animation a = AnimationUtils.loadAnimation(this, R.anim.scale_anim);
        a.reset();
        floatingSearchView.clearAnimation();
        floatingSearchView.startAnimation(a);
    }

    @Override
    public void onBackPressed() {
        // The ad is shown and the screen still goes back at once, because super.onBackPressed runs
        // in both branches.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            Log.e("AdPending", "Ad is not ready yet!");
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Detaches the listener from the strType node so it no longer fires after the screen is
        // destroyed.
        myRef.child(strType).removeEventListener(valueEventListener);
        super.onDestroy();
    }
}

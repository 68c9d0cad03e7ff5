/*
 * Home screen listing series and films read from the Firebase Realtime Database under
 * "series_turkish". onCreate sets up storage, language, ads, the rating prompt, toolbar and
 * drawer, then attaches value listeners for the slider and five horizontal rows. Each listener is
 * stored in the listeners map with its node, so onDestroy can detach them all. Each data arrival
 * swaps in fresh adapters and hides the shimmer placeholder. Buttons open list screens by category
 * key, and watchPlayer, reachable through the static instance, picks the YouTube or ExoPlayer
 * screen and puts a rewarded ad in front of playback on a rotating count kept in DataSave.
 */
package com.dranofen.newmosalsalatiiiiii.view.ui.home;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.facebook.ads.InterstitialAd;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.dranofen.newmosalsalatiiiiii.R;
import com.dranofen.newmosalsalatiiiiii.custom.MyDrawerLayout;
import com.dranofen.newmosalsalatiiiiii.pojo.MoviesModel;
import com.dranofen.newmosalsalatiiiiii.pojo.SeriesModel;
import com.dranofen.newmosalsalatiiiiii.pojo.VideoModel;
import com.dranofen.newmosalsalatiiiiii.utility.AdmobAds;
import com.dranofen.newmosalsalatiiiiii.utility.CustomProgress;
import com.dranofen.newmosalsalatiiiiii.utility.DataSave;
import com.dranofen.newmosalsalatiiiiii.utility.LanguageTool;
import com.dranofen.newmosalsalatiiiiii.view.ui.Player.ExoPlayer2Activity;
import com.dranofen.newmosalsalatiiiiii.view.ui.movies.ListMoviesByTypeActivity;
import com.dranofen.newmosalsalatiiiiii.view.ui.movies.MoviesAdapter;
import com.dranofen.newmosalsalatiiiiii.view.ui.series.DetailsSeriesActivity;
import com.dranofen.newmosalsalatiiiiii.view.ui.series.ListSeriesByTypeActivity;
import com.dranofen.newmosalsalatiiiiii.view.ui.series.SeriesAdapter;
import com.dranofen.newmosalsalatiiiiii.view.ui.series.VideoPlayerActivity;
import com.dranofen.newmosalsalatiiiiii.view.ui.setting.Setting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class HomeActivity extends AppCompatActivity {
    public static final String TAG = "HomeActivity";
    @BindView(R.id.slideLayout)
    LinearLayout slideLayout;
    @BindView(R.id.ActionRecyclerView)
    RecyclerView ActionRecyclerView;
    @BindView(R.id.DramaRecyclerView)
    RecyclerView DramaRecyclerView;
    @BindView(R.id.PopularRecyclerView)
    RecyclerView PopularRecyclerView;
    @BindView(R.id.RomanticRecyclerView)
    RecyclerView RomanticRecyclerView;
    @BindView(R.id.TurkishMoviesRecyclerView)
    RecyclerView TurkishMoviesRecyclerView;
    @BindView(R.id.drawer_layout)
    MyDrawerLayout mDrawerLayout;
    @BindView(R.id.content)
    ConstraintLayout content;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmerViewContainer;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.banner_container)
    LinearLayout bannerContainer;
    @BindView(R.id.sliderLay)
    RelativeLayout sliderLay;
    @BindView(R.id.slider)
    SliderLayout sliderShow;
    private NavigationView mNavigationView;
    private InterstitialAd interstitialAd;
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;


    /**
     * Last targets chosen by watchPlayer, kept in fields so the rewarded-ad callback can still
     * read them after the ad step.
     */
    String urlWatch, urlVideoWatch;
    private boolean boolWatch;
    /**
     * Set in onCreate to the most recently created home screen, so other screens can reach
     * watchPlayer through getInstance.
     */
    public static HomeActivity instance;
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * Parent node for every read. getSliderData assigns it the same "series_turkish" reference
     * again before the row loaders call child on it.
     */
    DatabaseReference myRef = database.getReference("series_turkish");
    boolean doubleBackToExitPressedOnce = false;
    /**
     * The value listeners this screen attaches, with the node each listens at, removed on destroy.
     */
    private final Map<ValueEventListener, DatabaseReference> listeners = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataSave is initialised first because the rating check below and watchPlayer read and
        // write through DataSave.getInstance().
        DataSave.init(this);
        LanguageTool.initLanguage(this, true);
        setContentView(R.layout.activity_home);
        // Must follow setContentView so the @BindView fields used by the banner, shimmer and
        // loaders below point at views in this layout.
        ButterKnife.bind(this);
        CustomProgress.customProgress = CustomProgress.getInstance();
        AdmobAds.BannerAds(this, bannerContainer);


        instance = HomeActivity.this;
        shimmerViewContainer.startShimmer();
        // While "rate" is absent, the first launch only stores "rrate" = "1", and every later
        // launch stores "2" and shows the dialog. For example, launch 1 shows nothing and launches
        // 2 and 3 both show it, until the Yes button in evaluationApp saves "rate".
        if (!DataSave.getInstance().isKeyExists("rate")) {
            if (!DataSave.getInstance().isKeyExists("rrate")) {
                DataSave.getInstance().saveString("rrate", "1");
            } else {
                if (DataSave.getInstance().getString("rrate").equals("1") || DataSave.getInstance().getString("rrate").equals("2")) {
                    DataSave.getInstance().saveString("rrate", "2");
                    evaluationApp();

                }
            }
        }
        // The toolbar is set up before the drawer because setUpNavigationView builds the drawer
        // toggle with it.
        intiToolbar();
        intiDrawer();
        // Each loader attaches a lasting listener. Whichever one delivers data first reveals the
        // content and stops the shimmer.
        getSliderData();
        ReadData(DramaRecyclerView, "drama");
        ReadData(RomanticRecyclerView, "Romantic");
        ReadData(PopularRecyclerView, "Popular");
        ReadData(ActionRecyclerView, "Action");
        ReadDataMovies(TurkishMoviesRecyclerView);
    }

    public static HomeActivity getInstance() {
        return instance;
    }

    /**
     * Fills one horizontal row with the series stored under the given category key. The listener
     * stays attached until the screen is destroyed, so every change to the data calls onDataChange
     * again.
     */
    private void ReadData(RecyclerView recyclerView, String type) {

        final List<SeriesModel> mModels = new ArrayList<>();
        // A one-element array lets the anonymous listener replace the adapter, since it can only
        // capture effectively final locals.
        final SeriesAdapter[] mAdapter = {new SeriesAdapter(mModels, HomeActivity.this, true)};
        recyclerView.setHasFixedSize(true);
        // One span with horizontal orientation gives a single sideways-scrolling row.
        GridLayoutManager userLayoutManager = new GridLayoutManager(HomeActivity.this, 1);
        userLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(userLayoutManager);

        // An empty adapter is attached at once so the row has one before the first snapshot
        // arrives.
        recyclerView.setAdapter(mAdapter[0]);
        // addValueEventListener returns the listener it was given, so that listener becomes the
        // map key, with the child reference kept as the value for removal in onDestroy.
        listeners.put(myRef.child(type).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The previous reverseListOrder call drained mModels, so each snapshot rebuilds
                // the list from empty instead of appending duplicates.
                for (DataSnapshot zoneSnapshot : snapshot.getChildren()) {
                    SeriesModel p = zoneSnapshot.getValue(SeriesModel.class);
                    p.setId(zoneSnapshot.getKey());
                    mModels.add(p);
                    Log.d(TAG, "Value is: " + p.getName());
                    Log.d(TAG, "Value is: " + zoneSnapshot.getKey() + "//**//**//**//" + mModels.size());
                }
                // reverseListOrder returns the children in reverse snapshot order and empties
                // mModels, so the last child in the snapshot is shown first.
                mAdapter[0] = new SeriesAdapter(reverseListOrder(mModels), HomeActivity.this, true);
                recyclerView.setAdapter(mAdapter[0]);
                // The first row to receive data reveals the content and removes the shimmer. Later
                // calls repeat the same steps.
                content.setVisibility(View.VISIBLE);
                shimmerViewContainer.setVisibility(View.GONE);
                shimmerViewContainer.stopShimmer();

            }


            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // Failed to read value
                Log.w(TAG, "Failed to read value.", error.toException());
            }
        }), myRef.child(type));


    }

    /**
     * Builds a reversed copy by inserting each element at index 0 while removing it from the
     * source through the iterator. For example, [a, b, c] becomes [c, b, a] and the passed list
     * ends empty, which ReadData relies on.
     */
    private List<SeriesModel> reverseListOrder(List<SeriesModel> mModels) {
        Iterator<SeriesModel> it = mModels.iterator();
        List<SeriesModel> reverseItem = new ArrayList<>();
        while (it.hasNext()) {

            reverseItem.add(0, it.next());
            it.remove();
        }
        return reverseItem;
    }

    /**
     * Fills the films row from "turkish_movies". Unlike ReadData, each snapshot creates its own
     * list, adapter and layout manager, so nothing carries over between updates.
     */
    private void ReadDataMovies(RecyclerView recyclerView) {

        listeners.put(myRef.child("turkish_movies").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                final List<MoviesModel> mModels = new ArrayList<>();
                final MoviesAdapter mAdapter = new MoviesAdapter(mModels, true, HomeActivity.this);
                recyclerView.setHasFixedSize(true);
                GridLayoutManager userLayoutManager = new GridLayoutManager(HomeActivity.this, 1);
                userLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(userLayoutManager);

                // Attached empty first, then replaced below once the list is filled.
                recyclerView.setAdapter(mAdapter);


                for (DataSnapshot zoneSnapshot : snapshot.getChildren()) {
                    MoviesModel p = zoneSnapshot.getValue(MoviesModel.class);
                    p.setId(zoneSnapshot.getKey());
                    mModels.add(p);
                    Log.d(TAG, "Value is: " + p.getName());
                    Log.d(TAG, "Value is: " + zoneSnapshot.getKey() + "//**//**//**//" + mModels.size());
                }
                // reverseListOrderMo gives reverse snapshot order, as for the series rows.
                recyclerView.setAdapter(new MoviesAdapter(reverseListOrderMo(mModels), true, HomeActivity.this));
                content.setVisibility(View.VISIBLE);
                shimmerViewContainer.setVisibility(View.GONE);
                shimmerViewContainer.stopShimmer();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // Failed to read value
                Log.w(TAG, "Failed to read value.", error.toException());
            }
        }), myRef.child("turkish_movies"));

    }

    /**
     * Same reversal as reverseListOrder, for films. Elements move one by one to the front of a new
     * list, leaving the argument empty.
     */
    private List<MoviesModel> reverseListOrderMo(List<MoviesModel> mModels) {
        Iterator<MoviesModel> it = mModels.iterator();
        List<MoviesModel> reverseItem = new ArrayList<>();
        while (it.hasNext()) {

            reverseItem.add(0, it.next());
            it.remove();
        }
        return reverseItem;
    }

    /**
     * Wires the drawer header. Rate opens the store page, Share sends a text invitation through a
     * chooser and Setting opens the settings screen. It then configures the drawer itself.
     */
    private void intiDrawer() {
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mNavigationView = findViewById(R.id.nav_view);
        View header = mNavigationView.getHeaderView(0);
        header.findViewById(R.id.Rate).setOnClickListener(v -> {
            final String appPackageName = getPackageName();
            try {
                // If no app can open the store link, ActivityNotFoundException is caught and the
                // tap does nothing.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
            }
        });
        header.findViewById(R.id.Share).setOnClickListener(v -> {
            try {
                final String appPackageName = getPackageName();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");

                // Subject and body are fixed Arabic text. The body ends with a store link built
                // from this app's package name.
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "تطبيق مسلسلات تركية");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "\n" + "حمل الأن تطبيق مسلسلات تركية لمشاهدة أحدث المسلسلات التركية  \n\n" + "http://play.google.com/store/apps/details?id=" + appPackageName);
                startActivity(Intent.createChooser(shareIntent, "شاركه عبر :"));
            } catch (Exception e) {
                e.toString();
            }
        });
        header.findViewById(R.id.Setting).setOnClickListener(v -> {
            startActivity(new Intent(this, Setting.class));
        });
        header.findViewById(R.id.problemSolving).setOnClickListener(v -> {

        });
        setUpNavigationView();
    }

    /**
     * Sets up item selection and the drawer animation that slides and shrinks the main content as
     * the drawer opens.
     */
    private void setUpNavigationView() {
        mNavigationView.setNavigationItemSelectedListener(menuItem -> {
            // update highlight to current item
            menuItem.setChecked(!menuItem.isChecked());
            // Overrides the toggle above, so the selected item always ends checked.
            menuItem.setChecked(true);
            return true;
        });
        // A transparent scrim leaves the shifted content undimmed while the drawer is open.
        mDrawerLayout.setScrimColor(Color.TRANSPARENT);
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
                toolbar, R.string.open, R.string.close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // The content shifts by the drawer width times the slide offset times the integer
                // in R.string.number. That string must parse as an integer, or every slide throws
                // NumberFormatException.
                float slideX = drawerView.getWidth() * slideOffset * Integer.parseInt(getString(R.string.number));
                content.setTranslationX(slideX);
                // Scale falls linearly from 1 when closed to 1 - 1/6, about 0.83, when fully open.
                // At half open (offset 0.5) it is about 0.92.
                content.setScaleX(1 - (slideOffset / 6));
                content.setScaleY(1 - (slideOffset / 6));
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

            }
        };

        // The toggle serves as the drawer listener so onDrawerSlide runs. syncState then matches
        // the toolbar icon to the current drawer state.
        mDrawerLayout.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
    }

    /**
     * Leaves the action bar title empty and shows the screen name in titleText instead.
     * requireNonNull throws if setSupportActionBar did not install a bar.
     */
    private void intiToolbar() {
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle("");
        titleText.setText(getString(R.string.home));
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only a press with the drawer already closed leaves the
        // screen.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Each "more" button opens the full list for one category key. The series keys go as the
     * "type" extra to ListSeriesByTypeActivity.
     */
    @OnClick({R.id.btnMoreDramaSeries, R.id.btnMoreHitorical, R.id.btnMoreRomantic, R.id.btnMoreAction, R.id.btnMoreTurkishMovies})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnMoreDramaSeries:
                startActivity("drama");
                break;
            case R.id.btnMoreHitorical:
                startActivity("Historical");
                break;
            case R.id.btnMoreRomantic:
                startActivity("Romantic");
                break;
            case R.id.btnMoreAction:
                startActivity("Action");
                break;
            case R.id.btnMoreTurkishMovies:
                startActivityMovies();
                break;
        }
    }

    /**
     * Overloads startActivity with a String parameter to open the series list for that category.
     * The call inside resolves to the framework's startActivity(Intent).
     */
    private void startActivity(String type) {
        Intent intent = new Intent(this, ListSeriesByTypeActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Passes "turkish_movies", the same child ReadDataMovies reads, as the type.
     */
    private void startActivityMovies() {
        Intent intent = new Intent(this, ListMoviesByTypeActivity.class);
        intent.putExtra("type", "turkish_movies");
        startActivity(intent);
    }


    /**
     * Loads the "Slider" node. Each update rebuilds the slide images and hands the matching model
     * list to slider for click handling.
     */
    private void getSliderData() {

        myRef = database.getReference("series_turkish");

        listeners.put(myRef.child("Slider").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                final List<SeriesModel> mModels = new ArrayList<>();
                // Each update replaces the slides, so they stay in step with mModels.
                sliderShow.removeAllSliders();
                for (DataSnapshot zoneSnapshot : snapshot.getChildren()) {
                    SeriesModel p = zoneSnapshot.getValue(SeriesModel.class);
                    p.setId(zoneSnapshot.getKey());
                    mModels.add(p);
                    Log.d(TAG, "Value is: " + p.getImageLink());
                    Log.d(TAG, "Value is: " + zoneSnapshot.getKey() + "//**//**//**//" + mModels.size());

                    DefaultSliderView defaultSliderView = new DefaultSliderView(HomeActivity.this);
                    // A slide holds only the image link. Its model stays in mModels at the same
                    // index as the slide.
                    defaultSliderView.image(p.getImageLink());

                    sliderShow.addSlider(defaultSliderView);
                }
                // Replaces the click listener with one bound to this update's list, so positions
                // match the slides just added.
                slider(mModels);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // Failed to read value
                Log.w(TAG, "Failed to read value.", error.toException());
            }
        }), myRef.child("Slider"));


    }

    /**
     * On tap, the slider's current position picks the model, which goes to DetailsSeriesActivity
     * as a Serializable under "object". The index lookup depends on getSliderData adding one slide
     * per model in the same order.
     */
    private void slider(List<SeriesModel> mModels) {
        slideLayout.setOnClickListener(v -> {
            SeriesModel item = mModels.get(sliderShow.getCurrentPosition());

            Intent i = new Intent(getApplicationContext(), DetailsSeriesActivity.class);
            Bundle bundle = new Bundle();
            // Serializable to put the complete object in bundle
            bundle.putSerializable("object", item);

            i.putExtras(bundle);
            startActivity(i);
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Sends the same share intent as the drawer's Share entry. The item still goes on to
        // super, whose result is returned.
        if (id == R.id.Share) {
            try {
                final String appPackageName = getPackageName();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");

                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "تطبيق مسلسلات تركية");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "\n" + "حمل الأن تطبيق مسلسلات تركية لمشاهدة أحدث المسلسلات التركية  \n\n" + "http://play.google.com/store/apps/details?id=" + appPackageName);
                startActivity(Intent.createChooser(shareIntent, "شاركه عبر :"));
            } catch (Exception e) {
                e.toString();
            }
        }


        return super.onOptionsItemSelected(item);
    }

    private boolean isEnabledWatch = false;
    /**
     * isYoutube chooses between VideoPlayerActivity and ExoPlayer2Activity. Like APIKey, it keeps
     * its value between watchPlayer calls.
     */
    private boolean isYoutube = false;
    String APIKey;


    /**
     * Either model may be null; a Vmodel given without a model plays its id on YouTube.
     */
    public void watchPlayer(MoviesModel model, VideoModel Vmodel) {
        // A model sets the URL, the player type and the API key. A Vmodel given alone replaces the
        // URL with its video id and forces YouTube, leaving APIKey from any earlier model. If both
        // are null, the previous call's values are reused.
        if (model != null) {
            urlWatch = model.getUrlWatch();
            isYoutube = model.isYoutube();
            APIKey = model.getAPIKEY();
        }
        if (Vmodel != null) {
            urlVideoWatch = Vmodel.getVideoId();
            if (model == null) {
                urlWatch = urlVideoWatch;
                isYoutube = true;
            }
        }

        boolWatch = true;

        // every third watch plays after a rewarded ad
        switch (DataSave.getInstance().getString("watch")) {
            // Any stored value other than "1", "2" or "3" restarts the count at "1" and plays
            // directly. Traced from a first watch: default→"1" play, "1"→"2" play, "2"→"3" play,
            // "3"→"1" ad. After that the cycle repeats as play, play, ad.
            default:
                DataSave.getInstance().saveString("watch", "1");
                if (isYoutube) {
                    startVideo(urlWatch);
                } else {
                    ExoPlayer2Activity.Launch(urlWatch, HomeActivity.this);
                }

                break;
            case "1":
                DataSave.getInstance().saveString("watch", "2");
                if (isYoutube) {
                    startVideo(urlWatch);
                } else {
                    ExoPlayer2Activity.Launch(urlWatch, HomeActivity.this);
                }

                break;
            case "2":
                DataSave.getInstance().saveString("watch", "3");
                if (isYoutube) {
                    startVideo(urlWatch);
                } else {
                    ExoPlayer2Activity.Launch(urlWatch, HomeActivity.this);
                }
                break;
            // The counter is reset before the ad is requested. Playback for this watch then
            // happens only inside loadRewardedVideoAd's callback.
            case "3":
                DataSave.getInstance().saveString("watch", "1");
                loadRewardedVideoAd();
                break;
        }

    }

    /**
     * Shows the rating dialog. No only closes it, so the prompt returns on a later launch. Yes
     * opens the store app through a market URI, falls back to the web page if no app handles that,
     * and saves "rate" so onCreate stops asking.
     */
    public void evaluationApp() {
        final Dialog dialog;
        dialog = new Dialog(HomeActivity.this);
        dialog.setContentView(R.layout.dialog_rate);
        dialog.setCancelable(true);
        // Replaces the dialog's default window background with a transparent one, so only the
        // layout's own views are drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.MyDialogFadeAnimation;

        TextView No = dialog.findViewById(R.id.No);
        TextView Yes = dialog.findViewById(R.id.Yes);
        No.setOnClickListener(v -> {
            dialog.dismiss();
        });
        Yes.setOnClickListener(v -> {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }

            DataSave.getInstance().saveString("rate", "true");
            dialog.dismiss();
        });


        dialog.show();
    }


    /**
     * Opens the player used when isYoutube is true, passing the id and whatever APIKey the last
     * watchPlayer call left in the field.
     */
    private void startVideo(String urlWatch) {
        Intent intent = new Intent(this, VideoPlayerActivity.class);
        intent.putExtra("video_id", urlWatch);
        intent.putExtra("api_key", APIKey);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Detaches every listener registered by ReadData, ReadDataMovies and getSliderData, so no
        // database callback updates this screen's views after it is destroyed.
        for (Map.Entry<ValueEventListener, DatabaseReference> listener : listeners.entrySet()) {
            listener.getValue().removeEventListener(listener.getKey());
        }
        super.onDestroy();
    }

    /**
     * The callback passed to AdmobAds launches the same player choice watchPlayer makes, reading
     * urlWatch and isYoutube as they are when it runs.
     */
    private void loadRewardedVideoAd() {
        AdmobAds.RewardedAds(this, () -> {
            if (isYoutube) {
                startVideo(urlWatch);
            } else {
                ExoPlayer2Activity.Launch(urlWatch, this);
            }
        });
    }

}

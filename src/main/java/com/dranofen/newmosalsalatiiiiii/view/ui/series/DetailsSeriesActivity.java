/*
 * Shows the details of the series passed in the launching intent and lists what can be played from
 * it, taken from one of two sources. When the model's isYoutube flag is set, it pages a playlist
 * over Volley, 50 items at a time, as the list scrolls. Otherwise it listens to the Firebase
 * Realtime Database node episodes/<id> under series_turkish and rebuilds the episode list on every
 * change. Playing an item goes through watchPlayer, which advances a stored "watch" counter so
 * that two direct plays with an interstitial are followed by one play gated by a rewarded ad. The
 * static instance set in onCreate lets adapters and the static ad helpers reach the live screen,
 * and onDestroy detaches the database listener and stops the request queue.
 */
package com.dranofen.newmosalsalatiiiiii.view.ui.series;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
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
import com.squareup.picasso.Picasso;
import com.dranofen.newmosalsalatiiiiii.R;
import com.dranofen.newmosalsalatiiiiii.custom.EndlessRecyclerViewScrollListener;
import com.dranofen.newmosalsalatiiiiii.pojo.EpsideoModel;
import com.dranofen.newmosalsalatiiiiii.pojo.SeriesModel;
import com.dranofen.newmosalsalatiiiiii.pojo.VideoModel;
import com.dranofen.newmosalsalatiiiiii.utility.AdmobAds;
import com.dranofen.newmosalsalatiiiiii.utility.Constant;
import com.dranofen.newmosalsalatiiiiii.utility.CustomProgress;
import com.dranofen.newmosalsalatiiiiii.utility.DataSave;
import com.dranofen.newmosalsalatiiiiii.view.ui.Player.ExoPlayer2Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailsSeriesActivity extends AppCompatActivity {

    public static final String TAG = "DetailsSeriesActivity";
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.Year)
    TextView Year;
    @BindView(R.id.nameSeries)
    TextView name;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.txtType)
    TextView txtType;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.banner_container)
    LinearLayout bannerContainer;
    private boolean boolWatch;
    private boolean boolDownload;
    /**
     * Records the source of the last watchPlayer call, so the rewarded-ad callback, which runs
     * later, starts the matching player.
     */
    private boolean IsYoutube;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmerViewContainer;
    @BindView(R.id.seson)
    TextView season;
    @BindView(R.id.title_text)
    TextView titleText;

    /**
     * Static and set from the model in getExtra; every page URL is built from it.
     */
    public static String PLAYLIST_URI = "";
    /**
     * Null until the load callback delivers an ad, and set back to null when the ad shows or fails
     * to load. A non-null value therefore means an ad is ready to show once.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myRef = database.getReference("series_turkish");
    private CustomProgress customProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_series);
        ButterKnife.bind(this);
        AdmobAds.BannerAdsMediumSize(this,bannerContainer);
        MobileAds.initialize(this);

        // Only onCreate starts an interstitial load, so once this ad has been shown, later plays
        // in this screen find mInterstitialAd null.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(),new InterstitialAdLoadCallback(){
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
                        // Dropping the reference once the ad is on screen keeps the same ad object
                        // from being shown a second time.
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


        // Set before any data loads, so the callbacks and the static helpers that call getInstance
        // find this screen.
        instance = this;
        shimmerViewContainer.startShimmer();
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        // Must run before intiToolbar and the branch below, because both read seriesModel and the
        // branch also uses url.
        getExtra();
        DataSave.init(this);
        // Seeds the play counter so that on first use the switch in watchPlayer starts at step
        // one.
        if(!DataSave.getInstance().isKeyExists("watch")){
            DataSave.getInstance().saveString("watch","1");
        }
        intiToolbar();

        if (seriesModel.isYoutube()) {
            setVideoRecycler();
            GET_SERIES_PLAYLIST(url);
        } else {
            GetEpisedo("episodes/"+seriesModel.getId());
        }

    }
    private RequestQueue requestQueue;
    private SeriesModel seriesModel;
    private LinearLayout adView;
    private NativeAdLayout nativeAdLayout;
    private InterstitialAd interstitialAd;
    private NativeAd nativeBannerAd;

    private static DetailsSeriesActivity instance;
    /**
     * Kept so onDestroy can detach the listener from the same path it was added to.
     */
    private ValueEventListener episodesListener;

    public static DetailsSeriesActivity getInstance() {
        return instance;
    }


    /**
     * The listener stays attached until the screen is destroyed, so every change under this path
     * builds a new adapter and list from the full snapshot.
     */
    private void GetEpisedo(String type){
        myRef = database.getReference("series_turkish");
        episodesListener = myRef.child(type).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                List<EpsideoModel> list =new ArrayList<>();
                EpsideoAdapter adapter =new EpsideoAdapter(list,DetailsSeriesActivity.this);
                recycleView.setHasFixedSize(true);
                GridLayoutManager manager = new GridLayoutManager(DetailsSeriesActivity.this,1);
                manager.setOrientation(RecyclerView.VERTICAL);
                recycleView.setLayoutManager(manager);
                recycleView.setAdapter(adapter);

                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    EpsideoModel temp =postSnapshot.getValue(EpsideoModel.class);
                    // The episode id comes from the child key, not from the stored fields.
                    temp.setId(postSnapshot.getKey());
                    list.add(temp);
                    Log.d(TAG, "Value is: " + dataSnapshot.getKey());
                    Log.d(TAG, "Value is: " + postSnapshot.getKey()+"//**//**//**//"+list.size());
                }

                adapter.notifyDataSetChanged();
                // The shimmer is hidden once the first snapshot has been shown, even an empty one.
                shimmerViewContainer.setVisibility(View.GONE);
                shimmerViewContainer.stopShimmer();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Failed to read value
                Log.w(TAG, "Failed to read value.", databaseError.toException());
            }
        });



    }

    /**
     * Reads the Serializable extra under "object" and fills the header views. Any exception, such
     * as missing extras, is printed and the screen is finished.
     */
    private void getExtra() {

        try {
            seriesModel = (SeriesModel) getIntent().getExtras().getSerializable("object");
            name.setText(seriesModel.getName());
            description.setText(seriesModel.getDec());
            Year.setText(seriesModel.getDate());
            Picasso.with(this).load(seriesModel.getImageLink()).placeholder(R.drawable.placeholder).into(image);
            PLAYLIST_URI = seriesModel.getPlayListUri();
            season.setText(seriesModel.getSeason());
            txtType.setText(seriesModel.getTxtType());
            // The first page URL carries the empty initial pageToken; onLoadMore rebuilds it with
            // each later token.
            url = Constant.urlGetPlayList + PLAYLIST_URI + "&key=" + seriesModel.getAPIKEY() + "&pageToken=" + pageToken;
            Log.d(TAG, "onCreate: "+url);
        }catch (Exception e){
            e.printStackTrace();
            finish();
        }

    }


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Blanks the action bar title and puts the series name into titleText instead; the up arrow
     * uses a custom drawable.
     */
    private void intiToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle("");
        titleText.setText(seriesModel.getName());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_black_24dp));
    }

    @Override
    public boolean onSupportNavigateUp() {

        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * The last page URL that was built; a retry reuses the URL passed to GET_SERIES_PLAYLIST.
     */
    private String url = "";
    /**
     * Counts consecutive timeout or no-connection retries; any successful response resets it to
     * zero.
     */
    private int retryCount = 0;
    /**
     * Token for the next page, copied from nextPageToken; it stays empty until a response reports
     * more pages.
     */
    private String pageToken="" ;
    /**
     * Offset of the page being requested, in steps of 50.
     */
    private int totalResults = 0;
    /**
     * True only while the last response reported items beyond totalResults + 50; onLoadMore loads
     * nothing while it is false.
     */
    private boolean isLoad = false;
    private boolean isEnabledWatch = false;
    private List<VideoModel> list;
    private VideoAdapter adapter;

    /**
     * Must run before GET_SERIES_PLAYLIST, because JSON_PARSE_DATA_AFTER_WEBCALL appends to list
     * and notifies adapter.
     */
    private void setVideoRecycler() {
        list = new ArrayList<>();
        adapter = new VideoAdapter(list, this);
        recycleView.setHasFixedSize(true);
        recycleView.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(adapter);
        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {


                // Advances the offset by one page of 50 and requests the page named by the token
                // from the last response.
                if (isLoad) {
                    totalResults += 50;
                    url = Constant.urlGetPlayList + PLAYLIST_URI + "&key=" + seriesModel.getAPIKEY() + "&pageToken=" + pageToken;

                    GET_SERIES_PLAYLIST(url);
                }
            }
        };
        recycleView.addOnScrollListener(scrollListener);
    }

    /**
     * Queues one GET for a page. A JSON response is parsed into the list, and an error is handled
     * according to its Volley type.
     */
    public void GET_SERIES_PLAYLIST(String url) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                // An answer starts the retry count afresh for the next request.
                retryCount = 0;
                JSON_PARSE_DATA_AFTER_WEBCALL(response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // In Volley NoConnectionError extends NetworkError, so this check must come before
                // the NetworkError branch for a missing connection to be retried rather than
                // closing the screen.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {

                    // retry at most twice in a row on timeout or missing connection
                    if (retryCount == 0 || retryCount == 1) {

                        // Retries the url parameter, not the field. The count goes up after
                        // queueing, so counts 0 and 1 allow two retries, and a third consecutive
                        // failure is dropped with no message.
                        GET_SERIES_PLAYLIST(url);
                        retryCount++;

                    }

                } else if (error instanceof AuthFailureError) {

                    // Auth, server, network and parse errors each show a toast naming the type and
                    // close the screen; any other error type is ignored.
                    Toast.makeText(getApplicationContext(), "AuthFailureError", Toast.LENGTH_LONG).show();
                    finish();

                } else if (error instanceof ServerError) {
                    Toast.makeText(getApplicationContext(), "ServerError", Toast.LENGTH_LONG).show();
                    finish();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(getApplicationContext(), "NetworkError", Toast.LENGTH_LONG).show();
                    finish();
                } else if (error instanceof ParseError) {
                    Toast.makeText(getApplicationContext(), "ParseError", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        });

        requestQueue.add(jsonObjectRequest);

    }

    /**
     * Updates the paging state from pageInfo, hides the shimmer, then appends one VideoModel per
     * item in "items" and notifies the adapter once.
     */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(JSONObject jsonObject) {
        JSONArray jsonArray = null;
        try {


            // With 120 total results, the first response checks 0+50 < 120, so isLoad is set.
            // After one scroll the offset is 50 and 100 < 120 keeps loading. After a second scroll
            // the offset is 100 and 150 < 120 fails, so the third page is the last one requested.
            if (totalResults + 50 < jsonObject.getJSONObject("pageInfo").getInt("totalResults")) {

                isLoad = true;

                // nextPageToken is read only when more pages remain.
                pageToken=jsonObject.getString("nextPageToken");

            } else {

                isLoad = false;
            }
            // The first page takes the shimmer placeholder's place.
            shimmerViewContainer.setVisibility(View.GONE);
            shimmerViewContainer.stopShimmer();

            jsonArray = jsonObject.getJSONArray("items");
            Log.d(TAG, "JSON_PARSE_DATA_AFTER_WEBCALL: "+jsonArray.toString());

        } catch (JSONException e) {

            e.printStackTrace();
        }
        for (int i = 0; i < Objects.requireNonNull(jsonArray).length(); i++) {

            VideoModel video = new VideoModel();
            // An item missing snippet, thumbnails, resourceId or any of the fields read is
            // skipped, and the remaining items are still added.
            try {

                JSONObject jsonsnippet = jsonArray.getJSONObject(i).getJSONObject("snippet");
                JSONObject images = jsonsnippet.getJSONObject("thumbnails");
                JSONObject resourceId = jsonsnippet.getJSONObject("resourceId");


                video.setTitle(jsonsnippet.getString("title"));
                video.setDescription(jsonsnippet.getString("description"));
                video.setVideoId(resourceId.getString("videoId"));
                // Only the medium thumbnail URL is kept.
                video.setImg(images.getJSONObject("medium").getString("url"));
                list.add(video);

            } catch (JSONException e) {

                e.printStackTrace();

            }
        }



        adapter.notifyDataSetChanged();

    }



    /**
     * Opens VideoPlayerActivity with the video id and the series' API key as extras.
     */
    private void startVideo(String key) {

        Intent intent = new Intent(DetailsSeriesActivity.this, VideoPlayerActivity.class);
        intent.putExtra("video_id", key);
        intent.putExtra("api_key", seriesModel.getAPIKEY());
        startActivity(intent);


        // The activity opens the player first and then shows the interstitial if one is loaded,
        // dropping it at once so that watchPlayer does not show it again.
        if (mInterstitialAd != null) {

            mInterstitialAd.show(DetailsSeriesActivity.this);
            mInterstitialAd = null;
        } else {
            Log.e("AdPending", "Ad is not ready yet!");

        }

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Shares plain text that ends with the app's store page, built from the package name; any
        // exception is caught and the menu call goes on.
        if (item.getItemId() == R.id.Share) {

            try {
                String PackageName = getPackageName();
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, "تطبيق مسلسلات تركية");
                String sAux = "\nحمل الأن تطبيق مسلسلات تركية لمشاهدة أحدث المسلسلات التركية  \n\n";
                sAux = sAux + "http://play.google.com/store/apps/details?id=" + PackageName;
                i.putExtra(Intent.EXTRA_TEXT, sAux);
                startActivity(Intent.createChooser(i, "شاركه عبر :"));
            } catch (Exception e) {

                e.toString();
            }


        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * Kept from the last watchPlayer call because the rewarded-ad callback reads them instead of
     * the arguments. A null argument leaves the earlier value in place.
     */
    String urlWatch,urlVideoWatch;

    /**
     * IsYoutube picks which argument is used: video for the YouTube path, model for the direct
     * player. The other argument may be null.
     */
    public void watchPlayer(EpsideoModel model, boolean IsYoutube,VideoModel video) {

        if (model != null) {
            this.urlWatch =model.getUrlWatch();
        }
        if (video != null) {

            this.urlVideoWatch =video.getVideoId();
        }


        this.IsYoutube = IsYoutube;
        this.boolDownload = false;
        this.boolWatch = true;


        // "watch" cycles 1 -> 2 -> 3 -> 1; the third step plays after a rewarded ad
        switch (DataSave.getInstance().getString("watch")) {

            // Steps one and two play at once and then show a ready interstitial. On the YouTube
            // path startVideo has already shown and cleared the ad, so this check shows one only
            // after ExoPlayer2Activity.Launch.
            case "1":
                DataSave.getInstance().saveString("watch","2");

                if (IsYoutube) {
                    startVideo(video.getVideoId());
                } else {

                    ExoPlayer2Activity.Launch(model.getUrlWatch(), this);

                }

                if (mInterstitialAd != null) {

                    mInterstitialAd.show(this);
                } else {
                    Log.e("AdPending", "Ad is not ready yet!");

                }

                break;
            case "2":
                DataSave.getInstance().saveString("watch","3");
                if (IsYoutube) {
                    startVideo(video.getVideoId());
                } else {

                    ExoPlayer2Activity.Launch(model.getUrlWatch(), this);

                }

                if (mInterstitialAd != null) {

                    mInterstitialAd.show(this);
                } else {
                    Log.e("AdPending", "Ad is not ready yet!");

                }
                break;
            // The counter is reset before the rewarded ad is requested, so the next play starts
            // the cycle again. This play starts only from the ad's callback.
            case "3":
                DataSave.getInstance().saveString("watch","1");
                loadRewardedVideoAd();

                break;

            // Any other stored value resets the counter to 1 and plays as in step one.
            default:
                DataSave.getInstance().saveString("watch","1");
                if (IsYoutube) {
                    startVideo(video.getVideoId());
                } else {

                    ExoPlayer2Activity.Launch(model.getUrlWatch(), this);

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
     * Passes a callback to AdmobAds.RewardedAds. The callback reads IsYoutube, urlVideoWatch and
     * urlWatch as they are when it runs.
     */
    private void loadRewardedVideoAd() {
        AdmobAds.RewardedAds(this, () -> {
            if (IsYoutube) {
                startVideo(urlVideoWatch);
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
        // The path must match the one GetEpisedo listened on. The listener is null for YouTube
        // series, which never attach one.
        if (episodesListener != null) {
            myRef.child("episodes/" + seriesModel.getId()).removeEventListener(episodesListener);
        }
        // Stops the queue's dispatchers, so no further queued page requests are processed.
        requestQueue.stop();
        super.onDestroy();
    }
    /**
     * Static so callers can reach it without a reference, but it needs the live instance set in
     * onCreate. Loads a com.facebook.ads interstitial with the ad id from resources and shows it
     * as soon as it loads.
     */
    public static void interialAds(final EpsideoModel temp) {
        InterstitialAd interstitialAd = new InterstitialAd(DetailsSeriesActivity.getInstance(), getInstance().getResources().getString(R.string.ads_interstitial));
        InterstitialAdListener  mInterstitialAdListener =  new  InterstitialAdListener () {

            @Override
            public  void  onInterstitialDisplayed(Ad ad) {
                Log.d("checkIsAds", " :: onInterstitialDisplayed");
            }

            @Override
            public  void  onInterstitialDismissed(Ad ad) {
                // Closing the ad without a click plays nothing.
                Log.d("checkIsAds", " :: onInterstitialDismissed");



            }

            @Override
            public  void  onError(Ad ad, com.facebook.ads.AdError adError) {
                Log.d("checkIsAds", " :: onError");

                // A failed load still plays the episode. The call goes through watchPlayer, so it
                // also advances the watch counter.
                DetailsSeriesActivity.getInstance().watchPlayer(temp, false,null);



            }

            @Override
            public  void  onAdLoaded(Ad ad) {
                Log.d("checkIsAds", " :: onAdLoaded");
                interstitialAd.show();




            }

            @Override
            public  void  onAdClicked(Ad ad) {
                Log.d("checkIsAds::TAG true", "checkIsAds: Cons :: onAdClicked");
                DataSave.getInstance().saveInt(Constant.KEY_ADS,1);
                // A click first stores 1 under Constant.KEY_ADS, then plays the episode through
                // watchPlayer.
                DetailsSeriesActivity.getInstance().watchPlayer(temp, false,null);


            }

            @Override
            public  void  onLoggingImpression(Ad ad) {
                Log.d("checkIsAds", " :: onLoggingImpression");
            }
        };
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(mInterstitialAdListener).build());
    }

    /**
     * Asks before showing an ad. No only closes the dialog; Yes starts interialAds for this
     * episode and closes it, and playback then follows from the ad callbacks.
     */
    public static void dialogShowAds(EpsideoModel temp){
        final Dialog dialog = new Dialog(DetailsSeriesActivity.getInstance());
        dialog.setContentView(R.layout.dialog_show_ads);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.MyDialogFadeAnimation;
        TextView No = dialog.findViewById(R.id.No);
        TextView Yes = dialog.findViewById(R.id.Yes);
        No.setOnClickListener(view -> {
            dialog.dismiss();
        });

        Yes.setOnClickListener(view -> {
            interialAds(temp);
            dialog.dismiss();
        });



        dialog.show();
    }


}

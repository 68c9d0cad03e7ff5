/*
 * Plays one YouTube video chosen by the launching Intent, with an Audience Network interstitial
 * and an AdMob medium banner around it. onCreate binds the banner container through ButterKnife,
 * starts loading the interstitial, places the banner, reads the "video_id" and "api_key" extras,
 * and queues playback for when the player reports ready. VIDEO_ID is static, so it is shared by
 * all instances and holds the last id opened. Leaving with back shows the interstitial if one is
 * loaded, onDestroy releases the player, and orientation changes resize the player view.
 */
package com.dranofen.newmosalsalatiiiiii.view.ui.series;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.dranofen.newmosalsalatiiiiii.R;
import com.dranofen.newmosalsalatiiiiii.utility.AdmobAds;

public class VideoPlayerActivity extends YouTubeBaseActivity
{


    public  String API_KEY="";
    /**
     * Static, so every instance reads the same value; onCreate overwrites it from the Intent
     * before the player's onReady callback reads it.
     */
    public static String VIDEO_ID = "";
    YouTubePlayerView youTubePlayerView;

    @BindView(R.id.banner_container)
    LinearLayout bannerContainer;
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        // Must follow setContentView, because binding looks up banner_container in the inflated
        // layout; bannerContainer stays null until then, and the banner call below needs it.
        ButterKnife.bind(this);

        // Initializes the Audience Network SDK before the interstitial is built and loaded.
        AudienceNetworkAds.initialize(this);

        interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");
        // The listener is handed to the ad's load below, so onAdLoaded shows the ad.
        InterstitialAdListener interstitialAdListener=new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                interstitialAd.show();

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };



        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

        AdmobAds.BannerAdsMediumSize(this, bannerContainer);

        // Both values come from the launching Intent's extras; getStringExtra gives null when a
        // key is absent.
        VIDEO_ID=getIntent().getStringExtra("video_id");
        API_KEY=getIntent().getStringExtra("api_key");

        youTubePlayerView = findViewById(R.id.youtube_player_view);

        // Playback waits for onReady, since the YouTubePlayer object is only handed over there;
        // the video starts at offset 0 seconds.
        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener()
        {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
              youTubePlayer.loadVideo(VIDEO_ID,0);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The isAdLoaded check keeps a back press from showing an ad that is still loading or
        // failed; the activity finishes through super either way.
        if (interstitialAd.isAdLoaded()){
            interstitialAd.show();
        }


        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Frees the player's resources when the activity is destroyed, before super.onDestroy
        // runs.
        youTubePlayerView.release();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Landscape stretches the player to fill its parent and portrait returns it to wrap
        // content; any other orientation value leaves the size as it was.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            youTubePlayerView.matchParent();
        }
        else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            youTubePlayerView.wrapContent();
        }
    }
}

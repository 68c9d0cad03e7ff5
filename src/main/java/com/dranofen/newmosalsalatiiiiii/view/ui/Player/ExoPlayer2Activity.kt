/*
 * Plays one video from a URL passed in the launching intent with ExoPlayer, while showing a
 * Facebook interstitial and an AdMob banner, and lets the user lock the controls or switch to
 * landscape full screen. Launch puts the URL into the intent, and onCreate reads it, builds the
 * player in preparePlayer, then binds the views and attaches the lock and full-screen click
 * handlers. Lock and full-screen state live in the companion object, so onBackPressed and both
 * click handlers read and flip the same flags. Lifecycle callbacks pause or stop the player and,
 * on return, replay and re-prepare it.
 */
package com.dranofen.newmosalsalatiiiiii.view.ui.Player

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.dranofen.newmosalsalatiiiiii.R

import kotlin.jvm.JvmStatic

class ExoPlayer2Activity : AppCompatActivity() {
    private var exoPlayer: ExoPlayer? = null
    private var playbackPosition: Long = 0
    private var playWhenReady = true
    var url = ""
    private lateinit var imageViewFullScreen: ImageView
    private lateinit var imageViewLock: ImageView
    private lateinit var linearLayoutControlUp: LinearLayout
    private lateinit var linearLayoutControlBottom: LinearLayout
    private var progressBar: ProgressBar? = null
    private var interstitialAd: com.facebook.ads.InterstitialAd? = null
    private var mInterstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd? = null
    var adView: AdView? = null
    var adsBannerStartApp: LinearLayout? = null
    var adContainer: LinearLayout? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exo_player2)
        // A new screen starts unlocked and out of full screen; a recreated one keeps both.
        if (savedInstanceState == null) {
            isLock = false
            isFullScreen = false
        }
        // The interstitial is requested as soon as the screen is created; its listener below
        // decides when it appears.
        interstitialAd = InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID")

        val interstitialAdListener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {
                // Interstitial ad displayed callback

            }

            override fun onInterstitialDismissed(ad: Ad) {
                // Interstitial dismissed callback

            }

            override fun onError(ad: Ad, adError: AdError) {
                // Ad error callback
            }

            override fun onAdLoaded(ad: Ad) {
                // Interstitial ad is loaded and ready to be displayed
                interstitialAd!!.show();
            }

            override fun onAdClicked(ad: Ad) {
                // Ad clicked callback
            }

            override fun onLoggingImpression(ad: Ad) {
                // Ad impression logged callback
            }
        }

        interstitialAd!!.loadAd(interstitialAd!!.buildLoadAdConfig().withAdListener(interstitialAdListener).build())

        // Keep the screen on
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val player = findViewById<PlayerView>(R.id.player)

        // The banner is built in code as a medium rectangle and placed in banner_container, the
        // same container the full-screen toggle hides and shows.
        MobileAds.initialize(this) {}
        val bannerView = AdView(this)
        adView = bannerView
        bannerView.setAdSize(AdSize.MEDIUM_RECTANGLE)
        bannerView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID")
        adContainer = findViewById(R.id.banner_container)
        adContainer!!.addView(bannerView)
        val adRequest = AdRequest.Builder().build()
        bannerView.loadAd(adRequest)

        val extras = intent.extras
        // If there are no extras or no "url" key, calling toString on the null result gives the
        // text "null", which then becomes the media URI.
        url = extras?.getString("url").toString()

        // The lock and full-screen handlers use the view fields that setFindViewById assigns, so
        // they must be attached after it.
        preparePlayer(player)
        setFindViewById()
        setLockScreen()
        setFullScreen()
    }

    private fun setFindViewById() {
        imageViewFullScreen = findViewById(R.id.imageViewFullScreen)
        imageViewLock = findViewById(R.id.imageViewLock)
        linearLayoutControlUp = findViewById(R.id.linearLayoutControlUp)
        linearLayoutControlBottom = findViewById(R.id.linearLayoutControlBottom)
        progressBar = findViewById(R.id.progressBar)
    }

    private fun preparePlayer(player: PlayerView) {
        // Both seek buttons jump by MILLIS, so one press moves 5000 ms, that is five seconds.
        exoPlayer = ExoPlayer.Builder(this)
            .setSeekBackIncrementMs(MILLIS)
            .setSeekForwardIncrementMs(MILLIS)
            .build()

        exoPlayer?.apply {
            // Inside apply this name resolves to the player's own property, because the player is
            // the innermost receiver; the later assignment copies the activity's field.
            playWhenReady = true
            player.player = exoPlayer
            setMediaSource(
                ProgressiveMediaSource.Factory(DefaultHttpDataSource.Factory())
                    .createMediaSource(MediaItem.fromUri(url))
            )
            // Nothing in this class assigns playbackPosition, so playback starts at 0.
            seekTo(playbackPosition)
            exoPlayer!!.playWhenReady = this@ExoPlayer2Activity.playWhenReady
            prepare()
            Log.d("TAG", "preparePlayer: " + exoPlayer!!.isPlaying)
        }
        // This first listener hides the progress bar on every state change, both when the player
        // becomes ready and in every other state.
        exoPlayer!!.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    ExoPlayer.STATE_READY -> {
                        progressBar!!.visibility = View.GONE
                    }
                    else -> {
                        progressBar!!.visibility = View.GONE
                    }
                }
            }
        })


    }

    /**
     * INVISIBLE hides both control bars but keeps their layout space, so nothing shifts when they
     * come back.
     */
    private fun lockScreen(isLock: Boolean) {
        if (isLock) {
            linearLayoutControlUp.visibility = View.INVISIBLE
            linearLayoutControlBottom.visibility = View.INVISIBLE
        } else {
            linearLayoutControlUp.visibility = View.VISIBLE
            linearLayoutControlBottom.visibility = View.VISIBLE
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setLockScreen() {
        // The icon shows the state being entered: if the screen is unlocked (false), a click sets
        // the lock icon, flips the flag to true and hides the controls.
        imageViewLock.setOnClickListener {
            if (isLock) {
                imageViewLock.setImageDrawable(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.ic_baseline_lock_open
                    )
                )
            } else {
                imageViewLock.setImageDrawable(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.ic_baseline_lock
                    )
                )
            }
            isLock = !isLock
            lockScreen(isLock)

        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setFullScreen() {
        imageViewFullScreen.setOnClickListener {
            // Example: in portrait the flag is false, so a click shows the exit icon, turns to
            // sensor landscape and removes the banner; the next click reverses all three.
            if (isFullScreen) {
                imageViewFullScreen.setImageDrawable(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.ic_baseline_fullscreen
                    )
                )
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                adContainer!!.visibility = View.VISIBLE

            } else {
                imageViewFullScreen.setImageDrawable(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.ic_baseline_fullscreen_exit
                    )
                )
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                adContainer!!.visibility = View.GONE
            }
            // The flag flips only after the branch has run, so each branch tests the state from
            // before the click.
            isFullScreen = !isFullScreen
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // While locked, back is swallowed entirely and no interstitial is shown.
        if (isLock) {
            return
        }
        // In full screen, back replays the full-screen button click, returning to portrait and
        // showing the banner instead of leaving.
        if (isFullScreen) {
            imageViewFullScreen.performClick()
        } else {
            super.onBackPressed()
        }

        // This runs after either branch, so a loaded interstitial can appear on leaving full
        // screen as well as on leaving the screen.
        if (interstitialAd!!.isAdLoaded) {
            interstitialAd!!.show()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping sends the player back to idle, which is why onRestart and onResume call prepare
        // again before playback can resume.
        exoPlayer?.stop()
    }

    override fun onDestroy() {
        // The banner and the player are freed before the superclass tears down the activity.
        adView?.destroy()
        exoPlayer?.release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // play only sets the player to start once ready; the following prepare reloads the media
        // if onStop had stopped it.
        exoPlayer?.apply {
            play()
            prepare()
        }

        // Every resume adds one more listener, and earlier ones stay attached. This one shows the
        // progress bar in any state except ready.
        exoPlayer!!.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    ExoPlayer.STATE_READY -> {
                        progressBar!!.visibility = View.GONE
                    }
                    else -> {
                        progressBar!!.visibility = View.VISIBLE
                    }
                }
            }
        })

    }

    override fun onRestart() {
        super.onRestart()
        // Returning from the stopped state runs onRestart and then onResume, so play and prepare
        // run twice and two more listeners are added each time.
        exoPlayer?.apply {
            play()
            prepare()
        }

        exoPlayer!!.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    ExoPlayer.STATE_READY -> {
                        progressBar!!.visibility = View.GONE
                    }
                    else -> {
                        progressBar!!.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Pausing keeps the loaded media and the position, so onResume can continue without
        // seeking.
        exoPlayer?.pause()
    }


    companion object {

        private const val URL =
            "https://commondatastorage.googleapis.com/gtv-videos-bucket/sample/BigBuckBunny.mp4"


        private const val MILLIS: Long = 5000
        /**
         * Kept in the companion, so lock and full-screen state outlive a recreated activity;
         * onCreate clears both for a new screen.
         */
        var isLock = false
        var isFullScreen = false

        @JvmStatic
        fun Launch(UrlWatch: String, context: Context) {
            val intent = Intent(context, ExoPlayer2Activity::class.java)
            intent.putExtra("url", UrlWatch)
            intent.putExtra("title", UrlWatch)
            context.startActivity(intent)
        }

    }
}

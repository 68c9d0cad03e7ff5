/*
 * Plays one media URL full screen with ExoPlayer. Launch packs the URL into an intent. onCreate
 * binds the layout, wires an orientation toggle button, looks up the player view and then builds
 * the player from the "url" extra. onStart and onResume install a listener that hides the system
 * bars again whenever they reappear. The toggle button and the isLANDSCAPE flag share state, so
 * the flag is flipped together with each requested orientation.
 */
package com.dranofen.newmosalsalatiiiiii.view.ui.Player;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.InterstitialAd;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.dranofen.newmosalsalatiiiiii.R;

public class PlayerActivity extends AppCompatActivity {

    // Create a instance variable for the player
    private SimpleExoPlayer player;
    private InterstitialAd interstitialAd;
    private PlayerView playerView;


    private Button btnChangeScreen;
    @BindView(R.id.banner_container)
    LinearLayout bannerContainer;
    /**
     * Starts this screen for the given URL. The same string goes into both the "url" and "title"
     * extras, and only "url" is read back in onCreate.
     */
    public static void Launch(String url, Context context) {

        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", url);
        context.startActivity(intent);
    }

    /**
     * Starts true, so the first tap on the toggle button requests portrait and the next requests
     * landscape, alternating from then on.
     */
    boolean isLANDSCAPE = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        // Fills the @BindView field bannerContainer through the binding class, after
        // setContentView has inflated the layout it searches.
        ButterKnife.bind(PlayerActivity.this);
        btnChangeScreen = findViewById(R.id.btnChangeScreen);
        btnChangeScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    isLANDSCAPE = false;
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    isLANDSCAPE = true;
                }
            }
        });
        // Must run before initializePlayer, which attaches the player to playerView and would fail
        // while that field is still null.
        initializeViews();
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        initializePlayer(url);
    }

    @Override
    protected void onStart() {
        super.onStart();
        updateUI();
    }

    /**
     * Only registers the listener and does not set the flags itself, so immersive mode takes
     * effect when the bars next become visible with FULLSCREEN cleared. A view keeps a single such
     * listener, so calling this from both onStart and onResume replaces it rather than stacking
     * copies.
     */
    public void updateUI() {
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener
                (visibility -> {
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    }
                });
    }

    /**
     * The media item is set and playWhenReady is turned on before prepare, so playback begins as
     * soon as the player has buffered the URL.
     */
    private void initializePlayer(final String link) {
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(link));
        player.setPlayWhenReady(true);
        player.prepare();
    }

    private void initializeViews() {
        playerView = findViewById(R.id.player_view);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUI();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


}

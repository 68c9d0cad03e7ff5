/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer), which no registry here serves:
 * the player keeps its media item and play state, and prepare() reports STATE_READY to its
 * listeners on the main looper; nothing is decoded or drawn.
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements ExoPlayer {

    private final List<Listener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaItem mediaItem;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;

    SimpleExoPlayer() {
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void setMediaSource(MediaSource mediaSource) {
        setMediaItem(mediaSource.getMediaItem());
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public MediaItem getCurrentMediaItem() {
        return mediaItem;
    }

    /**
     * The position is ignored in this stub, unlike ExoPlayer, which seeks to it.
     */
    @Override
    public void seekTo(long positionMs) {
    }

    /**
     * Goes straight to STATE_READY, with no STATE_BUFFERING in between as in ExoPlayer, and only
     * once a media item is set; otherwise the state does not change.
     */
    @Override
    public void prepare() {
        if (mediaItem != null) setPlaybackState(STATE_READY);
    }

    @Override
    public void play() {
        playWhenReady = true;
    }

    @Override
    public void pause() {
        playWhenReady = false;
    }

    @Override
    public void stop() {
        setPlaybackState(STATE_IDLE);
    }

    /** Stops for good: the player goes idle and tells its listeners no more. */
    @Override
    public void release() {
        playbackState = STATE_IDLE;
        listeners.clear();
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    private void setPlaybackState(int state) {
        if (state == playbackState) return;
        playbackState = state;
        handler.post(() -> {
            for (Listener listener : new ArrayList<>(listeners)) listener.onPlaybackStateChanged(state);
        });
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }
}

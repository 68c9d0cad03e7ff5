/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer), which no registry here serves.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.source.MediaSource;

public interface ExoPlayer extends Player {

    void setMediaSource(MediaSource mediaSource);

    class Builder {
        public Builder(Context context) {
        }

        /**
         * Both seek increments are ignored in this stub, unlike ExoPlayer, which uses them for
         * seekBack and seekForward.
         */
        public Builder setSeekBackIncrementMs(long seekBackIncrementMs) {
            return this;
        }

        public Builder setSeekForwardIncrementMs(long seekForwardIncrementMs) {
            return this;
        }

        public ExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }
}

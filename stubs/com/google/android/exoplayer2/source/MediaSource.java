/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer), which no registry here serves.
 */
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

public interface MediaSource {

    MediaItem getMediaItem();
}

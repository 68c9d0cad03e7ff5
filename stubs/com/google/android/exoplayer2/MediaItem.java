/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer), which no registry here serves.
 */
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem {

    /**
     * Holds only the URI here; the library's configuration also carries MIME type and more.
     */
    public final LocalConfiguration localConfiguration;

    private MediaItem(Uri uri) {
        localConfiguration = new LocalConfiguration(uri);
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem(Uri.parse(uri));
    }

    public static final class LocalConfiguration {
        public final Uri uri;

        private LocalConfiguration(Uri uri) {
            this.uri = uri;
        }
    }
}

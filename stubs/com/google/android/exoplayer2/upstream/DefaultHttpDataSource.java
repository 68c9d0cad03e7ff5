/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer), which no registry here serves:
 * nothing is fetched.
 */
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSource {

    public static final class Factory {
    }
}

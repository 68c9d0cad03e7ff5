package com.dranofen.newmosalsalatiiiiii.utility;

public class Constant {

    /**
     * The ad unit ids come from the remote settings: SplashActivity stores them before HomeActivity
     * opens.
     */
    public static String adMobBannerId = "";
    public static String adMobInterstitialId = "";
    public static String adMobRewarded = "";

    /**
     * DataSave key of the episode tap counter.
     */
    public static final String KEY_ADS = "KEY_ADS";

    /**
     * YouTube Data API playlistItems, 50 a page; the playlist id, "&key=" and "&pageToken=" are
     * appended.
     */
    public static String urlGetPlayList = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&maxResults=50&playlistId=";
}

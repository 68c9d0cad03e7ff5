/*
 * Builds AdMob ads from the unit ids in Constant: each banner call creates a new AdView, adds it
 * to the given container and requests an ad, and the rewarded call holds a playback Runnable
 * behind an ad. Nothing is cached, so every call makes a fresh view or request.
 */
package com.dranofen.newmosalsalatiiiiii.utility;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdmobAds {

    public static void BannerAds(Context context, ViewGroup container) {
        loadBanner(context, container, AdSize.BANNER);
    }

    public static void BannerAdsMediumSize(Context context, ViewGroup container) {
        loadBanner(context, container, AdSize.MEDIUM_RECTANGLE);
    }

    /**
     * The view is added before its request starts, so it stays in the container even when no ad
     * fills it; calling twice adds two banners.
     */
    private static void loadBanner(Context context, ViewGroup container, AdSize adSize) {
        AdView adView = new AdView(context);
        adView.setAdSize(adSize);
        adView.setAdUnitId(Constant.adMobBannerId);
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads a rewarded ad with Constant.adMobRewarded and shows it; play runs once the reward is
     * earned, or at once when no ad loads.
     */
    public static void RewardedAds(Activity activity, Runnable play) {
        RewardedAd.load(activity, Constant.adMobRewarded, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                // play runs from the reward callback only, so an ad closed before its reward is
                // earned never runs it.
                rewardedAd.show(activity, rewardItem -> play.run());
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                play.run();
            }
        });
    }
}

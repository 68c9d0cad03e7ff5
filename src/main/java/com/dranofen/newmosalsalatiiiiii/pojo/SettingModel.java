/*
 * Read-only holder of the remote settings record; its three ad ids become Constant's ad unit
 * fields, which AdmobAds reads each time it builds a banner or rewarded request.
 */
package com.dranofen.newmosalsalatiiiiii.pojo;

/**
 * The app's remote settings, read from "Setting/مسلسلات تركية تو".
 */
public class SettingModel {

    private String nameApp;
    private boolean open;
    private String newUrl;
    private String bannerId;
    private String interstitialId;
    private String rewardedId;

    public String getNameApp() {
        return nameApp;
    }

    public boolean isOpen() {
        return open;
    }

    public String getNewUrl() {
        return newUrl;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getInterstitialId() {
        return interstitialId;
    }

    public String getRewardedId() {
        return rewardedId;
    }
}

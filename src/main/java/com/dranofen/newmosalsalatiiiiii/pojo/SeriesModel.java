/*
 * Holds one series for the rows, slider and details screen; apart from setId the class only reads
 * its fields, so each keeps the value it was built with.
 */
package com.dranofen.newmosalsalatiiiiii.pojo;

import java.io.Serializable;

/**
 * A series; Serializable, since it travels to the details screen in an Intent.
 */
public class SeriesModel implements Serializable {

    private String id;
    private String name;
    private String dec;
    private String date;
    private String imageLink;
    private String season;
    private String txtType;
    private boolean youtube;
    /**
     * For youtube series, the playlist id whose videos the details screen lists in place of
     * episodes.
     */
    private String playListUri;
    /**
     * Sent as the api_key extra with each playlist video played.
     */
    private String APIKEY;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getDec() {
        return dec;
    }

    public String getDate() {
        return date;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getSeason() {
        return season;
    }

    public String getTxtType() {
        return txtType;
    }

    public boolean isYoutube() {
        return youtube;
    }

    public String getPlayListUri() {
        return playListUri;
    }

    public String getAPIKEY() {
        return APIKEY;
    }
}

package com.dranofen.newmosalsalatiiiiii.pojo;

/**
 * A film; urlWatch is a YouTube video id when youtube is set, else the address of the video.
 */
public class MoviesModel {

    private String id;
    private String name;
    private String dec;
    private String date;
    private String imageLink;
    private String urlWatch;
    private boolean youtube;
    private String APIKEY;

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

    public String getUrlWatch() {
        return urlWatch;
    }

    public boolean isYoutube() {
        return youtube;
    }

    public String getAPIKEY() {
        return APIKEY;
    }
}

/*
 * Mutable holder of one playlist video, filled through its setters and handed to the list and to
 * HomeActivity.watchPlayer.
 */
package com.dranofen.newmosalsalatiiiiii.pojo;

/**
 * A video of a YouTube playlist.
 */
public class VideoModel {

    private String title;
    private String description;
    /**
     * Sent as the video_id extra when the video is played, the only field playback needs.
     */
    private String videoId;
    private String img;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}

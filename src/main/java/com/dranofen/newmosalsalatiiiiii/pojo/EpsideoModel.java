package com.dranofen.newmosalsalatiiiiii.pojo;

/**
 * An episode of a series, read from "episodes/<series id>".
 */
public class EpsideoModel {

    private String id;
    private String name;
    private String urlWatch;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getUrlWatch() {
        return urlWatch;
    }
}

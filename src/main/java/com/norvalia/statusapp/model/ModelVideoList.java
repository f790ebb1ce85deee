/*
 * Gson model of one video entry: id, title, thumbnail, zip and preview URLs, pixel size and
 * hot/new flags, each read from the snake_case key named in its @SerializedName. It is
 * Serializable, so it can be put in an Intent or Bundle.
 */
package com.norvalia.statusapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelVideoList implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("thumb_url")
    private String thumbUrl;
    @Expose
    @SerializedName("zip_url")
    private String zipUrl;
    /**
     * The bare zip file name, kept before zipUrl is prefixed with its base path.
     */
    private String zip;
    @Expose
    @SerializedName("video_url")
    private String videoUrl;
    /**
     * Pixel size; stays 0 when the key is absent from the JSON.
     */
    @Expose
    @SerializedName("height")
    private int height;
    @Expose
    @SerializedName("width")
    private int width;
    @Expose
    @SerializedName("is_hot")
    private boolean isHot;
    @Expose
    @SerializedName("is_new")
    private boolean isNew;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    /**
     * Only the three URL fields and zip have setters; id, title, size and the flags come from JSON
     * alone.
     */
    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public boolean getIsHot() {
        return isHot;
    }

    public boolean getIsNew() {
        return isNew;
    }
}

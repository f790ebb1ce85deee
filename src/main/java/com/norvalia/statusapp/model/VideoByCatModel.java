/*
 * Gson model of a video-list response: the top-level "data" object holds base paths for
 * thumbnails, zips and videos, plus the page's entries under a second "data" key.
 */
package com.norvalia.statusapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VideoByCatModel {

    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @Expose
        @SerializedName("thumb_path")
        private String thumbPath;
        @Expose
        @SerializedName("zip_path")
        private String zipPath;
        @Expose
        @SerializedName("video_path")
        private String videoPath;
        /**
         * Stays null, not empty, when the response has no inner "data" key.
         */
        @Expose
        @SerializedName("data")
        private ArrayList<ModelVideoList> data = null;

        public String getThumbPath() {
            return thumbPath;
        }

        public String getZipPath() {
            return zipPath;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public ArrayList<ModelVideoList> getData() {
            return data;
        }
    }
}

/*
 * Holds a name, a video path and two JSONArray values, all set once by the constructor, with
 * getters for the path and both arrays.
 */
package com.norvalia.statusapp.model;

import org.json.JSONArray;

public class VideoJsonData {
    private JSONArray PostFix;
    private JSONArray PreFix;
    private String Name;
    private String VideoPath;

    public VideoJsonData(String name, String videoPath, JSONArray preFix, JSONArray postFix) {
        this.Name = name;
        this.VideoPath = videoPath;
        this.PreFix = preFix;
        this.PostFix = postFix;
    }

    public JSONArray getPostFix() {
        return this.PostFix;
    }

    public JSONArray getPreFix() {
        return this.PreFix;
    }

    public String getVideoPath() {
        return this.VideoPath;
    }
}

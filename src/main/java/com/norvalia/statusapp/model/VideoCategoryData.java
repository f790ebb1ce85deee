/*
 * Gson model of one category: numeric id, display name and the value of the "image" key, held in
 * imageUrl. It is Serializable, so it can be put in an Intent or Bundle.
 */
package com.norvalia.statusapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoCategoryData implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * A file name under the category image path.
     */
    @Expose
    @SerializedName("image")
    private String imageUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}

/*
 * Gson model for a response envelope holding a "success" code, a "message" and a "data" object,
 * which in turn carries a category image path and a list of VideoCategoryData. @Expose matters
 * only to a Gson built with excludeFieldsWithoutExposeAnnotation.
 */
package com.norvalia.statusapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VideoDataModel {

    @Expose
    @SerializedName("data")
    private Data data;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("success")
    private Integer success;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

    public class Data {

        @Expose
        @SerializedName("cat_img_path")
        private String catImgPath;
        @Expose
        @SerializedName("data")
        private ArrayList<VideoCategoryData> data = null;

        public String getCatImgPath() {
            return catImgPath;
        }

        public void setCatImgPath(String catImgPath) {
            this.catImgPath = catImgPath;
        }

        public ArrayList<VideoCategoryData> getData() {
            return data;
        }

        public void setData(ArrayList<VideoCategoryData> data) {
            this.data = data;
        }
    }
}

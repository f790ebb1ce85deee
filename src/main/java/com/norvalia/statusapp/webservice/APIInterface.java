/*
 * Retrofit calls relative to the client's base URL; both POST form fields with app_id, and
 * getVideoByCat also sends page and cat_id as strings.
 */
package com.norvalia.statusapp.webservice;

import com.norvalia.statusapp.model.VideoByCatModel;
import com.norvalia.statusapp.model.VideoDataModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface APIInterface {

    @FormUrlEncoded
    @POST("api/categories")
    Call<VideoDataModel> getAllCategory(@Field("app_id") String appId);

    @FormUrlEncoded
    @POST("api/videos")
    Call<VideoByCatModel> getVideoByCat(@Field("app_id") String appId, @Field("page") String page, @Field("cat_id") String categoryId);
}

/*
 * Gson target for a JSON object whose "templates" array maps to a list of ModelVideoList entries.
 */
package com.norvalia.statusapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelVideoRefactorByCategory {


    @SerializedName("templates")
    private ArrayList<ModelVideoList> TemplatesList;

    public ArrayList<ModelVideoList> getTemplatesList() {
        return TemplatesList;
    }
}

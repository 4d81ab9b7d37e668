/*
 * Gson target for an entry with a title, short and full descriptions, and image strings.
 */
package com.app.take5app.view.data.model.info_detail_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InfoData {

    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("short_desc")
    @Expose
    public String shortDesc;
    @SerializedName("full_desc")
    @Expose
    public String fullDesc;
    /**
     * Remains null whenever the JSON omits "images".
     */
    @SerializedName("images")
    @Expose
    public ArrayList<String> images = null;

}

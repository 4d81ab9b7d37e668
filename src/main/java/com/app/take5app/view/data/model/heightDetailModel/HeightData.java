package com.app.take5app.view.data.model.heightDetailModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HeightData {

    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("short_desc")
    @Expose
    public String shortDesc;
    /**
     * Bound by the full_desc key, so renaming this field leaves the JSON mapping unchanged.
     */
    @SerializedName("full_desc")
    @Expose
    public String fillDesc;
    @SerializedName("images")
    @Expose
    public ArrayList<String> images = null;

}

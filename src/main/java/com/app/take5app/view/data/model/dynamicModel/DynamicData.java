/*
 * Gson target holding a title and a color, both kept as raw strings.
 */
package com.app.take5app.view.data.model.dynamicModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DynamicData {

    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("color")
    @Expose
    public String color;

}

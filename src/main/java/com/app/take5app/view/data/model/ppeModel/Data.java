/*
 * Gson-bound holder for a title and a description, read from the JSON keys of those names.
 */
package com.app.take5app.view.data.model.ppeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("description")
    @Expose
    public String description;

}

/*
 * Title and description that Gson fills from the good_looks_data object inside a PpeBean response.
 */
package com.app.take5app.view.data.model.ppeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoodLooksData {

    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("description")
    @Expose
    public String description;

}

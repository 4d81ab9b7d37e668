/*
 * Gson model of one COSHH detail reply, holding an image string, a title and a description, each
 * read from its JSON key.
 */
package com.app.take5app.view.data.model.coshDetailModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CoshDetailData {

    @SerializedName("image")
    @Expose
    public String image;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("description")
    @Expose
    public String description;

}

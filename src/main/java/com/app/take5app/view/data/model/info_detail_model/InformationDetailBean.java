/*
 * Gson target for a response with an integer status, a message and a nested InfoData object.
 */
package com.app.take5app.view.data.model.info_detail_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InformationDetailBean {

    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public InfoData data;

}

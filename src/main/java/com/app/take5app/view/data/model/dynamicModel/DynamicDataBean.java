/*
 * Gson target for a response with an integer status, a message and a nested DynamicData object.
 */
package com.app.take5app.view.data.model.dynamicModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DynamicDataBean {

    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public DynamicData data;

}

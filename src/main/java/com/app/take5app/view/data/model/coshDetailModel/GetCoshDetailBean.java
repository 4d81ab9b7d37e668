/*
 * Gson target for a response with an integer status, a message and a nested CoshDetailData under
 * "data".
 */
package com.app.take5app.view.data.model.coshDetailModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCoshDetailBean {

    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public CoshDetailData data;

}

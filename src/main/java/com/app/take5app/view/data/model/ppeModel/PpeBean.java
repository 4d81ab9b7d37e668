/*
 * Top-level reply of the think_safe GET request in WebServices. Gson parses it into two nested
 * title and description objects, two message strings and a numeric status.
 */
package com.app.take5app.view.data.model.ppeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PpeBean {

    @SerializedName("ppe_data")
    @Expose
    public PpeData ppeData;
    @SerializedName("good_looks_data")
    @Expose
    public GoodLooksData goodLooksData;
    @SerializedName("ppe_message")
    @Expose
    public String ppeMessage;
    @SerializedName("good_looks_message")
    @Expose
    public String goodLooksMessage;
    @SerializedName("status")
    @Expose
    public Integer status;

}

/*
 * Gson target for a JSON response carrying a status and a message.
 */
package com.app.take5app.view.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgetPassBean {

    /**
     * Integer, not int, so a missing "status" key leaves null rather than 0.
     */
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;

}

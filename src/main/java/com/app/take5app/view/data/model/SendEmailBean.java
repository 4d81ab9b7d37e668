/*
 * Gson target for a JSON response giving a status and a message.
 */
package com.app.take5app.view.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendEmailBean {

    /**
     * Integer allows null when the response omits "status".
     */
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;


}

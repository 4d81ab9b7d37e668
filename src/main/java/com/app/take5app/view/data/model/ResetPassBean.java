/*
 * Gson target for a JSON reply made of a status and a message.
 */
package com.app.take5app.view.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResetPassBean {

    /**
     * Boxed so an absent "status" stays null instead of defaulting to 0.
     */
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;

}

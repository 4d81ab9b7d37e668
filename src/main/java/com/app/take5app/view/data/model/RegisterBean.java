/*
 * Gson target for a JSON response holding a status code and a message.
 */
package com.app.take5app.view.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterBean {


    /**
     * A null Integer here means the JSON had no "status" key.
     */
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;

}

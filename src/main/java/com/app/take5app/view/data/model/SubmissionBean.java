/*
 * Gson target for a JSON response that reports a status and a message.
 */
package com.app.take5app.view.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmissionBean {

    /**
     * A missing "status" key leaves this null rather than 0.
     */
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;

}

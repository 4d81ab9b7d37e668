/*
 * Parsed body of the all_supervisor GET request. It holds a status, a message and a list of
 * SupervisorData entries that stays null if the data key is absent.
 */
package com.app.take5app.view.data.model.supervisor_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SupervisorBean {

    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public List<SupervisorData> data = null;

}

/*
 * Parsed body of the home POST request. It holds a status, a message and the stream list of Stream
 * id and title entries, which is null when the key is absent.
 */
package com.app.take5app.view.data.model.uniqueNumModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetBusinessBean {

    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("stream")
    @Expose
    public ArrayList<Stream> stream = null;

}

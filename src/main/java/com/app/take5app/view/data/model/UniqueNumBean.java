/*
 * Gson target for a JSON response with a status and a string from "unique_no".
 */
package com.app.take5app.view.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UniqueNumBean {

    /**
     * Boxed, so an absent "status" reads as null.
     */
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("unique_no")
    @Expose
    public String uniqueNo;

}

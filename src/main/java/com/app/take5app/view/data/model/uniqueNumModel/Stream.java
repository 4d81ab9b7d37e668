/*
 * An id and title pair mapped by Gson, also used for RiskAssessmentBean's likehood and severity
 * lists.
 */
package com.app.take5app.view.data.model.uniqueNumModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Stream {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("title")
    @Expose
    public String title;

    /**
     * Builds an entry locally from a title alone, leaving id null.
     */
    public Stream(String title){
        this.title = title;
    }

}

/*
 * An id and title pair that Gson maps from the JSON keys of those names.
 */
package com.app.take5app.view.data.model.riskAssessmentModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeverityDatum {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("title")
    @Expose
    public String title;

}

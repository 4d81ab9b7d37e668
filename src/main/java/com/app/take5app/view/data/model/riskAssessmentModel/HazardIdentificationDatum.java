/*
 * One id and title entry from the hazard_identification_data list of a RiskAssessmentBean
 * response, filled by Gson.
 */
package com.app.take5app.view.data.model.riskAssessmentModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HazardIdentificationDatum {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("title")
    @Expose
    public String title;

}

/*
 * Parsed body of the risk_assesment GET request. It holds a status and three lists of id and title
 * entries. Hazards are parsed as HazardIdentificationDatum, while the likehood and severity lists
 * are parsed as Stream objects. Any list stays null when its key is absent.
 */
package com.app.take5app.view.data.model.riskAssessmentModel;

import com.app.take5app.view.data.model.uniqueNumModel.Stream;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RiskAssessmentBean {

    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("hazard_identification_data")
    @Expose
    public List<HazardIdentificationDatum> hazardIdentificationData = null;
    @SerializedName("likehood_data")
    @Expose
    public List<Stream> likehoodData = null;
    @SerializedName("severity_data")
    @Expose
    public List<Stream> severityData = null;

}

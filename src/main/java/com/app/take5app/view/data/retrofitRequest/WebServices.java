/*
 * Declares the server's REST endpoints as a Retrofit interface, with each method returning a Call
 * typed by the bean that the response body is parsed into. Paths are relative to the base URL of
 * the Retrofit instance that ServiceHandler uses to create the proxy. The string maps and the
 * JsonObject are written as the request body by that instance's converter.
 */
package com.app.take5app.view.data.retrofitRequest;

import com.app.take5app.view.data.model.ForgetPassBean;
import com.app.take5app.view.data.model.RegisterBean;
import com.app.take5app.view.data.model.ResetPassBean;
import com.app.take5app.view.data.model.SendEmailBean;
import com.app.take5app.view.data.model.SubmissionBean;
import com.app.take5app.view.data.model.UniqueNumBean;
import com.app.take5app.view.data.model.beSafeModel.BeSafeBean;
import com.app.take5app.view.data.model.coshDetailModel.GetCoshDetailBean;
import com.app.take5app.view.data.model.disturbingModel.DisturbingBean;
import com.app.take5app.view.data.model.dynamicModel.DynamicDataBean;
import com.app.take5app.view.data.model.heightDetailModel.HeightDetailBean;
import com.app.take5app.view.data.model.info_detail_model.InformationDetailBean;
import com.app.take5app.view.data.model.loginmodel.LoginBean;
import com.app.take5app.view.data.model.ppeModel.PpeBean;
import com.app.take5app.view.data.model.riskAssessmentModel.RiskAssessmentBean;
import com.app.take5app.view.data.model.supervisor_model.SupervisorBean;
import com.app.take5app.view.data.model.uniqueNumModel.GetBusinessBean;
import com.google.gson.JsonObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface WebServices {

    @POST("register")
    Call<RegisterBean> register(@Body HashMap<String, String> body);

    @POST("login")
    Call<LoginBean> login(@Body HashMap<String, String> body);

    /**
     * forget and checkpasscode both reply with ForgetPassBean, so the two answers are parsed into
     * the same shape.
     */
    @POST("forget")
    Call<ForgetPassBean> forgetPass(@Body HashMap<String, String> body);

    @POST("checkpasscode")
    Call<ForgetPassBean> checkPasscode(@Body HashMap<String, String> body);

    @POST("reset_password")
    Call<ResetPassBean> resetPassword(@Body HashMap<String, String> body);

    @GET("all_supervisor")
    Call<SupervisorBean> getSupervisor();

    @POST("information_detail")
    Call<InformationDetailBean> showInfoDetail(@Body HashMap<String, String> body);

    @POST("send_email")
    Call<SendEmailBean> sendEmail(@Body HashMap<String, String> body);

    @POST("submissions")
    Call<SubmissionBean> submission(@Body JsonObject body);

    /**
     * The check_job reply is parsed into the same SubmissionBean used for submissions.
     */
    @POST("check_job")
    Call<SubmissionBean> checkJob(@Body HashMap<String, String> body);

    /**
     * A POST with no body parameter, so Retrofit sends it with an empty body; get_code below does
     * the same.
     */
    @POST("home")
    Call<GetBusinessBean> getBusinessStream();

    @POST("get_code")
    Call<UniqueNumBean> getUniqueNum();

    @GET("be_safe")
    Call<BeSafeBean> getAllBesafe();

    @POST("coshh_detail")
    Call<GetCoshDetailBean> getCoshDetail(@Body HashMap<String, String> body);

    @POST("workheight_detail")
    Call<HeightDetailBean> heightDetail(@Body HashMap<String, String> body);

    @GET("think_safe")
    Call<PpeBean> getPpe();

    @GET("risk_assesment")
    Call<RiskAssessmentBean> getRiskAssessment();

    @GET("buildingfabric_info")
    Call<DisturbingBean> disturbingBuilding();

    /**
     * Posts the map to likehood_severity; the reply is parsed as DynamicDataBean.
     */
    @POST("likehood_severity")
    Call<DynamicDataBean> getDynamicColor(@Body HashMap<String, String> map);

}

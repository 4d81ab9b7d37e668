/*
 * A facade that forwards each network request to the ServiceHandler method of the same name,
 * moving the callback to the front of the argument list. Results come back only through the given
 * ResponseCallback, never as return values. Each Context is passed on unchanged for the handler's
 * own use.
 */
package com.app.take5app.view.data;

import android.content.Context;

import com.app.take5app.view.common.Common;
import com.app.take5app.view.data.retrofitRequest.ServiceHandler;
import com.app.take5app.view.view_interface.ResponseCallback;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class DataManager {

    private SharedPrefsHelper mSharedPrefsHelper;
    private Common common;
    private ServiceHandler mServiceHandler;

    /**
     * All three collaborators are supplied from outside and not checked, so a null ServiceHandler
     * only fails, with a NullPointerException, on the first request.
     */
    public DataManager(SharedPrefsHelper mSharedPrefsHelper, ServiceHandler mServiceHandler, Common common) {
        this.mSharedPrefsHelper = mSharedPrefsHelper;
        this.common = common;
        this.mServiceHandler = mServiceHandler;
    }


    /**
     * The map's field names and values are passed on as they are, with no validation here, so
     * required fields must be checked by the caller or by the handler.
     */
    public void register(HashMap<String, String> addDataMap, ResponseCallback responseCallback, Context context) {
        mServiceHandler.register(responseCallback, addDataMap, context);
    }

    /**
     * Like register, this takes form fields as a string map and reports success or failure only
     * through the callback.
     */
    public void login(HashMap<String, String> addDataMap, ResponseCallback responseCallback, Context context) {
        mServiceHandler.login(responseCallback, addDataMap, context);
    }

    public void forgetPass(HashMap<String, String> addDataMap, ResponseCallback responseCallback, Context context) {
        mServiceHandler.forgetPass(responseCallback, addDataMap, context);
    }

    public void resetPassword(HashMap<String, String> addDataMap, ResponseCallback responseCallback, Context context) {
        mServiceHandler.resetPassword(responseCallback, addDataMap, context);
    }

    public void showInfoDetail(HashMap<String, String> addDataMap, ResponseCallback responseCallback, Context context) {
        mServiceHandler.showInfoDetail(responseCallback, addDataMap, context);
    }

    public void sendEmail(HashMap<String, String> addDataMap, ResponseCallback responseCallback, Context context) {
        mServiceHandler.sendEmail(responseCallback, addDataMap, context);
    }

    /**
     * Unlike the other calls, this takes a JsonObject instead of a flat string map, so the body it
     * sends can hold nested objects and arrays.
     */
    public void submission(JsonObject addDataMap, ResponseCallback responseCallback, Context context) {
        mServiceHandler.submission(responseCallback, addDataMap, context);
    }


    /**
     * The calls that take no map send no caller data; any request parameters come from
     * ServiceHandler itself.
     */
    public void getBusinessStream(ResponseCallback responseCallback, Context context) {
        mServiceHandler.getBusinessStream(responseCallback, context);
    }

    public void getUniqueNum(ResponseCallback responseCallback, Context context) {
        mServiceHandler.getUniqueNum(responseCallback, context);
    }

    public void getSupervisor(ResponseCallback responseCallback, Context context) {
        mServiceHandler.getSupervisor(responseCallback, context);
    }

    public void getAllBesafe(ResponseCallback responseCallback, Context context) {
        mServiceHandler.getAllBesafe(responseCallback, context);
    }

    /**
     * The calls that take a map use it as the request parameters, for example an id selecting
     * which detail to fetch.
     */
    public void getCoshDetail(HashMap<String, String> addDataMap, ResponseCallback responseCallback, Context context) {
        mServiceHandler.getCoshDetail(responseCallback, addDataMap, context);
    }

    public void heightDetail(HashMap<String, String> addDataMap, ResponseCallback responseCallback, Context context) {
        mServiceHandler.heightDetail(responseCallback, addDataMap, context);
    }

    public void getPpe(ResponseCallback responseCallback, Context context) {
        mServiceHandler.getPpe(responseCallback, context);
    }
    public void getRiskAssessment(ResponseCallback responseCallback, Context context) {
        mServiceHandler.getRiskAssessment(responseCallback, context);
    }
    public void disturbingBuilding(ResponseCallback responseCallback, Context context) {
        mServiceHandler.disturbingBuilding(responseCallback, context);
    }

    /**
     * The caller's map is passed on as the request parameters, and the result reaches the caller
     * only through responseCallback.
     */
    public void getDynamicColor(HashMap<String, String> addDataMap, ResponseCallback responseCallback, Context context) {
        mServiceHandler.getDynamicColor(responseCallback, addDataMap, context);
    }

    public void checkPasscode(HashMap<String, String> addDataMap, ResponseCallback responseCallback, Context context) {
        mServiceHandler.checkPasscode(responseCallback, addDataMap, context);
    }

    /**
     * The map is forwarded as is, and the outcome is delivered asynchronously to responseCallback.
     */
    public void checkJob(HashMap<String, String> addDataMap, ResponseCallback responseCallback, Context context) {
         mServiceHandler.checkJob(responseCallback, addDataMap, context);
    }
}

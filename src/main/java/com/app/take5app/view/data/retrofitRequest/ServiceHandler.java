/*
 * Wraps each WebServices endpoint in a method that builds a fresh Retrofit call and passes it to
 * getResponse. getResponse runs the call asynchronously and routes the outcome to a
 * ResponseCallback. Before enqueueing, it checks connectivity and, when a Context is given, shows
 * a progress dialog that either callback dismisses. A parsed body goes to success, and a network
 * or conversion error goes to failure. A missing body only produces a snack bar message. The
 * WebServices proxy is created once in the constructor and shared by every request.
 */
package com.app.take5app.view.data.retrofitRequest;

import android.content.Context;
import android.support.annotation.NonNull;

import com.app.take5app.view.common.Common;
import com.app.take5app.view.data.SharedPrefsHelper;
import com.app.take5app.view.view_interface.ResponseCallback;
import com.google.gson.JsonObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceHandler {

    private Common common;
    private ApiClient apiClient;
    /**
     * Retrofit proxy built once from the client's Retrofit instance; each of its methods returns a
     * new single-use Call, so every request here gets its own.
     */
    private WebServices webServices;
    private SharedPrefsHelper mSharedPrefsHelper;

    public ServiceHandler(ApiClient apiClient, Common common, SharedPrefsHelper mSharedPrefsHelper) {
        this.common = common;
        this.apiClient = apiClient;
        this.mSharedPrefsHelper = mSharedPrefsHelper;
        webServices = this.apiClient.getRetrofit().create(WebServices.class);
    }

    public void register(final ResponseCallback responseCallBack, HashMap<String, String> map, final Context context) {
        getResponse(webServices.register(map), responseCallBack, context);
    }

    public void login(final ResponseCallback responseCallBack, HashMap<String, String> map, final Context context) {
        getResponse(webServices.login(map), responseCallBack, context);
    }

    public void forgetPass(final ResponseCallback responseCallBack, HashMap<String, String> map, final Context context) {
        getResponse(webServices.forgetPass(map), responseCallBack, context);
    }

    public void resetPassword(final ResponseCallback responseCallBack, HashMap<String, String> map, final Context context) {
        getResponse(webServices.resetPassword(map), responseCallBack, context);
    }

    public void getSupervisor(final ResponseCallback responseCallBack, final Context context) {
        getResponse(webServices.getSupervisor(), responseCallBack, context);
    }

    public void showInfoDetail(final ResponseCallback responseCallBack, HashMap<String, String> map, final Context context) {
        getResponse(webServices.showInfoDetail(map), responseCallBack, context);
    }

    public void sendEmail(final ResponseCallback responseCallBack, HashMap<String, String> map, final Context context) {
        getResponse(webServices.sendEmail(map), responseCallBack, context);
    }

    /**
     * Sends a prebuilt JsonObject as the body instead of a string map, so nested values can be
     * submitted.
     */
    public void submission(final ResponseCallback responseCallBack, JsonObject object, final Context context) {
        getResponse(webServices.submission(object), responseCallBack, context);
    }

    public void getBusinessStream(final ResponseCallback responseCallBack, final Context context) {
        getResponse(webServices.getBusinessStream(), responseCallBack, context);
    }

    public void getUniqueNum(final ResponseCallback responseCallBack,final Context context) {
        getResponse(webServices.getUniqueNum(),responseCallBack,context);
    }

    /**
     * Passes null instead of context, so no progress dialog is shown or dismissed and the callback
     * receives a null Context; the context argument is not used.
     */
    public void getAllBesafe(final ResponseCallback responseCallBack, final Context context) {
        getResponse(webServices.getAllBesafe(), responseCallBack, null);
    }

    public void getCoshDetail(final ResponseCallback responseCallBack, HashMap<String,String> map, final Context context) {
        getResponse(webServices.getCoshDetail(map), responseCallBack, context);
    }

    public void heightDetail(final ResponseCallback responseCallBack, HashMap<String,String> map, final Context context) {
        getResponse(webServices.heightDetail(map), responseCallBack, context);
    }

    /**
     * Like getAllBesafe, ignores the context argument and runs without a progress dialog.
     */
    public void getPpe(final ResponseCallback responseCallBack, final Context context) {
        getResponse(webServices.getPpe(), responseCallBack, null);
    }

    /**
     * Also passes null as context, so the request runs without a progress dialog.
     */
    public void getRiskAssessment(final ResponseCallback responseCallBack, final Context context) {
        getResponse(webServices.getRiskAssessment(), responseCallBack, null);
    }

    /**
     * Also passes null as context, so the request runs without a progress dialog.
     */
    public void disturbingBuilding(final ResponseCallback responseCallBack, final Context context) {
        getResponse(webServices.disturbingBuilding(), responseCallBack, null);
    }

    public void getDynamicColor(final ResponseCallback responseCallBack, HashMap<String, String> map, final Context context) {
        getResponse(webServices.getDynamicColor(map), responseCallBack, context);
    }

    public void checkPasscode(final ResponseCallback responseCallBack, HashMap<String, String> map, final Context context) {
        getResponse(webServices.checkPasscode(map), responseCallBack, context);
    }

    public void checkJob(final ResponseCallback responseCallBack, HashMap<String, String> map, final Context context) {
        getResponse(webServices.checkJob(map), responseCallBack, context);
    }

    /**
     * Generic over the response type so one routine serves every endpoint; T comes from the Call
     * the caller built.
     */
    private <T> void getResponse(Call<T> call, final ResponseCallback responseCallback, final Context context) {
        try {
            // When offline the call is never enqueued and neither callback method runs, so the
            // caller only sees the error that common shows.
            if (!common.isNetworkConnected()) {
                common.showError(context);
                return;
            }else {
                // A null context skips the dialog; both dismiss calls below test the same
                // condition, so a dialog is only dismissed when one was shown.
                if (context != null)
                    common.showProgressDialog(context);

                // enqueue returns at once and Retrofit later delivers onResponse or onFailure on
                // Android's main thread, so the surrounding try/catch does not cover exceptions
                // thrown inside these callbacks.
                call.enqueue(new Callback<T>() {
                    @Override
                    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                        if (context != null)
                            common.dismissDialog();

                        if (responseCallback != null) {
                            // Retrofit leaves the body null for non-2xx responses, so those land
                            // in the else branch; success is not called and the caller gets no
                            // callback, only the snack bar.
                            if (response.body() != null) {
                                responseCallback.success(response.body(), context);
                            } else {
                                common.showSneakBar(context,"There may be some server or connection problem.");
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                        if (context != null)
                            common.dismissDialog();

                        if (responseCallback != null) {
                            // Receives I/O errors and body conversion errors; the Throwable is
                            // passed on unchanged.
                            responseCallback.failure(t, context);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Only exceptions thrown synchronously, such as from the connectivity check, the
            // dialog or enqueue, reach here, and they are only logged.
            e.printStackTrace();
        }
    }

}

/*
 * Application subclass that builds the app's shared helpers once in onCreate and exposes them
 * through a static instance. onCreate creates a SharedPrefsHelper over a private preferences file,
 * then one Common object that both the ServiceHandler and the DataManager receive, so they share
 * it. Screens reach the DataManager through getInstance().getDataManager(). That field holds null
 * until onCreate has run.
 */
package com.app;

import android.app.Application;
import android.content.Context;

import com.app.take5app.view.common.Common;
import com.app.take5app.view.common.Constants;
import com.app.take5app.view.data.DataManager;
import com.app.take5app.view.data.SharedPrefsHelper;
import com.app.take5app.view.data.retrofitRequest.ApiClient;
import com.app.take5app.view.data.retrofitRequest.ServiceHandler;

public class AppController extends Application {
    private SharedPrefsHelper sharedPrefsHelper;

    private static AppController mInstance;

    private DataManager dataManager;

    /**
     * The cast only succeeds when this class is the running Application; otherwise it throws
     * ClassCastException.
     */
    public static AppController get(Context context) {
        return (AppController) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        sharedPrefsHelper = new SharedPrefsHelper(this.getSharedPreferences(
                Constants.SHARED_PREFERENCE_BASE, MODE_PRIVATE));
        Common common=new Common();
        dataManager = new DataManager(sharedPrefsHelper,new ServiceHandler(new ApiClient(),common,sharedPrefsHelper),common);
    }

    public static AppController getInstance() {
        return mInstance;
    }

    public DataManager getDataManager() {
        return this.dataManager;
    }

    public SharedPrefsHelper getSharedHelper() {
        return sharedPrefsHelper;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}

package com.app.take5app.view.data.retrofitRequest;

import android.os.Handler;
import android.os.Looper;

import com.app.take5app.view.common.Constants;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance for Constants.BASE_URL with the Gson converter.
 */
public class ApiClient {

    /**
     * Replies are handed to the main thread, where the callbacks change views.
     */
    public Retrofit getRetrofit() {
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build();
    }
}

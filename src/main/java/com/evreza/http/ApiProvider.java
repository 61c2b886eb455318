package com.evreza.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evreza.R;
import com.evreza.http.api.ApiClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.Executor;

/**
 * Builds the app server's API on the base URL R.string.server_url. Callbacks run on the main
 * thread, as the screens that use them expect.
 */
public class ApiProvider {

    public static ApiClient getAPI(Context context) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.server_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build()
                .create(ApiClient.class);
    }
}

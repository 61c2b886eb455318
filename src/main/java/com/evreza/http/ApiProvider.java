package com.evreza.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evreza.R;
import com.evreza.http.api.ApiClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app server's API on the base URL R.string.server_url. Callbacks run on the main
 * thread, as the screens that use them expect.
 */
public class ApiProvider {

    public static ApiClient getAPI(Context context) {
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.server_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiClient.class);
    }
}

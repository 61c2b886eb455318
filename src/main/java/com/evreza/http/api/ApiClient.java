/*
 * Declares GET calls for five JSON resources. Each method returns an unstarted Retrofit Call that
 * runs only when executed or enqueued, and Gson then fills the named model from the response body.
 */
package com.evreza.http.api;

import com.evreza.http.models.AdbannerList;
import com.evreza.http.models.AdinterList;
import com.evreza.http.models.Banner;
import com.evreza.http.models.Notice;
import com.evreza.http.models.Version;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * 앱 서버 API. The paths are relative to R.string.server_url.
 */
public interface ApiClient {
    @GET("api/adinterlist.json")
    Call<AdinterList> getAdinterlist();

    @GET("api/adbannerlist.json")
    Call<AdbannerList> getAdbannerlist();

    @GET("api/version.json")
    Call<Version> getVersion();

    @GET("api/notice.json")
    Call<Notice> getNotice();

    @GET("api/banners.json")
    Call<Banner> getBanners();
}

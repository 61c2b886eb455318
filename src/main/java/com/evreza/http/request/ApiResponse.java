package com.evreza.http.request;

import retrofit2.Response;

/**
 * One call's result in a RequestBatch: the response, or null when the call failed.
 */
public class ApiResponse {
    private final Response<?> response;

    ApiResponse(Response<?> response) {
        this.response = response;
    }

    public boolean isSuccessful() {
        return response != null && response.isSuccessful();
    }

    public Object getResponseData() {
        return response == null ? null : response.body();
    }
}

package com.evreza.http.request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs several calls together and calls back once, when all have ended, with their responses in
 * the order they were added; a failed call stays in the list as unsuccessful. The calls' callbacks
 * run on the main thread (ApiProvider), so the callback does too.
 */
public class RequestBatch {

    public interface BatchCallback {
        void onTerminate(List<ApiResponse> list);
    }

    private final BatchCallback callback;
    private final List<Call<?>> calls;
    private ApiResponse[] responses;
    private int remaining;

    private RequestBatch(Builder builder) {
        this.callback = builder.callback;
        this.calls = builder.calls;
    }

    @SuppressWarnings("unchecked")
    public void startRequest() {
        responses = new ApiResponse[calls.size()];
        remaining = calls.size();
        if (remaining == 0) {
            callback.onTerminate(new ArrayList<ApiResponse>());
        }
        for (int i = 0; i < calls.size(); i++) {
            final int index = i;
            ((Call<Object>) calls.get(i)).enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    onCallEnded(index, response);
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    onCallEnded(index, null);
                }
            });
        }
    }

    private void onCallEnded(int index, Response<?> response) {
        responses[index] = new ApiResponse(response);
        if (--remaining == 0) {
            callback.onTerminate(Arrays.asList(responses));
        }
    }

    public static class Builder {
        private final BatchCallback callback;
        private final List<Call<?>> calls = new ArrayList<>();

        public Builder(BatchCallback callback) {
            this.callback = callback;
        }

        public Builder addRequest(Call<?> call) {
            calls.add(call);
            return this;
        }

        public RequestBatch build() {
            return new RequestBatch(this);
        }
    }
}

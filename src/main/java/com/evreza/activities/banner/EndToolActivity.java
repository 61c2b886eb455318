/*
 * Shows an exit screen with a server-supplied banner and two buttons: cancel closes it with the
 * default result, terminate closes it with RESULT_OK. onCreate binds the views first and then
 * requests the banner, because the asynchronous callback writes into endImageView. Once a banner
 * arrives, its image is loaded from a resource prefix plus the banner's path, and only then does
 * the image start opening the banner's link.
 */
package com.evreza.activities.banner;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evreza.R;
import com.evreza.http.api.ApiClient;
import com.evreza.http.ApiProvider;
import com.evreza.http.models.Banner;

import androidx.appcompat.app.AppCompatActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 액티비티 종료시 나타나는 배너
 */
public class EndToolActivity extends AppCompatActivity {

    private ApiClient api;
    /**
     * Stays null until a successful response; the image click listener reads it later.
     */
    private Banner banner;
    private TextView cancelButton;
    private TextView terminateButton;
    private ImageView endImageView;

    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // No setResult here, so a caller expecting a result gets Android's default
            // RESULT_CANCELED.
            finish();
        }
    };

    private View.OnClickListener terminateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // RESULT_OK distinguishes "leave" from "cancel" for a caller that started this screen
            // for a result.
            setResult(RESULT_OK);
            finish();
        }
    };

    /**
     * 서버로 부터 배너 이미지 주소얻기
     */
    private void loadBanner() {
        api.getBanners().enqueue(new Callback<Banner>() {
            @Override
            public void onResponse(Call<Banner> call, Response<Banner> response) {
                banner = response.body();
                // A non-success answer has no body; the image then stays empty, as on failure.
                if (banner == null) {
                    return;
                }
                // The image address is the R.string.endtool text followed by the banner's image
                // path. Using the application context ties the Glide request to the application
                // lifecycle, not to this activity.
                Glide.with(getApplicationContext()).load(getApplicationContext().getString(R.string.endtool) + banner.getEndBannerImage()).into(endImageView);
                // Attached only after a banner exists, so taps before the response, or after a
                // failure, do nothing.
                endImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(banner.getEndBannerUrl())));
                    }
                });

            }

            @Override
            public void onFailure(Call<Banner> call, Throwable t) {

            }
        });
    }

    /**
     * 뷰 바인딩
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void bindViews() {
        cancelButton = findViewById(R.id.end_cancel_btn);
        terminateButton = findViewById(R.id.end_terminate_btn);
        cancelButton.setOnClickListener(cancelClickListener);
        terminateButton.setOnClickListener(terminateClickListener);
        endImageView = findViewById(R.id.end_iv);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_tool);
        api = ApiProvider.getAPI(getApplicationContext());
        bindViews();
        // Must follow bindViews, since the callback uses endImageView.
        loadBanner();
    }
}

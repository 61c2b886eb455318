/*
 * Runs the app's launch screen: after a network check and ad/SDK setup it fetches interstitial
 * ads, banner ads, version info and a notice in one batch, stores the ad data and exposure percent
 * in preferences, then walks a fixed chain of notice dialog, update check, database initialization
 * and a delayed start of MainActivity. Each dialog's dismissal callback advances the chain, while
 * any empty or failed batch result finishes the activity with a toast. The Version and Notice
 * fields are shared state written by the batch callback and read by the later steps. onStop
 * dismisses the dialogs and finishes the activity, so the intro never resumes.
 */
package com.evreza.activities.intro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.banner.BannerView;

import com.admixer.ads.AdMixer;
import com.evreza.R;
import com.evreza.activities.contents.MainActivity;
import com.evreza.ads.AdsConfig;
import com.evreza.core.DatabaseInitializer;
import com.evreza.core.listener.DatabaseListener;
import com.evreza.utils.AppUtils;
import com.evreza.utils.DateUtils;
import com.evreza.utils.NetworkUtil;
import com.evreza.http.ApiProvider;
import com.evreza.http.api.ApiClient;
import com.evreza.http.request.ApiResponse;
import com.evreza.http.request.RequestBatch;
import com.evreza.http.models.AdbannerList;
import com.evreza.http.models.AdinterList;
import com.evreza.http.models.Notice;
import com.evreza.http.models.Version;
import com.evreza.prefs.AppPreferences;
import com.evreza.views.dialog.NoticeDialog;
import com.evreza.views.dialog.UpdateDialog;
import com.evreza.views.dialog.listeners.OnDialogDismissListener;
import com.evreza.views.dialog.types.DialogResult;
import com.evreza.views.dialog.types.DialogType;
import com.igaworks.ssp.AdPopcornSSP;
import com.kakao.sdk.common.KakaoSdk;
import com.mobon.sdk.MobonSDK;

import java.util.List;

public class IntroActivity extends AppCompatActivity {
    public static final int PERMISSIONS_REQUEST = 9999;
    private ApiClient api;
    private AppPreferences prefs;
    private UpdateDialog updateDialog;
    private NoticeDialog noticeDialog;

    /**
     * Set in onTerminate from the batch responses and read afterwards by checkNotice and
     * checkAppUpdate; each stays null when its response carries no data.
     */
    private Notice notice;
    private Version version;
    private AdinterList interAds;
    private AdbannerList bannerAds;

    private RequestBatch.BatchCallback batchListener = new RequestBatch.BatchCallback() {
        @Override
        public void onTerminate(List<ApiResponse> list) {
            // With no responses at all the intro ends instead of continuing without ads or version
            // data.
            if (list==null || list.isEmpty()) {
                IntroActivity.this.finish();
                Toast.makeText(IntroActivity.this, R.string.network_err_2, Toast.LENGTH_SHORT).show();
                return;
            }

            // The index must match the order of addRequest calls in requestStartupData (0
            // interstitial, 1 banner, 2 version, 3 notice); reordering those calls would make
            // these casts fail.
            for (int i=0; i<list.size(); i++) {
                ApiResponse response = list.get(i);

                // One failed response aborts the whole startup, even when the others succeeded.
                if (!response.isSuccessful()) {
                    Toast.makeText(IntroActivity.this, R.string.network_err_2, Toast.LENGTH_SHORT).show();
                    IntroActivity.this.finish();
                    return;
                }

                switch (i) {
                    case 0:
                        interAds = (AdinterList) response.getResponseData();
                        // Only non-null lists are written, so lists saved on an earlier launch
                        // stay in preferences when the server returns none.
                        if (interAds != null) {
                            prefs.setAdInterArraylist(interAds);
                        }
                        break;
                    case 1:
                        bannerAds = (AdbannerList) response.getResponseData();
                        if (bannerAds != null) {
                            prefs.setAdBannerArraylist(bannerAds);
                        }
                        break;
                    case 2:
                        version = (Version) response.getResponseData();
                        if (version != null) {
                            prefs.setAdExposurePercent(version.getAdExposurePercent());
                        }
                        break;
                    case 3:
                        notice = (Notice) response.getResponseData();
                        // The notice is not persisted; it is only consulted once by checkNotice.
                        break;
                }
            }
            // onStop finishes the intro; a batch that ends after that shows no dialog.
            if (isFinishing()) {
                return;
            }
            checkNotice();
        }
    };



    private OnDialogDismissListener dismissListener = new OnDialogDismissListener() {
        @Override
        public void onDismiss(DialogType dialogType, DialogResult result) {
            // Each dialog's dismissal moves the launch chain to its next step.
            switch (dialogType) {
                case NOTICE:
                    checkAppUpdate();
                    break;

                case NORMAL_UPDATE:
                    // Cancelling an optional update skips it and continues to database setup; any
                    // other result closes the intro and opens the store page.
                    if (result.equals(DialogResult.CANCEL)) {
                        new DatabaseInitializer(getApplicationContext(), databaseListener);
                    } else {
                        IntroActivity.this.finish();
                        startActivity(new Intent(Intent.ACTION_VIEW, AppUtils.getPlayStoreUri(getApplicationContext())));
                    }
                    break;

                // A forced update finishes the intro on either result, so the app cannot go past
                // this point; only a non-cancel result also opens the store page.
                case SYSTEM_UPDATE:
                    if (result.equals(DialogResult.CANCEL)) {
                        IntroActivity.this.finish();
                    } else {
                        IntroActivity.this.finish();
                        startActivity(new Intent(Intent.ACTION_VIEW, AppUtils.getPlayStoreUri(getApplicationContext())));
                    }
                    break;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    };

    private DatabaseListener databaseListener = new DatabaseListener() {
        @Override
        public void onDatabasePrepared() {
            // Posting to the main looper runs startActivity on the main thread, whichever thread
            // calls onDatabasePrepared, after a 500 ms delay.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The intro is not finished here; onStop finishes it once MainActivity covers
                    // it.
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                }
            }, 500);
        }
    };


    /**
     * Called from onStop, when state may already be saved, so the state-loss-tolerant dismiss
     * avoids an IllegalStateException from the fragment manager.
     */
    private void dismissDialogs() {
        if (updateDialog != null) {
            updateDialog.dismissAllowingStateLoss();
        }

        if (noticeDialog != null) {
            noticeDialog.dismissAllowingStateLoss();
        }

        // Finishing sets isFinishing, which the batch callback checks before showing any dialog.
        finish();
    }

    private void resetReviewCounter() {
        // The counter is reset to 0 on every launch unless it is exactly 6; for example 3 becomes
        // 0 while 6 is kept.
        if (prefs.getReviewCounter() != 6) {
            prefs.setReviewCounter(0);
        }
    }

    private void requestStartupData() {
        // The order of these requests fixes the response indices handled in onTerminate.
        new RequestBatch.Builder(batchListener)
                .addRequest(api.getAdinterlist())
                .addRequest(api.getAdbannerlist())
                .addRequest(api.getVersion())
                .addRequest(api.getNotice())
                .build()
                .startRequest();
    }

    private void initServices() {
        api = ApiProvider.getAPI(getApplicationContext());
        prefs = AppPreferences.getInstance(getApplicationContext());
        requestStartupData();
    }

    // Shows the notice unless the user ignored it less than 3 days ago
    private void checkNotice() {
        if (notice != null && notice.isNoticeWork()) {
            if (!prefs.isNoticePopupIgnored()) {
                noticeDialog = NoticeDialog.newInstance(notice, DialogType.NOTICE, dismissListener);
                noticeDialog.show(getSupportFragmentManager(), "notice");
            } else {
                long date = prefs.getNoticePopupIgnoredDate();

                // A stored date of -1 is treated as if the notice had not been ignored, so it is
                // shown.
                if (date == -1) {
                    noticeDialog = NoticeDialog.newInstance(notice, DialogType.NOTICE, dismissListener);
                    noticeDialog.show(getSupportFragmentManager(), "notice");
                } else {
                    // For example, ignored 2 days ago gives 2 and skips straight to the update
                    // check; 3 or more shows the notice again.
                    int differentDays = DateUtils.getDifferenceDaysOfLongDays(date, System.currentTimeMillis());
                    if (differentDays >= 3) {
                        noticeDialog = NoticeDialog.newInstance(notice, DialogType.NOTICE, dismissListener);
                        noticeDialog.show(getSupportFragmentManager(), "notice");
                    } else {
                        checkAppUpdate();
                    }
                }
            }
        } else {
            checkAppUpdate();
        }
    }

    private void checkAppUpdate() {
        // A missing version or app version skips both update dialogs and goes straight to database
        // setup.
        String remoteAppVersion = version == null ? null : version.getAppVersion();
        if (remoteAppVersion != null && AppUtils.isUpdateAvailable(getApplicationContext(), remoteAppVersion)) {
            // The force flag picks SYSTEM_UPDATE, whose dismissal always finishes the intro.
            if (version.isForceUpdateOn()) {
                updateDialog = UpdateDialog.newInstance(DialogType.SYSTEM_UPDATE, dismissListener);
                updateDialog.show(getSupportFragmentManager(), "systemUpdate");
            } else {
                updateDialog = UpdateDialog.newInstance(DialogType.NORMAL_UPDATE, dismissListener);
                updateDialog.show(getSupportFragmentManager(), "normalUpdate");
            }
        } else {
            // The listener's onDatabasePrepared callback is what finally opens MainActivity.
            new DatabaseInitializer(getApplicationContext(), databaseListener);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The network is checked before any SDK is initialized; without it the intro ends at once.
        if (!NetworkUtil.networkCheck(getApplicationContext())) {
            finish();
            Toast.makeText(this, R.string.network_err_1, Toast.LENGTH_SHORT).show();
            return;
        }

        // prefs must be set before resetReviewCounter, since initServices assigns it only later.
        prefs = AppPreferences.getInstance(getApplicationContext());
        resetReviewCounter();

        new MobonSDK(this ,AdsConfig.MOBON_MEDIA_CODE);

        KakaoSdk.init(IntroActivity.this, "YOUR_KAKAO_APP_KEY");

        AdMixer.init(this, AdsConfig.mediaKey, AdsConfig.adunits);
        BannerView.init(this, new Handler());

        // The guard keeps AdPopcornSSP from being initialized twice when the intro is launched
        // again in the same process.
        if (!AdPopcornSSP.isInitialized(this)) {
            AdPopcornSSP.init(this);
        }

        setContentView(R.layout.activity_intro);
        // Starts the batch request, which drives everything after this through callbacks.
        initServices();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Leaving the screen for any reason, such as pressing Home, ends the intro rather than
        // pausing it.
        dismissDialogs();
        super.onStop();
    }
}

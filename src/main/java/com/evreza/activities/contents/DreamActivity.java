/*
 * Runs a search screen for dream-interpretation keywords and hands each search off to
 * DreamViewActivity. A tap on the submit icon first checks connectivity, then passes the trimmed
 * text as the "search" extra. Banner and interstitial ads are requested in onCreate from the list
 * slots stored in AppPreferences. When the result screen comes back with RESULT_OK, ads from the
 * back slots are shown. Ad helpers are torn down in stages: some in onPause, banners after each
 * click, and every group in onDestroy.
 */
package com.evreza.activities.contents;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evreza.R;
import com.evreza.ads.adlist.AdsHelperBannerList;
import com.evreza.ads.adlist.AdsHelperInterList;
import com.evreza.ads.adlistback.AdsHelperBannerBack;
import com.evreza.ads.adlistback.AdsHelperInterBack;
import com.evreza.http.models.AdbannerList;
import com.evreza.http.models.AdinterList;
import com.evreza.utils.NetworkUtil;
import com.evreza.prefs.AppPreferences;
import com.evreza.views.dialog.MessageDialog;
import com.evreza.views.dialog.listeners.OnDialogDismissListener;
import com.evreza.views.dialog.types.DialogResult;
import com.evreza.views.dialog.types.DialogType;

/**
 * 꿈해몽 Activity
 */
public class DreamActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Keeps the dialog and its listener referenced while the dialog is on screen; each offline tap
     * replaces both.
     */
    private MessageDialog networkCheckDialog;
    private OnDialogDismissListener dismissListener;


    private Cursor cursor;


    /**
     * Assigned in onCreate and read by both ad loaders and by onActivityResult, so it must be set
     * before any of them runs.
     */
    private AppPreferences adConfig;

    private EditText searchEdit;

    private ImageView searchSubmitView;
    private ImageView closeView;

    /**
     * 배너 광고
     */
    private  void loadBannerAd(){

        AdbannerList adBannerList =  adConfig.getAdBannerArraylist();

        // Requests the banner for the first configured list entry and its percent, with "1" and an
        // empty string passed as fixed literals.
        AdsHelperBannerList.BANNER_AD_LIST(this,adBannerList.getAdListNo1(),adBannerList.getAdListPercent(),"1","");
    }

    /**
     * 전면 광고
     */
    private  void loadInterAd(){

        AdinterList adInterList =  adConfig.getAdInterArraylist();
                
                // Same call shape as the banner, but it reads the interstitial list configuration.
                AdsHelperInterList.INTER_AD_LIST(this,adInterList.getAdListNo1(),adInterList.getAdListPercent(),"1","");

    }

    /**
     * 네트워크 체크 다이얼로그
     */
    private void showNetworkCheckDialog() {
        // The listener type also declares Parcelable-style members, so this anonymous class
        // supplies them as well; it writes no fields and reports 0 for contents.
        dismissListener = new OnDialogDismissListener() {
            @Override
            public void onDismiss(DialogType type, DialogResult result) {
                switch (type) {
                    case NETWORK_CHECK:
                        if (result.equals(DialogResult.CONFIRM)) {
                        }
                        break;
                    default:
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
        // Shown through the support fragment manager under the tag "networkcheck".
        networkCheckDialog = MessageDialog.newInstance(DialogType.NETWORK_CHECK, dismissListener);
        networkCheckDialog.show(getSupportFragmentManager(), "networkcheck");
    }

    @Override
    public void finish() {
        // Setting RESULT_OK here means every close path reports success to the caller, including
        // the close icon and the back key.
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // DreamViewActivity.finish always sets RESULT_OK, so returning from a search reaches this
        // branch; requestCode is not checked.
        if (resultCode == RESULT_OK) {

            // 이면 전면 광고

            AdinterList adInterList =  adConfig.getAdInterArraylist();

                    // Uses the Back getters, not the List getters that onCreate uses, so returning
                    // from results draws from separate ad slots.
                    AdsHelperInterBack.INTER_AD_BACK (this,adInterList.getAdListBackNo1(),adInterList.getAdListBackPercent(),"1","");

                    // 이면 배너 광고

                    AdbannerList adBannerList =  adConfig.getAdBannerArraylist();

                    AdsHelperBannerBack.BANNER_AD_BACK(this,adBannerList.getAdListBackNo1(),adBannerList.getAdListBackPercent(),"1","");

        }
    }

    @Override
    public void onBackPressed() {
        // Routed through finish so the RESULT_OK in the override is also set on back.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_submit_iv:
                // Connectivity is checked before the keyword is read; when offline, the early
                // return also skips the banner teardown at the end of this method.
                if (!NetworkUtil.networkCheck(getApplicationContext())) {
                    showNetworkCheckDialog();
                    return;
                }
                // Trimming turns input such as "   " into "", which takes the toast branch instead
                // of starting a search.
                String keyword = searchEdit.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    Toast.makeText(DreamActivity.this, "검색어를 입력하세요.", Toast.LENGTH_SHORT).show();
                } else {
                    // The field is cleared before the result screen opens, so the box is empty on
                    // return; request code 0 is not compared in onActivityResult.
                    searchEdit.setText("");
                    startActivityForResult(new Intent(getApplicationContext(), DreamViewActivity.class)
                            .putExtra("search", keyword), 0);
                }
                break;
            case R.id.viewer_close_iv:
                finish();
                break;
        }

        // Runs after both the search branch and the close branch. It removes the list and back
        // banners, but interstitials are left for onPause and onDestroy.
        AdsHelperBannerList.BannerListDestoryAdplus(this);
        AdsHelperBannerList.BannerListDestoryMobon(this);
        AdsHelperBannerList.BannerListDestoryCauly(this);
        AdsHelperBannerList.BannerListDestoryAdmixer(this);
        AdsHelperBannerList.BannerListDestoryAdPopCorn(this);

        AdsHelperBannerBack.BannerBackDestoryAdplus(this);
        AdsHelperBannerBack.BannerBackDestoryMobon(this);
        AdsHelperBannerBack.BannerBackDestoryCauly(this);
        AdsHelperBannerBack.BannerBackDestoryAdmixer(this);
        AdsHelperBannerBack.BannerBackDestoryAdPopCorn(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dream);

        // Must run before loadBannerAd and loadInterAd below, which dereference adConfig.
        adConfig = AppPreferences.getInstance(getApplicationContext());

        searchEdit = findViewById(R.id.edittext);
        searchSubmitView = findViewById(R.id.search_submit_iv);
        closeView = findViewById(R.id.viewer_close_iv);

        // Both icons share this listener, and onClick tells them apart by view id.
        searchSubmitView.setOnClickListener(this);
        closeView.setOnClickListener(this);

        loadBannerAd(); //배너 광고

        loadInterAd();  //전면 광고

    }

    @Override
    protected void onDestroy() {
        // cursor is only closed when it is non-null.
        if (cursor != null) {
            cursor.close();
        }

        // 전면 광고 소멸

        AdsHelperInterList.InterListDestoryAdplus(this);
        AdsHelperInterList.InterListDestoryMobon(this);
        AdsHelperInterList.InterListDestoryCauly(this);
        AdsHelperInterList.InterListDestoryAdmixer(this);
        AdsHelperInterList.InterListDestoryAdPopCorn(this);

        // 이면 전면 광고 소멸

        AdsHelperInterBack.InterBackDestoryAdplus(this);
        AdsHelperInterBack.InterBackDestoryMobon(this);
        AdsHelperInterBack.InterBackDestoryCauly(this);
        AdsHelperInterBack.InterBackDestoryAdmixer(this);
        AdsHelperInterBack.InterBackDestoryAdPopCorn(this);

        // 배너 광고 소멸

        AdsHelperBannerList.BannerListDestoryAdplus(this);
        AdsHelperBannerList.BannerListDestoryMobon(this);
        AdsHelperBannerList.BannerListDestoryCauly(this);
        AdsHelperBannerList.BannerListDestoryAdmixer(this);
        AdsHelperBannerList.BannerListDestoryAdPopCorn(this);

        // 이면 배너 광고 소멸

        AdsHelperBannerBack.BannerBackDestoryAdplus(this);
        AdsHelperBannerBack.BannerBackDestoryMobon(this);
        AdsHelperBannerBack.BannerBackDestoryCauly(this);
        AdsHelperBannerBack.BannerBackDestoryAdmixer(this);
        AdsHelperBannerBack.BannerBackDestoryAdPopCorn(this);


        super.onDestroy();
    }

    @Override
    protected void onPause() {

        // Pausing removes the interstitials for only three of the five networks, in both the list
        // and back groups; the rest wait for onDestroy.
        AdsHelperInterList.InterListDestoryMobon(this);
        AdsHelperInterList.InterListDestoryCauly(this);
        AdsHelperInterList.InterListDestoryAdmixer(this);

        AdsHelperInterBack.InterBackDestoryMobon(this);
        AdsHelperInterBack.InterBackDestoryCauly(this);
        AdsHelperInterBack.InterBackDestoryAdmixer(this);


        super.onPause();


    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}

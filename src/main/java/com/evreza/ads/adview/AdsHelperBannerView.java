/*
 * Shows one 320x50 banner by walking a five-slot ad flow. BANNER_AD_VIEW dispatches a network
 * label to its loader, and each loader first rolls a percentage chance, then builds or finds its
 * view and registers callbacks. When a network reports no ad or a failure, its callback releases
 * that network's view through the matching BannerViewDestory method and calls
 * BANNER_AD_VIEW_AFTER, which reads the ordered slot list from AppPreferences and loads the next
 * slot. Each network's current view lives in static fields shared by its loader, its callbacks and
 * its release method, so a release sets the field to null. failedAdName carries the label of the
 * network that failed just before, and AplusbannerAd checks it.
 */
package com.evreza.ads.adview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ad.manager.sdk.AdEventListener;
import app.banner.BannerView;

import com.admixer.ads.AdInfo;
import com.admixer.ads.AdView;
import com.admixer.ads.AdViewListener;
import com.evreza.R;
import com.evreza.ads.AdsConfig;
import com.evreza.ads.AplusCode;
import com.evreza.http.models.AdbannerList;
import com.evreza.prefs.AppPreferences;
import com.fsn.cauly.CaulyAdInfo;
import com.fsn.cauly.CaulyAdInfoBuilder;
import com.fsn.cauly.CaulyAdView;
import com.fsn.cauly.CaulyAdViewListener;
import com.igaworks.ssp.AdSize;
import com.igaworks.ssp.BannerAnimType;
import com.igaworks.ssp.SSPErrorCode;
import com.igaworks.ssp.part.banner.AdPopcornSSPBannerAd;
import com.igaworks.ssp.part.banner.listener.IBannerEventCallbackListener;
import com.mmc.man.data.AdData;
import com.mobon.sdk.RectBannerView;
import com.mobon.sdk.callback.iMobonBannerCallback;

import java.io.Serializable;
import java.util.Random;

/**
 * 배너광고를 불러옵니다
 */

public class AdsHelperBannerView implements Serializable {
    public static RelativeLayout layout;

    //카울리
    private static CaulyAdView xmlAdView = null;
    //애드믹서
    public static AdView mAdmixerADbanner = null;
    /**
     * Ad unit settings for mAdmixerADbanner, replaced on every AdmixerbannerAd call that passes
     * the chance roll.
     */
    public static AdInfo mAdInfo;
    //에드플러스
    public static BannerView mAdplus_Banner_AdManView_50 = null;
    /**
     * Container in the activity layout that receives the banner view once a success code of "200"
     * arrives; BannerViewDestoryAdplus hides it again.
     */
    public static LinearLayout mAdplus_Banner_Layout_50 = null;
    //애드팝콘
    public static AdPopcornSSPBannerAd mAdPopcornSSPBannerAd;
    //모비온
    public static RectBannerView mMobon_BannerAd = null;
    /**
     * Receives the loaded RectBannerView once onLoadedAdInfo reports success;
     * BannerViewDestoryMobon hides and empties it.
     */
    public static LinearLayout mobon_banner_container;

    /**
     * Reassigned from the activity passed to each BANNER_AD_VIEW_AFTER call.
     */
    private static AppPreferences mPreferenceManager;


    //BANNER_AD_VIEW(Activity activity, 사용할 광고,광고노출(%),광고사용순서,failedAdName:직전에 실패한 광고) 애드 플로우에 따른 광고 호출
    public static void BANNER_AD_VIEW(Activity activity, String adName, int probability, String CALLBACKNO, String failedAdName) {

        // A switch on a String compares with equals, so adName must match one of these labels
        // exactly. Any other value loads nothing and ends the flow, and a null adName throws
        // NullPointerException.
        switch (adName) {
            case "카울리":
                CaulybannerAd(activity, probability, CALLBACKNO, failedAdName);
                break;
            case "애드믹서":
                AdmixerbannerAd(activity, probability, CALLBACKNO, failedAdName);
                break;
            case "메조":
                AplusbannerAd(activity, probability, CALLBACKNO, failedAdName);
                break;
            case "애드팝콘":
                AdPopCornbannerAd(activity, probability, CALLBACKNO, failedAdName);
                break;
            case "인라이플":
                MobonbannerAd(activity, probability, CALLBACKNO, failedAdName);
                break;
        }
    }

    //다음 순서의 배너광고 호출
    public static void BANNER_AD_VIEW_AFTER(Activity activity, int probability, String CALLBACKNO, String failedAdName) {
        mPreferenceManager = AppPreferences.getInstance(activity);
        AdbannerList adbannerList = mPreferenceManager.getAdBannerArraylist();
        // Maps the slot just tried to the next one: "1" loads slot 2, and so on up to "4", which
        // loads slot 5. A CALLBACKNO of "5" or any other value matches no case, so no banner is
        // requested after the fifth slot fails. The new slot number becomes the next loader's
        // CALLBACKNO, so its own failure advances one more step.
        switch (CALLBACKNO) {
            case "1":
                BANNER_AD_VIEW(activity, adbannerList.getAdViewNo2(), probability, "2", failedAdName);
                break;
            case "2":
                BANNER_AD_VIEW(activity, adbannerList.getAdViewNo3(), probability, "3", failedAdName);
                break;
            case "3":
                BANNER_AD_VIEW(activity, adbannerList.getAdViewNo4(), probability, "4", failedAdName);
                break;
            case "4":
                BANNER_AD_VIEW(activity, adbannerList.getAdViewNo5(), probability, "5", failedAdName);
                break;
        }
    }

    //캬울리 광고
    private static void CaulybannerAd(final Activity activity, final int probability, final String CALLBACKNO, final String failedAdName) {
        if (activity == null)
            return;
        //광고 사용랜덤돌리기
        Random random = new Random();
        // nextInt(101) yields 0 to 100 inclusive, and the ad goes ahead only when the draw is
        // below probability. With probability 30, draws 0 to 29 pass, which is 30 of 101 values. A
        // probability of 0 never loads, and 101 or more always loads. A failed roll returns
        // without calling BANNER_AD_VIEW_AFTER, so the flow stops here with no banner.
        int random_num = random.nextInt(101);
        if (random_num >= probability)
            return;
        //캬울리 광고생성하기
        CaulyAdInfoBuilder builder = new CaulyAdInfoBuilder(AdsConfig.CAULY_BANNER_UNITID);
        builder.bannerHeight("Adaptive");

        builder.tagForChildDirectedTreatment(false);
        // The requested size of 320 by 50 matches the banner size the other networks request.
        builder.setBannerSize(320, 50);
        CaulyAdInfo adInfo = builder.build();

        // Each call builds a new view and stores it in the static field, which the release method
        // and the listener's identity test use to decide what to destroy.
        xmlAdView = new CaulyAdView(activity);
        xmlAdView.setAdInfo(adInfo);

        // This local layout is the container found in the activity, not the static layout field;
        // the view is pinned to its bottom edge.
        RelativeLayout layout = activity.findViewById(R.id.xmladview);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layout.addView(xmlAdView, params);


        xmlAdView.setAdViewListener(new CaulyAdViewListener() {
            @Override
            public void onReceiveAd(CaulyAdView adView, boolean isChargeableAd) {
                // A received ad that is not chargeable is handled like a failure: the view is
                // hidden and the flow moves on.
                if (!isChargeableAd) {
                    adView.setVisibility(View.GONE);
                    // Only this view is released; a newer request may have replaced xmlAdView.
                    if (adView == xmlAdView) BannerViewDestoryCauly(activity);
                    else adView.destroy();
                    // failedAdName becomes "카울리" so the next network knows which one failed just
                    // before it.
                    BANNER_AD_VIEW_AFTER(activity, probability, CALLBACKNO, "카울리");
                } else {
                    adView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailedToReceiveAd(CaulyAdView adView, int errorCode, String errorMsg) {
                adView.setVisibility(View.GONE);
                // Only this view is released; a newer request may have replaced xmlAdView.
                if (adView == xmlAdView) BannerViewDestoryCauly(activity);
                else adView.destroy();
                BANNER_AD_VIEW_AFTER(activity, probability, CALLBACKNO, "카울리");
            }

            @Override
            public void onShowLandingScreen(CaulyAdView adView) {
            }

            @Override
            public void onCloseLandingScreen(CaulyAdView adView) {
            }
        });

    }

    //캬울리 배너광고 해제
    public static void BannerViewDestoryCauly(Activity activity) {
        // The null check makes repeated calls harmless. Once the field is cleared, the listener's
        // identity test no longer matches the old view.
        if (xmlAdView != null) {
            xmlAdView.destroy();
            xmlAdView = null;
        }
    }

    //애드믹서 광고
    public static void AdmixerbannerAd(Activity activity, int probability, String CALLBACKNO, String failedAdName) {
        if (activity == null)
            return;
        //광고 사용랜덤돌리기
        Random random = new Random();
        // Same chance roll as in CaulybannerAd; a miss returns without trying the next slot.
        int random_num = random.nextInt(101);
        if (random_num >= probability)
            return;

        mAdInfo = new AdInfo(AdsConfig.adunitID_320x50);
        mAdInfo.setIsUseMediation(false);
        // The view is looked up in the activity layout instead of being created. R.id.ad_view must
        // exist in the current layout, or setAdInfo throws on null.
        mAdmixerADbanner = activity.findViewById(R.id.ad_view);
        mAdmixerADbanner.setAdInfo(mAdInfo, activity);

        mAdmixerADbanner.setAdViewListener(new AdViewListener() {
            @Override
            public void onReceivedAd(String tag, AdView adView) {
                mAdmixerADbanner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailedToReceiveAd(int errorCode, String errorMsg, AdView adView) {
                // Releases the shared view before passing "애드믹서" to the next slot as the failed
                // network.
                BannerViewDestoryAdmixer(activity);
                BANNER_AD_VIEW_AFTER(activity, probability, CALLBACKNO, "애드믹서");
            }

            @Override
            public void onClickedAd(String tag, AdView adView) {

            }
        });
    }


    //애드믹서 배너광고 해제
    public static void BannerViewDestoryAdmixer(Activity activity) {
        if (mAdmixerADbanner != null) {
            mAdmixerADbanner.setVisibility(View.GONE);
            // After onDestroy the field is cleared, so the next AdmixerbannerAd call looks the
            // view up again.
            mAdmixerADbanner.onDestroy();
            mAdmixerADbanner = null;
        }
    }

    //애드플러스 광고
    @SuppressLint("HandlerLeak")
    public static void AplusbannerAd(Activity activity, int probability, String CALLBACKNO, String failedAdName) {
        if (activity == null)
            return;
        //광고 사용랜덤돌리기
        Random random = new Random();
        // Same chance roll as in CaulybannerAd; a miss returns without trying the next slot.
        int random_num = random.nextInt(101);
        if (random_num >= probability)
            return;

        mAdplus_Banner_Layout_50 = activity.findViewById(R.id.space_layout_01);

        AdData adData = new AdData();
        // The AdsConfig ids are parsed with Integer.parseInt, so a non-numeric value there throws
        // NumberFormatException at this point.
        adData.major("bannerid", "1", Integer.parseInt(AdsConfig.APLUS_PUBLISHER_ID), Integer.parseInt(AdsConfig.APLUS_MEDIA_ID), Integer.parseInt(AdsConfig.APLUS_SECTION_BANNER_ID)
                , "https://play.google.com/store/apps/details?id=com.evreza", activity.getApplication().getPackageName(), activity.getApplication().getString(R.string.app_name), 320, 50);
        adData.setUserAgeLevel(1);
        adData.isPermission("0", "0");
        mAdplus_Banner_AdManView_50 = new BannerView(activity);
        mAdplus_Banner_AdManView_50.setData(adData, new AdEventListener() {

            @Override
            public void onPermissionSetting(Object sender, String adspaceid) {
            }

            @Override
            public void onAdErrorCode(Object sender, String adspaceid, String adType, final String code, final String msg) {
                //해당하는 광고가 발생했을시 아무 행위가 없을시 다른 광고를 호출 하기위한 정책
                if (!code.isEmpty()) {
                    // A non-empty code goes to AplusCode together with this handler. When the
                    // handler dispatches a message, the fallback runs only if the shared flag
                    // AplusCode.BANNER_NO_AD reads "NO" at that moment, and the flag is then reset
                    // to empty so a later banner starts clean.
                    Handler handler = new Handler() {
                        @Override
                        public void dispatchMessage(Message msg) {
                            if (AplusCode.BANNER_NO_AD.equals("NO")) {
                                BannerViewDestoryAdplus(activity);
                                BANNER_AD_VIEW_AFTER(activity, probability, CALLBACKNO, "메조");
                                AplusCode.BANNER_NO_AD = "";
                            }
                        }
                    };
                    AplusCode.onAdErrorCode(adType, code, msg, handler);
                } else {
                    // An empty code bypasses AplusCode and falls back to the next slot at once.
                    BannerViewDestoryAdplus(activity);
                    BANNER_AD_VIEW_AFTER(activity, probability, CALLBACKNO, "메조");
                    AplusCode.BANNER_NO_AD = "";
                }
            }

            @Override
            public void onAdFailCode(Object sender, String adspaceid, String adType, final String code, final String msg) {
                // Handled the same way as onAdErrorCode: AplusCode decides through the handler and
                // BANNER_NO_AD, and an empty code falls back directly.
                if (!code.isEmpty()) {
                    Handler handler = new Handler() {
                        @Override
                        public void dispatchMessage(Message msg) {
                            if (AplusCode.BANNER_NO_AD.equals("NO")) {
                                BannerViewDestoryAdplus(activity);
                                BANNER_AD_VIEW_AFTER(activity, probability, CALLBACKNO, "메조");
                                AplusCode.BANNER_NO_AD = "";
                            }
                        }
                    };
                    AplusCode.onAdFailCode(adType, code, msg, handler);
                } else {
                    BannerViewDestoryAdplus(activity);
                    BANNER_AD_VIEW_AFTER(activity, probability, CALLBACKNO, "메조");
                    AplusCode.BANNER_NO_AD = "";
                }
            }

            @Override
            public void onAdSuccessCode(Object sender, String adspaceid, String adType, final String code, final String landing) {

                // Only a non-empty code from a non-house ad goes through AplusCode. An empty code
                // or a "house" ad type falls back to the next slot immediately.
                if (!code.isEmpty() && !adType.equals("house")) {
                    //애드 플러스 내부 광고가 발생시 아무행위도 없으면 타 광고사를 호출하도록 설정 정책
                    final Handler handler = new Handler() {
                        @Override
                        public void dispatchMessage(Message msg) {
                            // View changes are posted to the UI thread. A code of "200" attaches
                            // the banner to mAdplus_Banner_Layout_50 if neither shared field has
                            // been cleared in the meantime; any other code releases the view and
                            // falls back.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if ("200".equals(code)) {
                                        if (mAdplus_Banner_AdManView_50 != null && mAdplus_Banner_Layout_50 != null) {
                                            mAdplus_Banner_Layout_50.setVisibility(View.VISIBLE);
                                            mAdplus_Banner_AdManView_50.addBannerView(mAdplus_Banner_Layout_50);
                                        }
                                    } else {
                                        BannerViewDestoryAdplus(activity);
                                        BANNER_AD_VIEW_AFTER(activity, probability, CALLBACKNO, "메조");
                                        AplusCode.BANNER_NO_AD = "";
                                    }
                                }
                            });
                        }
                    };
                    AplusCode.onAdSuccessCode(adType, code, landing, handler);
                } else {
                    BannerViewDestoryAdplus(activity);
                    BANNER_AD_VIEW_AFTER(activity, probability, CALLBACKNO, "메조");
                    AplusCode.BANNER_NO_AD = "";
                }
            }

            @Override
            public void onAdEvent(Object sender, String adspaceid, String adType, final String action, String msg) {
                // A click or close releases the view without requesting another slot, so the
                // banner area stays empty afterwards.
                if ("click".equals(action) || "close".equals(action)) {
                    BannerViewDestoryAdplus(activity);
                }
            }
        });

        // When this is not the first slot and the network that failed just before was "인라이플", this
        // network is skipped. Its view is released before any request, and the next slot is tried
        // with "메조" as the failed name. Example: slot 2 is reached after MobonbannerAd failed in
        // slot 1, so the flow moves straight to slot 3.
        if (!CALLBACKNO.equals("1") && failedAdName.equals("인라이플")) {
            //현재 광고를 바로 해제하고 다음 광고 호출
            BannerViewDestoryAdplus(activity);
            BANNER_AD_VIEW_AFTER(activity, probability, CALLBACKNO, "메조");
        } else {
            //배너는광고를 호출하면 바로 활성화
            if (mAdplus_Banner_AdManView_50 != null) {
                mAdplus_Banner_AdManView_50.request(new Handler());
            }
        }
    }

    //애드플러스 배너 광고 해제
    public static void BannerViewDestoryAdplus(Activity activity) {
        // Hides the container, releases the view and clears BANNER_NO_AD, so a leftover "NO"
        // cannot trigger a fallback for the next request. The container reference itself is kept.
        if (mAdplus_Banner_AdManView_50 != null) {
            if (mAdplus_Banner_Layout_50 != null) {
                mAdplus_Banner_Layout_50.setVisibility(View.GONE);
            }
            mAdplus_Banner_AdManView_50.onDestroy();
            mAdplus_Banner_AdManView_50 = null;
            AplusCode.BANNER_NO_AD = "";
        }
    }

    //애드팝콘 광고
    private static void AdPopCornbannerAd(Activity activity, int probability, String CALLBACKNO, String failedAdName) {
        if (activity == null)
            return;

        //광고 사용랜덤돌리기
        Random random = new Random();
        // Same chance roll as in CaulybannerAd; a miss returns without trying the next slot.
        int random_num = random.nextInt(101);
        if (random_num >= probability)
            return;

        // The banner view comes from the activity layout, so R.id.adpopcorn_banner must be present
        // or the setters below throw on null.
        mAdPopcornSSPBannerAd = activity.findViewById(R.id.adpopcorn_banner);
        mAdPopcornSSPBannerAd.setPlacementId(AdsConfig.ADPOPCORN_BANNER_CODE);
        mAdPopcornSSPBannerAd.setAdSize(AdSize.BANNER_320x50); //배너 사이즈 지정
        mAdPopcornSSPBannerAd.setRefreshTime(15);
        mAdPopcornSSPBannerAd.setNetworkScheduleTimeout(5);
        mAdPopcornSSPBannerAd.setBannerAnimType(BannerAnimType.NONE);  //배너 show, hide시 animation 종류 지정
        mAdPopcornSSPBannerAd.setAutoBgColor(false); //배너 백그라운드 컬러를 auto로 하지 않습니다.
        mAdPopcornSSPBannerAd.loadAd();  //배너 광고 load합니다.

        mAdPopcornSSPBannerAd.setBannerEventCallbackListener(new IBannerEventCallbackListener() { //배너 광고 관련 이벤트
            @Override
            public void OnBannerAdReceiveSuccess() {
                mAdPopcornSSPBannerAd.setVisibility(View.VISIBLE);
            }

            @Override
            public void OnBannerAdReceiveFailed(SSPErrorCode failCode) {
                // Hides the view, then the release stops the ad and clears the field before the
                // next slot is tried with "애드팝콘" as the failed name.
                mAdPopcornSSPBannerAd.setVisibility(View.GONE);
                BannerViewDestoryAdPopCorn(activity);
                BANNER_AD_VIEW_AFTER(activity, probability, CALLBACKNO, "애드팝콘");
            }

            @Override
            public void OnBannerAdClicked() {
            }
        });
    }

    //애드팝콘 광고 배너 해제
    public static void BannerViewDestoryAdPopCorn(Activity activity) {

        if (mAdPopcornSSPBannerAd != null) {
            mAdPopcornSSPBannerAd.setVisibility(View.GONE);
            // The view stays in the layout, hidden. The field is cleared, so the next
            // AdPopCornbannerAd call looks the view up again.
            mAdPopcornSSPBannerAd.stopAd();
            mAdPopcornSSPBannerAd = null;
        }
    }

    //모비온 광고 배너
    public static void MobonbannerAd(Activity activity, int probability, String CALLBACKNO, String failedAdName) {
        if (activity == null)
            return;
        //광고 사용랜덤돌리기
        Random random = new Random();
        // Same chance roll as in CaulybannerAd; a miss returns without trying the next slot.
        int random_num = random.nextInt(101);
        if (random_num >= probability)
            return;

        mobon_banner_container = activity.findViewById(R.id.mobon_banner_container);
        // Each call creates a new view, but the view is added to mobon_banner_container only after
        // onLoadedAdInfo reports a loaded ad.
        mMobon_BannerAd = new RectBannerView(activity, "BANNER_320x50");
        mMobon_BannerAd.setBannerUnitId(AdsConfig.MOBON_BANNER_UNITID);


        mMobon_BannerAd.setAdListener(new iMobonBannerCallback() {
            @Override
            public void onAdClicked() {
                // A click releases the banner and empties the container without trying another
                // slot.
                BannerViewDestoryMobon(activity);
            }

            @Override
            public void onLoadedAdInfo(boolean isLoaded, String errorMsg) {
                if (isLoaded) {
                    // The check skips attaching when the view or its container has already been
                    // released.
                    if (mMobon_BannerAd != null && mobon_banner_container != null) {
                        mobon_banner_container.setVisibility(View.VISIBLE);
                        mobon_banner_container.addView(mMobon_BannerAd);
                    }
                } else {
                    /*광고 로드 실패*/
                    BannerViewDestoryMobon(activity);
                    // Passes "인라이플" on as the failed name; AplusbannerAd in a later slot checks
                    // this name and skips itself.
                    BANNER_AD_VIEW_AFTER(activity, probability, CALLBACKNO, "인라이플");
                }
            }
        });
        mMobon_BannerAd.loadAd();
    }

    //모비온 배너광고 해제
    public static void BannerViewDestoryMobon(Activity activity) {
        if (mMobon_BannerAd != null) {
            if (mobon_banner_container != null) {
                mobon_banner_container.setVisibility(View.GONE);
                // removeAllViewsInLayout empties the container without requesting a layout pass.
                // destroyAd then releases the view, and the field is cleared.
                mobon_banner_container.removeAllViewsInLayout();
            }
            mMobon_BannerAd.destroyAd();
            mMobon_BannerAd = null;
        }
    }

}

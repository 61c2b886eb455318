/*
 * Shows one 320x50 banner by walking a configured chain of up to five ad networks, moving to the
 * next network when the current one fails. BANNER_AD_LIST maps a network key to one of five loader
 * methods. Each loader draws a random number against adpercent, builds or finds its view, and
 * registers listeners. On failure, a loader releases its own view through the matching
 * BannerListDestory method and calls BANNER_AD_LIST_AFTER. That method reads the next key from
 * AppPreferences and re-enters BANNER_AD_LIST with the step number one higher and the failed key
 * attached. Each network's current view is held in static fields shared by every caller, so a new
 * attempt replaces the earlier reference.
 */
package com.evreza.ads.adlist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.banner.sdk.AdEventListener;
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
 * All members are static, so every activity that calls these methods shares the same banner
 * references and flags.
 */
public class AdsHelperBannerList implements Serializable {

    /*에드민서 배너광고*/
    public static AdView mAdmixerADbanner;
    /**
     * Rebuilt on every AdMixer attempt and bound to the view found at R.id.ad_view.
     */
    public static AdInfo mAdInfo;

    /*에드플러스 배너광고*/
    public static BannerView mAdplus_Banner_AdManView_50;
    /**
     * Container looked up from R.id.space_layout_01. The BannerView is attached to it only after a
     * success code of "200".
     */
    public static LinearLayout mAdplus_Banner_Layout_50;

    /*모비온 배너광고*/
    public static RectBannerView mMobon_BannerAd;
    /**
     * Container from R.id.mobon_banner_container. The banner view is added here only after a load
     * reports an ad.
     */
    public static LinearLayout mobon_banner_container;


    /*IgaWorks 애드팝콘*/
    public static AdPopcornSSPBannerAd mAdPopcornSSPBannerAd;

    /*카울리 배너광고*/
    private static CaulyAdView xmlAdView;
    public static RelativeLayout layout;


    /**
     * Reassigned from AppPreferences.getInstance on every fallback step, just before the
     * configured list is read.
     */
    private static AppPreferences mPreferenceManager;


    /*--------------------------------------배너 광고 분기-------------------------------------*/

    public static void BANNER_AD_LIST(final Activity activity, String adno, int adpercent, String stringlistno, String stringfailnolist) {
        //stringlistno = 신호보낼 화면 No.
        //ex) 리스트화면 최초=1    1에서 실패했을때=2   2에서 실패했을때=3  3에서 실패했을때=4  4에서 실패했을때=5
        //stringfailnolist = 실패한 광고네트워크 저장하는 값

        switch (adno) {
            // Keys are matched exactly. Any other adno does nothing, which ends the chain without
            // a banner.
            case "메조":
                AplusbannerAd(activity, adpercent, stringlistno, stringfailnolist);
                break;
            case "카울리":
                CaulybannerAd(activity, adpercent, stringlistno, stringfailnolist);
                break;
            case "애드믹서":
                AdmixerbannerAd(activity, adpercent, stringlistno, stringfailnolist);
                break;
            case "애드팝콘":
                AdPopCornbannerAd(activity, adpercent, stringlistno, stringfailnolist);
                break;
            case "인라이플":
                MobonbannerAd(activity, adpercent, stringlistno, stringfailnolist);
                break;
        }
    }


    /* AdMixer 배너광고 초기화 */
    @SuppressWarnings("ResourceType")
    public static void AdmixerbannerAd(final Activity activity, final int adpercent, final String stringlistno, final String stringfailnolist) {

        if (activity == null) {
            return;
        }
        // ranint falls in 0..100, so an attempt goes ahead for adpercent of the 101 possible
        // values. With adpercent 30, draws 0 to 29 proceed and 30 to 100 skip; adpercent 0 never
        // proceeds. A skipped draw requests nothing and does not call BANNER_AD_LIST_AFTER, so
        // later entries in the list are not tried.
        int max = 101;  //min = 0,
        Random rd = new Random();
        int ranint = rd.nextInt(max);   // 0 이상 101 미만의 임의의 정수를 추출한다.
        if (ranint < adpercent) {
            mAdInfo = new AdInfo(AdsConfig.adunitID_320x50);
            mAdInfo.setIsUseMediation(false);
            // The activity layout must contain R.id.ad_view. The reference is kept so
            // BannerListDestoryAdmixer can hide and destroy this view.
            mAdmixerADbanner = activity.findViewById(R.id.ad_view);
            mAdmixerADbanner.setAdInfo(mAdInfo, activity);
            //AdViewListener : 광고 요청이 성공하거나 실패한 뒤 호출됩니다.
            mAdmixerADbanner.setAdViewListener(new AdViewListener() {
                @Override
                public void onReceivedAd(String adunitId, AdView adView) {
                    mAdmixerADbanner.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailedToReceiveAd(int errorCode, String errorMsg, AdView adView) {
                    // The failed view is released before advancing, so it is hidden before the
                    // next network fills its own container. "애드믹서" is passed on as the failed key.
                    BannerListDestoryAdmixer(activity);
                    BANNER_AD_LIST_AFTER(activity, adpercent, stringlistno, "애드믹서");
                }

                @Override
                public void onClickedAd(String adunitId, AdView adView) {
                }
            });
        }
    }


    /*애드플러스 배너광고*/
    @SuppressLint("HandlerLeak")
    public static void AplusbannerAd(final Activity activity, int adpercent, String stringlistno, String stringfailnolist) {
        if (activity == null) {
            return;
        }
        // Uses the same 0..100 draw against adpercent as the other loaders.
        int max = 101;  //min = 0,
        Random rd = new Random();
        int ranint = rd.nextInt(max);   // 0 이상 101 미만의 임의의 정수를 추출한다.
        if (ranint < adpercent) {
            mAdplus_Banner_Layout_50 = activity.findViewById(R.id.space_layout_01);
            AdData data = new AdData();
            // The three integer IDs come from AdsConfig strings through parseInt, which throws
            // NumberFormatException if any of them is not a decimal number.
            data.major("bannerid", "1",
                    Integer.parseInt(AdsConfig.APLUS_PUBLISHER_ID),
                    Integer.parseInt(AdsConfig.APLUS_MEDIA_ID),
                    Integer.parseInt(AdsConfig.APLUS_SECTION_BANNER_ID),
                    "https://play.google.com/store/apps/details?id=com.evreza", //bundle
                    activity.getApplication().getPackageName(), //package name
                    activity.getApplication().getString(R.string.app_name),
                    320, 50);   //320x50

            data.setUserAgeLevel(1);
            data.isPermission("0", "0");
            // A new BannerView replaces any earlier one in the static field.
            // BannerListDestoryAdplus releases only this latest view.
            mAdplus_Banner_AdManView_50 = new BannerView(activity);
            mAdplus_Banner_AdManView_50.setData(data, new AdEventListener() {
                @Override
                public void onAdEvent(Object adView, String id, String adEvent, String status, String message) {
                    // A click or close removes the banner but does not start the next network.
                    if ("click".equals(adEvent) || "close".equals(adEvent)) {
                        BannerListDestoryAdplus(activity);
                    }
                }

                @Override
                public void onPermissionSetting(Object adView, String id) {
                }

                @Override
                public void onAdErrorCode(Object adView, String id, String type, String code, String message) {
                    // A non-empty code is routed through AplusCode, and the chain advances only
                    // when AplusCode sets BANNER_NO_AD to "NO". An empty code counts as a
                    // failure right away.
                    if (!code.isEmpty()) {
                        AplusCode.onAdErrorCode(type, code, message, new Handler() {
                            @Override
                            public void dispatchMessage(Message msg) {
                                if (AplusCode.BANNER_NO_AD.equals("NO")) {
                                    BannerListDestoryAdplus(activity);
                                    BANNER_AD_LIST_AFTER(activity, adpercent, stringlistno, "메조");
                                    AplusCode.BANNER_NO_AD = "";
                                }
                            }
                        });
                    } else {
                        BannerListDestoryAdplus(activity);
                        BANNER_AD_LIST_AFTER(activity, adpercent, stringlistno, "메조");
                        AplusCode.BANNER_NO_AD = "";
                    }
                }

                @Override
                public void onAdFailCode(Object adView, String id, String type, String code, String message) {
                    // Handled the same way as onAdErrorCode, but routed through
                    // AplusCode.onAdFailCode.
                    if (!code.isEmpty()) {
                        AplusCode.onAdFailCode(type, code, message, new Handler() {
                            @Override
                            public void dispatchMessage(Message msg) {
                                if (AplusCode.BANNER_NO_AD.equals("NO")) {
                                    BannerListDestoryAdplus(activity);
                                    BANNER_AD_LIST_AFTER(activity, adpercent, stringlistno, "메조");
                                    AplusCode.BANNER_NO_AD = "";
                                }
                            }
                        });
                    } else {
                        BannerListDestoryAdplus(activity);
                        BANNER_AD_LIST_AFTER(activity, adpercent, stringlistno, "메조");
                        AplusCode.BANNER_NO_AD = "";
                    }
                }

                @Override
                public void onAdSuccessCode(Object adView, String id, String netWork, String code, String detailCode) {
                    // A "house" network or an empty code counts as no ad and falls through to the
                    // next network. Otherwise AplusCode decides, and the outcome is applied on the
                    // UI thread because it touches views.
                    if (!code.isEmpty() && !netWork.equals("house")) {
                        AplusCode.onAdSuccessCode(netWork, code, detailCode, new Handler() {
                            @Override
                            public void dispatchMessage(Message msg) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only code "200" shows the banner. Any other code, for
                                        // example "204", releases the view and advances with "메조".
                                        // The null checks cover a destroy that ran before this
                                        // callback arrived.
                                        if ("200".equals(code)) {
                                            if (mAdplus_Banner_AdManView_50 != null && mAdplus_Banner_Layout_50 != null) {
                                                mAdplus_Banner_Layout_50.setVisibility(View.VISIBLE);
                                                mAdplus_Banner_AdManView_50.addBannerView(mAdplus_Banner_Layout_50);
                                            }
                                        } else {
                                            BannerListDestoryAdplus(activity);
                                            BANNER_AD_LIST_AFTER(activity, adpercent, stringlistno, "메조");
                                            AplusCode.BANNER_NO_AD = "";
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        BannerListDestoryAdplus(activity);
                        BANNER_AD_LIST_AFTER(activity, adpercent, stringlistno, "메조");
                        AplusCode.BANNER_NO_AD = "";
                    }
                }

            });
            // On a fallback step whose previous failure came from the "인라이플" key, no request is
            // sent: the new view is released and the chain moves on at once. On step "1", or after
            // any other failure, the request goes out.
            if (!stringlistno.equals("1") && stringfailnolist.equals("인라이플")){
                BannerListDestoryAdplus(activity);
                BANNER_AD_LIST_AFTER(activity, adpercent, stringlistno, "메조");
            }else {
                if (mAdplus_Banner_AdManView_50 != null){
                    mAdplus_Banner_AdManView_50.request(new Handler());
                }
            }

        }
    }


    private static void CaulybannerAd(final Activity activity, int adpercent, String stringlistno, String stringfailnolist) {
        if (activity == null) {
            return;
        }
        int max = 101;  //min = 0,
        Random rd = new Random();
        int ranint = rd.nextInt(max);   // 0 이상 101 미만의 임의의 정수를 추출한다.
        if (ranint < adpercent) {
            // Built fresh on each attempt from AdsConfig.CAULY_BANNER_UNITID with a 320x50 size.
            CaulyAdInfo xmlAdInfo = new CaulyAdInfoBuilder(AdsConfig.CAULY_BANNER_UNITID).bannerHeight("Adaptive")
                    .tagForChildDirectedTreatment(false)
                    .setBannerSize(320, 50) //배너광고 크기조절 하고 제일밑으로 위치 고정
                    .build();
            // Each attempt adds a new CaulyAdView to R.id.xmladview, pinned by
            // ALIGN_PARENT_BOTTOM. The static xmlAdView then points to the newest one.
            xmlAdView = new CaulyAdView(activity);
            xmlAdView.setAdInfo(xmlAdInfo);
            RelativeLayout layout = activity.findViewById(R.id.xmladview);
            RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            relParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layout.addView(xmlAdView, relParams);

            xmlAdView.setAdViewListener(new CaulyAdViewListener() {
                @Override
                public void onReceiveAd(CaulyAdView adView, boolean isChargeableAd) {
                    // An ad with isChargeableAd false is handled like a failure: it is hidden,
                    // released and replaced by the next network.
                    if (!isChargeableAd) {//Default Ad 수신시
                        adView.setVisibility(View.GONE);
                        // Only this view is released; a newer request may have replaced xmlAdView.
                        if (adView == xmlAdView) BannerListDestoryCauly(activity);
                        else adView.destroy();
                        // "카울리" becomes the failed key seen by the next step.
                        BANNER_AD_LIST_AFTER(activity, adpercent, stringlistno, "카울리");
                    } else {
                        adView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailedToReceiveAd(CaulyAdView adView, int errorCode, String errorMsg) {
                    /*에러시 처리부분*/
                    adView.setVisibility(View.GONE);
                    // Only this view is released; a newer request may have replaced xmlAdView.
                    if (adView == xmlAdView) BannerListDestoryCauly(activity);
                    else adView.destroy();
                    BANNER_AD_LIST_AFTER(activity, adpercent, stringlistno, "카울리");
                }

                @Override
                public void onShowLandingScreen(CaulyAdView adView) {
                }

                @Override
                public void onCloseLandingScreen(CaulyAdView adView) {
                }
            });
        }
    }

    public static void MobonbannerAd(final Activity activity, int adpercent, String stringlistno, String stringfailnolist){
        if (activity == null) {
            return;
        }
        int max = 101;  //min = 0,
        Random rd = new Random();
        int ranint = rd.nextInt(max);   // 0 이상 101 미만의 임의의 정수를 추출한다.
        if (ranint < adpercent){
            mobon_banner_container = activity.findViewById(R.id.mobon_banner_container);
            // Constructed with the "BANNER_320x50" size string and the unit ID from AdsConfig.
            // Nothing is shown until onLoadedAdInfo reports an ad.
            mMobon_BannerAd = new RectBannerView(activity, "BANNER_320x50")
                    .setBannerUnitId(AdsConfig.MOBON_BANNER_UNITID);
            mMobon_BannerAd.setAdListener(new iMobonBannerCallback() {
                @Override
                public void onLoadedAdInfo(boolean isAdReceived, String message) {
                    if (isAdReceived) {
                        // Guards against a destroy that cleared either field before the load
                        // finished.
                        if (mMobon_BannerAd != null && mobon_banner_container != null) {
                            mobon_banner_container.setVisibility(View.VISIBLE);
                            mobon_banner_container.addView(mMobon_BannerAd);
                        }
                    } else {
                        BannerListDestoryMobon(activity);
                        BANNER_AD_LIST_AFTER(activity, adpercent, stringlistno, "인라이플");
                    }
                }

                @Override
                public void onAdClicked() {
                    // A click removes the banner and hides the container without moving on to
                    // another network.
                    BannerListDestoryMobon(activity);
                }
            });
            // Starts the load. The result arrives only through onLoadedAdInfo.
            mMobon_BannerAd.loadAd();
        }
    }


    /*에드팝콘 배너광고*/
    private static void AdPopCornbannerAd(final Activity activity, int adpercent, String stringlistno, String stringfailnolist) {
        if (activity == null) {
            return;
        }
        int max = 101;  //min = 0,
        Random rd = new Random();
        int ranint = rd.nextInt(max);   // 0 이상 101 미만의 임의의 정수를 추출한다.
        if (ranint < adpercent) {
            // Found in the layout as R.id.adpopcorn_banner, then given its placement, size,
            // refresh, timeout and display settings before loadAd runs.
            mAdPopcornSSPBannerAd = activity.findViewById(R.id.adpopcorn_banner);
            mAdPopcornSSPBannerAd.setPlacementId(AdsConfig.ADPOPCORN_BANNER_CODE);
            mAdPopcornSSPBannerAd.setAdSize(AdSize.BANNER_320x50);
            mAdPopcornSSPBannerAd.setRefreshTime(15);   //15초마다 광고 교체
            mAdPopcornSSPBannerAd.setNetworkScheduleTimeout(5); //네트워크 스케줄 타임아웃 5초
            mAdPopcornSSPBannerAd.setBannerAnimType(BannerAnimType.NONE);
            mAdPopcornSSPBannerAd.setAutoBgColor(false);
            mAdPopcornSSPBannerAd.loadAd();

            mAdPopcornSSPBannerAd.setBannerEventCallbackListener(new IBannerEventCallbackListener() {
                @Override
                public void OnBannerAdReceiveFailed(SSPErrorCode sspErrorCode) {
                    // The view is hidden, then stopped and cleared by BannerListDestoryAdPopCorn,
                    // before the chain moves on with "애드팝콘".
                    mAdPopcornSSPBannerAd.setVisibility(View.GONE);
                    BannerListDestoryAdPopCorn(activity);
                    BANNER_AD_LIST_AFTER(activity, adpercent, stringlistno, "애드팝콘");

                }
                @Override
                public void OnBannerAdReceiveSuccess() {
                    mAdPopcornSSPBannerAd.setVisibility(View.VISIBLE);
                }
                @Override
                public void OnBannerAdClicked() {

                }
            });
        }
    }

    /*----------- 다음배너광고 실패시--------*/
    public static void BANNER_AD_LIST_AFTER(Activity activity, int adpercent, final String stringlistno, String stringfail) {

        // The list is read from preferences at every step, so a list saved between steps takes
        // effect on the next fallback.
        mPreferenceManager = AppPreferences.getInstance(activity);
        AdbannerList mAdbannerlist = mPreferenceManager.getAdBannerArraylist();

        // Step n loads list entry n+1 and passes n+1 as the new step. For example, a failure at
        // step "2" loads getAdListNo3 with step "3". At step "5", or any value outside "1" to "4",
        // nothing is loaded and the chain ends.
        switch (stringlistno) {
            case "1":
                BANNER_AD_LIST(activity, mAdbannerlist.getAdListNo2(), adpercent, "2", stringfail);
                break;
            case "2":
                BANNER_AD_LIST(activity, mAdbannerlist.getAdListNo3(), adpercent, "3", stringfail);
                break;
            case "3":
                BANNER_AD_LIST(activity, mAdbannerlist.getAdListNo4(), adpercent, "4", stringfail);
                break;
            case "4":
                BANNER_AD_LIST(activity, mAdbannerlist.getAdListNo5(), adpercent, "5", stringfail);
                break;
        }
    }


    /*--------------------------------------배너 광고 리스트 모드-------------------------------------*/

    public static void BannerListDestoryAdmixer(Activity activity) {
        // The null check makes repeated calls harmless. Clearing the field means the next
        // AdmixerbannerAd call looks the view up again.
        if (mAdmixerADbanner != null) {
            mAdmixerADbanner.setVisibility(View.GONE);
            mAdmixerADbanner.onDestroy();
            mAdmixerADbanner = null;
        }
    }

    public static void BannerListDestoryAdplus(Activity activity) {
        if (mAdplus_Banner_AdManView_50 != null) {
            // The layout can be null if findViewById returned null. Clearing BANNER_NO_AD also
            // drops any "NO" result still set from this view.
            if (mAdplus_Banner_Layout_50 != null) mAdplus_Banner_Layout_50.setVisibility(View.GONE);
            mAdplus_Banner_AdManView_50.onDestroy();
            mAdplus_Banner_AdManView_50 = null;
            AplusCode.BANNER_NO_AD = "";
        }
    }

    public static void BannerListDestoryCauly(Activity activity) {
        // Destroys only the view that xmlAdView currently points to, then clears the field so a
        // second call does nothing.
        if (xmlAdView != null) {
            xmlAdView.destroy();
            xmlAdView = null;
        }
    }

    public static void BannerListDestoryMobon(Activity activity){
        if (mMobon_BannerAd != null) {
            // Hides the container rather than removing the view from it, then releases the banner
            // with destroyAd.
            if (mobon_banner_container != null) mobon_banner_container.setVisibility(View.GONE);
            mMobon_BannerAd.destroyAd();
            mMobon_BannerAd = null;
        }
    }

    public static void BannerListDestoryAdPopCorn(Activity activity) {
        if (mAdPopcornSSPBannerAd != null) {
            mAdPopcornSSPBannerAd.setVisibility(View.GONE);
            // Hides the view and calls stopAd. The view itself stays in the layout, and the field
            // is cleared so repeated calls do nothing.
            mAdPopcornSSPBannerAd.stopAd();
            mAdPopcornSSPBannerAd = null;
        }
    }

}

/*
 * Runs a fallback chain of banner ads across five ad networks, using static helpers and static
 * fields that hold each network's current banner view. BANNER_AD_BACK picks a loader by network
 * name. Each loader first draws a random number to decide whether to request at all. It then
 * places its banner into a layout found on the given Activity. On a failed or unusable response it
 * releases the view through its BannerBackDestory method and calls BANNER_AD_BACK_AFTER, which
 * loads the next stored slot. The failing network's name travels along as dicisionAd, and only the
 * "메조" loader reads it.
 */
package com.evreza.ads.adlistback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.banner.BannerView;

import com.admixer.ads.AdInfo;
import com.admixer.ads.AdView;
import com.admixer.ads.AdViewListener;
import com.evreza.R;
import com.evreza.ads.AdsConfig;
import com.evreza.ads.AplusCode;
import com.evreza.prefs.AppPreferences;
import com.evreza.http.models.AdbannerList;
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
 * Every field is static, so each network keeps at most one referenced banner at a time, and a new
 * request for that network overwrites the reference.
 */
public class AdsHelperBannerBack implements Serializable {
    // Admixer
    public static AdInfo mAdInfo;
    /**
     * Points to the AdView already declared in the Activity layout at R.id.ad_view rather than a
     * newly built view; it is nulled once released, so a second release does nothing.
     */
    public static AdView mAdmixerADbanner;
    // Cauly
    private static CaulyAdView xmlAdView;
    public static RelativeLayout layout;
    // 모비온
    public static RectBannerView  mMobon_BannerAd;
    /**
     * The Mobon banner is added to this container only after a successful load; the container is
     * emptied and hidden on release.
     */
    public static LinearLayout mobon_banner_container;
    // 애드팝콘 배너
    public static AdPopcornSSPBannerAd mAdPopcornSSPBannerAd;
    // 에이플러스 bannerAd
    public static BannerView mAdplus_Banner_AdManView_50;
    /**
     * Taken from R.id.space_layout_01; the "메조" banner is added here only when its result code is
     * "200".
     */
    public static LinearLayout mAdplus_Banner_Layout_50;

    /**
     * Refetched from the Activity each time BANNER_AD_BACK_AFTER runs, so the slot order follows
     * whatever list was last stored in preferences.
     */
    private static AppPreferences mPreferenceManager;

    // 배너 광고
    public static void BANNER_AD_BACK(Activity activity, String adlist_one, int rand_point, String call_num, String dicisionAd) {
        // Names must match the stored slot values exactly; an unmatched name requests nothing and
        // so ends the chain, and a null name throws NullPointerException because a String switch
        // calls hashCode.
        switch (adlist_one) {
            case "애드팝콘":
                AdPopCornbannerAd(activity, rand_point, call_num, dicisionAd);
                break;

            case "카울리":
                CaulybannerAd(activity, rand_point, call_num,dicisionAd);
                break;

            case "애드믹서":
                AdmixerbannerAd(activity, rand_point, call_num,dicisionAd);
                break;

            case "메조":
                AplusbannerAd(activity, rand_point, call_num, dicisionAd);
                break;

            case "인라이플":
                MobonbannerAd(activity, rand_point, call_num,dicisionAd);
                break;
        }
    }

    public static void BANNER_AD_BACK_AFTER(Activity activity, int rand_point, String call_num, String dicisionAd) {
        mPreferenceManager = AppPreferences.getInstance(activity);
        AdbannerList mResponseData = mPreferenceManager.getAdBannerArraylist();
        // call_num is the slot just tried, and each case asks for the slot after it and passes
        // that number on: a failure at "2" loads getAdListBackNo3 with call_num "3". "4" is the
        // last case, so after slot 5 fails nothing more is requested. rand_point passes through
        // unchanged.
        switch (call_num) {
            case "1":
                BANNER_AD_BACK(activity, mResponseData.getAdListBackNo2(), rand_point, "2", dicisionAd);
                break;

            case "2":
                BANNER_AD_BACK(activity, mResponseData.getAdListBackNo3(), rand_point, "3", dicisionAd);
                break;

            case "3":
                BANNER_AD_BACK(activity, mResponseData.getAdListBackNo4(), rand_point, "4", dicisionAd);
                break;

            case "4":
                BANNER_AD_BACK(activity, mResponseData.getAdListBackNo5(), rand_point, "5", dicisionAd);
                break;

        }
    }

    //배너광고 destroy
    public static void BannerBackDestoryAdPopCorn(Activity activity) {
        // Each release method checks its field first and nulls it afterwards, so calling it twice,
        // or after another callback already released the view, is a no-op.
        if( mAdPopcornSSPBannerAd !=null ) {
            mAdPopcornSSPBannerAd.setVisibility(View.GONE);
            mAdPopcornSSPBannerAd.stopAd();
            mAdPopcornSSPBannerAd = null;
        }
    }
    //배너광고 destroy
    public static void BannerBackDestoryAdmixer(Activity activity) {
        if(mAdmixerADbanner !=null) {
            mAdmixerADbanner.setVisibility(View.GONE);
            // Because this view was found in the layout rather than added, it stays in place, only
            // hidden and destroyed.
            mAdmixerADbanner.onDestroy();
            mAdmixerADbanner = null;
        }
    }
    //배너광고 destroy
    public static void BannerBackDestoryAdplus(Activity activity) {
        if(mAdplus_Banner_AdManView_50 !=null ) {
            if( mAdplus_Banner_Layout_50 !=null ) {
                mAdplus_Banner_Layout_50.setVisibility(View.GONE);
            }
            mAdplus_Banner_AdManView_50.onDestroy();
            mAdplus_Banner_AdManView_50 = null;
            // Clearing the shared flag keeps a "NO" left from a released banner from triggering a
            // hand-off in the fail and error handlers below.
            AplusCode.BANNER_NO_AD = "";
        }
    }
    //배너광고 destroy
    public static void BannerBackDestoryCauly(Activity activity) {
        if(xmlAdView !=null) {
            // The view is destroyed but not hidden or removed from R.id.xmladview here; the
            // listener hides it before calling this.
            xmlAdView.destroy();
            xmlAdView = null;
        }
    }
    //배너광고 destroy
    public static void BannerBackDestoryMobon(Activity activity) {
        if(mMobon_BannerAd !=null ) {
            if( mobon_banner_container !=null ) {
                mobon_banner_container.setVisibility(View.GONE);
                // removeAllViewsInLayout drops the added banner, so the next successful load adds
                // into an empty container.
                mobon_banner_container.removeAllViewsInLayout();
            }
            mMobon_BannerAd.destroyAd();
            mMobon_BannerAd = null;
        }
    }

    // 카울리
    private static void CaulybannerAd(final Activity activity, final int rand_point, final String call_num, final String dicisionAd) {
        // A null Activity returns without handing off, which ends the chain; the other loaders do
        // the same.
        if (activity == null) {
            return;
        }
        Random mRandom = new Random();
        int rand = mRandom.nextInt(101);  // 최대숫자, 퍼센트비율

        // nextInt(101) yields 0 to 100, so a request goes out for rand_point of the 101 outcomes.
        // With rand_point 30, draws 0–29 pass, about 29.7%. rand_point 100 still misses on a draw
        // of 100, and 0 never requests. On a miss nothing is requested and BANNER_AD_BACK_AFTER is
        // not called, so the chain stops here.
        if (rand < rand_point) {
            // Cauly 배너 광고단위 타입 정의
            CaulyAdInfo cauly_xmlAdInfo = new CaulyAdInfoBuilder(AdsConfig.CAULY_BANNER_UNITID).bannerHeight("Adaptive")
                    .tagForChildDirectedTreatment(false).setBannerSize(320, 50).build();

            // Each call builds a new CaulyAdView and replaces the reference in xmlAdView, which is
            // why the listener compares adView with the field before releasing.
            xmlAdView = new CaulyAdView(activity);
            xmlAdView.setAdInfo(cauly_xmlAdInfo);
            // The view is pinned to the bottom of R.id.xmladview at wrap_content size.
            RelativeLayout layout = activity.findViewById(R.id.xmladview);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            layout.addView(xmlAdView, layoutParams);

            // 배너광고 리스너
            xmlAdView.setAdViewListener(new CaulyAdViewListener() {
                @Override
                public void onReceiveAd(CaulyAdView adView, boolean isChargeableAd) {
                    // A received but non-chargeable ad counts as a failure: it is hidden, released
                    // and handed to the next slot.
                    if (isChargeableAd) {
                        adView.setVisibility(View.VISIBLE);
                    } else {
                        adView.setVisibility(View.GONE);
                        // Only this view is released; a newer request may have replaced xmlAdView.
                        if (adView == xmlAdView) BannerBackDestoryCauly(activity);
                        else adView.destroy();
                        // The "카울리" passed as dicisionAd matters only to a "메조" loader, which
                        // reacts to "인라이플" alone.
                        BANNER_AD_BACK_AFTER(activity, rand_point, call_num, "카울리");
                    }
                }

                @Override
                public void onFailedToReceiveAd(CaulyAdView adView, int errorCode, String errorMsg) {
                    adView.setVisibility(View.GONE);
                    // Only this view is released; a newer request may have replaced xmlAdView.
                    if (adView == xmlAdView) BannerBackDestoryCauly(activity);
                    else adView.destroy();
                    BANNER_AD_BACK_AFTER(activity, rand_point, call_num, "카울리");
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

    // 애드믹서
    public static  void  AdmixerbannerAd(final Activity activity, final int rand_point, final String call_num,final String dicisionAd) {
        if (activity == null) return;

        Random mRandom = new Random();
        int rand = mRandom.nextInt(101);  // 최대숫자, 퍼센트비율
        // Same draw as the Cauly loader: request only when rand < rand_point.
        if (rand < rand_point) {
            mAdInfo = new AdInfo(AdsConfig.adunitID_320x50);
            mAdInfo.setIsUseMediation(false);
            // Reuses the AdView in the Activity's layout rather than creating one, so its position
            // comes from that layout.
            mAdmixerADbanner = activity.findViewById(R.id.ad_view);
            mAdmixerADbanner.setAdInfo(mAdInfo, activity);

            // 배너 광고 리스너 시작
            mAdmixerADbanner.setAdViewListener(new AdViewListener() {
                @Override
                public void onReceivedAd(String adunitId, AdView adView) {
                    // Shows the banner through the static field, not the adView argument.
                    mAdmixerADbanner.setVisibility(View.VISIBLE);
                }


                @Override
                public void onFailedToReceiveAd(int errorCode, String message, AdView adView) {
                    // Releasing before the hand-off leaves the field null by the time the next
                    // slot's loader runs.
                    BannerBackDestoryAdmixer(activity);
                    BANNER_AD_BACK_AFTER(activity, rand_point, call_num, "애드믹서");
                }

                @Override
                public void onClickedAd(String adunitId, AdView adView) {

                }
            });
        }
    }

    // 배너광고 애드팝콘
    private static void AdPopCornbannerAd(final Activity activity, final int rand_point, final String call_num, final String dicisionAd) {
        if (activity == null) return;

        Random mRandom = new Random();
        int rand = mRandom.nextInt(101);  // 최대숫자, 퍼센트비율

        if (rand < rand_point) {
            // Works on the view already in the layout at R.id.adpopcorn_banner, fully configured
            // before loadAd is called.
            mAdPopcornSSPBannerAd = activity.findViewById(R.id.adpopcorn_banner);
            // 지면(placementId) 셋팅
            mAdPopcornSSPBannerAd.setPlacementId(AdsConfig.ADPOPCORN_BANNER_CODE);
            // ADSIZE 설정
            mAdPopcornSSPBannerAd.setAdSize(AdSize.BANNER_320x50); // 320x50
            // 배너 광고 노출시간 설정
            mAdPopcornSSPBannerAd.setRefreshTime(15);
            // 네트워크타임아웃 설정
            mAdPopcornSSPBannerAd.setNetworkScheduleTimeout(5);
            // 애니메이션 없음
            mAdPopcornSSPBannerAd.setBannerAnimType(BannerAnimType.NONE);
            // 광고 소재 로딩실패 시 자동 색상채우기 사용 안 함
            mAdPopcornSSPBannerAd.setAutoBgColor(false);
            // 광고요청
            mAdPopcornSSPBannerAd.loadAd();

            // 광고 이벤트 리스너
            mAdPopcornSSPBannerAd.setBannerEventCallbackListener(new IBannerEventCallbackListener() {
                @Override
                public void OnBannerAdClicked() {
                }

                @Override
                public void OnBannerAdReceiveFailed(SSPErrorCode sspErrorCode) {
                    mAdPopcornSSPBannerAd.setVisibility(View.GONE);
                    // Hides and stops the banner, nulls the field, then hands off with "애드팝콘".
                    BannerBackDestoryAdPopCorn(activity);
                    BANNER_AD_BACK_AFTER(activity, rand_point, call_num, "애드팝콘");
                }

                @Override
                public void OnBannerAdReceiveSuccess() {
                    mAdPopcornSSPBannerAd.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    // 배너광고 Aplus
    @SuppressLint("HandlerLeak")
    public static void AplusbannerAd(final Activity activity, final int rand_point, final String call_num, final String dicisionAd) {

        if (activity == null) return;

        Random mRandom = new Random();
        int rand = mRandom.nextInt(101);  // 최대숫자, 퍼센트비율

        if (rand < rand_point) {

            mAdplus_Banner_Layout_50 = activity.findViewById(R.id.space_layout_01);
            AdData m_AdData_bannerid = new AdData();
            // Publisher, media and section IDs are parsed from config strings, so a non-numeric
            // value throws NumberFormatException here and no request is made; the banner size is
            // 320x50.
            m_AdData_bannerid.major("bannerid", "1",
                    Integer.parseInt(AdsConfig.APLUS_PUBLISHER_ID), Integer.parseInt(AdsConfig.APLUS_MEDIA_ID), Integer.parseInt(AdsConfig.APLUS_SECTION_BANNER_ID),
                    "https://play.google.com/store/apps/details?id=com.evreza",
                    activity.getApplication().getPackageName(),
                    activity.getApplication().getString(R.string.app_name), 320, 50);
            m_AdData_bannerid.setUserAgeLevel(1);
            m_AdData_bannerid.isPermission("0", "0");

            // A fresh BannerView replaces the field on each call, and the callbacks below re-read
            // the field, so they act on whichever banner is current.
            mAdplus_Banner_AdManView_50 = new BannerView(activity);
            mAdplus_Banner_AdManView_50.setData(m_AdData_bannerid, new ads.sdk.api.AdListener() {
                @Override
                public void onPermissionSetting(Object sender, String mediaName) {
                }

                @Override
                public void onAdSuccessCode(Object sender, String adType, String resultType, final String resultcode, String resultmsg) {
                    // Only a non-empty code from a result other than "house" goes through
                    // AplusCode; an empty code or a "house" result counts as no ad, and the chain
                    // moves on at once.
                    if (!resultcode.isEmpty() && !resultType.equals("house")) {
                        // The Handler passed in acts as the continuation: when its dispatchMessage
                        // runs, the work moves to the UI thread through runOnUiThread because it
                        // changes views.
                        AplusCode.onAdSuccessCode(resultType, resultcode, resultmsg, new Handler() {
                            @Override
                            public void dispatchMessage(Message msg) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only "200" shows the banner, and only if neither the
                                        // view nor the layout was released meanwhile; after a
                                        // click or close event has nulled the view, this does
                                        // nothing.
                                        if ("200".equals(resultcode)) {
                                            if( mAdplus_Banner_AdManView_50 !=null ) {
                                                if( mAdplus_Banner_Layout_50 !=null ) {
                                                    mAdplus_Banner_Layout_50.setVisibility(View.VISIBLE);
                                                    mAdplus_Banner_AdManView_50.addBannerView(mAdplus_Banner_Layout_50);
                                                }
                                            }
                                        } else {
                                            BannerBackDestoryAdplus(activity);
                                            BANNER_AD_BACK_AFTER(activity, rand_point, call_num, "메조");
                                            // Cleared again after the hand-off, so the flag is
                                            // empty whatever the next slot's call left in it.
                                            AplusCode.BANNER_NO_AD = "";
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        BannerBackDestoryAdplus(activity);
                        BANNER_AD_BACK_AFTER(activity, rand_point, call_num, "메조");
                        AplusCode.BANNER_NO_AD = "";
                    }
                }

                @Override
                public void onAdFailCode(Object sender, String adType, String resultType, final String resultcode, String resultmsg) {
                    // An empty code skips AplusCode and hands off immediately.
                    if (!resultcode.isEmpty()) {
                        AplusCode.onAdFailCode(resultType, resultcode, resultmsg, new Handler() {
                            @Override
                            public void dispatchMessage(Message msg) {
                                // Hands off only when AplusCode.BANNER_NO_AD reads "NO" at
                                // dispatch time; any other value leaves this response with no
                                // further action.
                                if(AplusCode.BANNER_NO_AD.equals("NO")) {
                                    BannerBackDestoryAdplus(activity);
                                    BANNER_AD_BACK_AFTER(activity, rand_point,call_num,"메조");
                                    AplusCode.BANNER_NO_AD = "";
                                }
                            }
                        });
                    } else {
                        BannerBackDestoryAdplus(activity);
                        BANNER_AD_BACK_AFTER(activity, rand_point,call_num,"메조");
                        AplusCode.BANNER_NO_AD = "";
                    }
                }

                @Override
                public void onAdErrorCode(Object sender, String adType, String resultType, final String resultcode, String resultmsg) {
                    // Same flow as onAdFailCode, routed through AplusCode.onAdErrorCode instead.
                    if (!resultcode.isEmpty()) {
                        AplusCode.onAdErrorCode(resultType, resultcode, resultmsg, new Handler() {
                            @Override
                            public void dispatchMessage(Message msg) {
                                if(AplusCode.BANNER_NO_AD.equals("NO")) {
                                    BannerBackDestoryAdplus(activity);
                                    BANNER_AD_BACK_AFTER(activity, rand_point,call_num,"메조");
                                    AplusCode.BANNER_NO_AD = "";
                                }
                            }
                        });
                    } else {
                        BannerBackDestoryAdplus(activity);
                        BANNER_AD_BACK_AFTER(activity, rand_point,call_num,"메조");
                        AplusCode.BANNER_NO_AD = "";
                    }
                }

                @Override
                public void onAdEvent(Object sender, String adType, String eventType, String messageCode, String message) {
                    // A click or close releases the banner without handing off, so no other
                    // network is requested for this space afterwards.
                    if ("click".equals(eventType)) {
                        BannerBackDestoryAdplus(activity);
                    } else if("close".equals(eventType)) {
                        BannerBackDestoryAdplus(activity);
                    }
                }
            });
            // 첫 순번이 아니고 직전 실패가 인라이플이면 메조 요청 없이 다음 순번으로 넘김
            if( !call_num.equals("1") && dicisionAd.equals("인라이플")) {
                // The BannerView built above is released without a request, and call_num goes on
                // unchanged, so at call_num "2" the hand-off loads slot 3.
                BannerBackDestoryAdplus(activity);
                BANNER_AD_BACK_AFTER(activity, rand_point, call_num, "메조");
            } else {
                if( mAdplus_Banner_AdManView_50 !=null ) {
                    // new Handler() binds to the calling thread's Looper and throws if that thread
                    // has none.
                    mAdplus_Banner_AdManView_50.request(new Handler());
                }
            }
        }
    }

    // 모비온
    public static void MobonbannerAd(Activity activity,  int rand_point, String call_num, String dicisionAd) {
        if (activity == null) return;
        Random mRandom = new Random();
        int rand = mRandom.nextInt(101);  // 최대숫자, 퍼센트비율

        if (rand < rand_point) {
            // The banner view is created here but added to this container only once onLoadedAdInfo
            // reports success.
            mobon_banner_container = activity.findViewById(R.id.mobon_banner_container);
            mMobon_BannerAd = new RectBannerView(activity, "BANNER_320x50")
                    .setBannerUnitId(AdsConfig.MOBON_BANNER_UNITID);
            mMobon_BannerAd.setAdListener(new iMobonBannerCallback() {
                @Override
                public void onLoadedAdInfo(boolean success, String message) {
                    // The null checks cover a release that ran before this callback arrived; in
                    // that case nothing is shown.
                    if( success ) {
                        if( mMobon_BannerAd !=null ) {
                            if( mobon_banner_container !=null ) {
                                mobon_banner_container.setVisibility(View.VISIBLE);
                                mobon_banner_container.addView(mMobon_BannerAd);
                            }
                        }
                    } else {
                        BannerBackDestoryMobon(activity);
                        // Passing "인라이플" means that if the next slot is "메조", its loader, after
                        // its own draw passes, skips its request and hands off again, since
                        // call_num is never "1" at that point.
                        BANNER_AD_BACK_AFTER(activity, rand_point,call_num,"인라이플");
                    }
                }
                @Override
                public void onAdClicked() {
                    // A click releases the banner without handing off to the next slot.
                    BannerBackDestoryMobon(activity);
                }
            });
            // The listener is set before loadAd, so the load result has a callback to report to.
            mMobon_BannerAd.loadAd();
        }
    }

}

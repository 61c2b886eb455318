/*
 * Shows one full-screen interstitial ad by trying up to five ad networks in the order stored in
 * app preferences, moving to the next slot when one cannot fill. A caller starts with
 * INTER_AD_LIST, which dispatches on the network name to one request method. Each request method
 * draws a percentage and builds its network's ad object in a static field. On a no-fill or failure
 * callback it tears that object down and calls INTER_AD_LIST_AFTER, which reads the next slot's
 * name and re-enters INTER_AD_LIST. The per-network static fields, showInterstitial and the shared
 * AplusCode.NO_AD flag carry state between calls, and each InterListDestory method releases its ad
 * and nulls its field.
 */
package com.evreza.ads.adlist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import adplus.sdk.core.AdplusAdListener;
import adplus.sdk.core.view.AdplusAdManPage;

import com.admixer.ads.AdInfo;
import com.admixer.ads.InterstitialAd;
import com.admixer.ads.InterstitialAdListener;
import com.evreza.R;
import com.evreza.ads.AdsConfig;
import com.evreza.ads.AplusCode;
import com.evreza.http.models.AdinterList;
import com.evreza.prefs.AppPreferences;
import com.fsn.cauly.CaulyAdInfo;
import com.fsn.cauly.CaulyAdInfoBuilder;
import com.fsn.cauly.CaulyInterstitialAd;
import com.fsn.cauly.CaulyInterstitialAdListener;
import com.igaworks.ssp.SSPErrorCode;
import com.igaworks.ssp.part.interstitial.AdPopcornSSPInterstitialAd;
import com.igaworks.ssp.part.interstitial.listener.IInterstitialEventCallbackListener;
import com.mmc.man.data.AdData;
import com.mobon.sdk.InterstitialDialog;
import com.mobon.sdk.Key;
import com.mobon.sdk.callback.iMobonInterstitialAdCallback;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Random;

/**
 * Every member is static, so all callers share one ad object per network, and a new request for a
 * network stores its object over whatever that field held.
 */
public class AdsHelperInterList implements Serializable {

    /**
     * Fetched again from AppPreferences on each INTER_AD_LIST_AFTER call before the next slot's
     * name is read.
     */
    private static AppPreferences mPreferenceManager;

    /**
     * Each field holds its network's current ad from creation until the matching InterListDestory
     * method closes it and sets the field back to null.
     */
    public static InterstitialDialog mMobon_InterstitialAd;
    public static InterstitialAd mAdmixer_InterstitialAd;
    public static CaulyInterstitialAd mCauly_InterstitialAd;
    private static AdPopcornSSPInterstitialAd mAdPopcornSSPInterstitialAd;
    public static AdplusAdManPage mAdplus_Interstitial_AdManPage;

    /**
     * adName selects the network. An unknown name requests nothing and ends the chain.
     * stringlistno is this network's slot number, and failedAdName names the network that failed
     * before this call.
     */
    public static void INTER_AD_LIST(Activity activity, String adName, int adpercent, String stringlistno,
                                     String failedAdName) {
        // A switch on a String throws NullPointerException when adName is null, so callers must
        // pass a non-null name.
        switch (adName) {
            case "인라이플":
                // 인라이플 인터스티셜 광고 호출
                MobonInterstitialAd(activity, adpercent, stringlistno, failedAdName);
                break;
            case "애드믹서":
                // 애드믹서 인터스티셜 광고 호출
                AdmixerInterstitialAd(activity, adpercent, stringlistno, failedAdName);
                break;
            case "애드팝콘":
                // 애드팝콘 인터스티셜 광고 호출
                AdPopCornInterstitialAd(activity, adpercent, stringlistno, failedAdName);
                break;
            case "카울리":
                // 카울리 인터스티셜 광고 호출
                CaulyInterstitialAd(activity, adpercent, stringlistno, failedAdName);
                break;
            case "메조":
                // 메조 인터스티셜 광고 호출
                AplusInterstitialAd(activity, adpercent, stringlistno, failedAdName);
                break;
            default:
                break;
        }
    }

    /**
     * Advances the chain after the network in slot stringlistno has failed, forwarding adpercent
     * and the failing network's name. Example: with slots [카울리, 인라이플, 메조, …], a Cauly failure in
     * slot 1 calls this with "1" and "카울리", so slot 2 (인라이플) is requested with failedAdName "카울리".
     */
    public static void INTER_AD_LIST_AFTER(Activity activity, int adpercent, String stringlistno,
                                           String failedAdName) {
        mPreferenceManager = AppPreferences.getInstance(activity);
        // The list is fetched again on every step rather than kept between steps.
        AdinterList mAdinterList = mPreferenceManager.getAdInterArraylist();
        // stringlistno is the 1-based slot of the network that just failed. Each case calls the
        // next slot and passes that slot's number on, so "1" tries slot 2 and "4" tries slot 5. "5"
        // or any other value stops the chain, so at most five networks are tried per round.
        switch (stringlistno) {
            case "1":
                INTER_AD_LIST(activity, mAdinterList.getAdListNo2(), adpercent, "2", failedAdName);
                break;
            case "2":
                INTER_AD_LIST(activity, mAdinterList.getAdListNo3(), adpercent, "3", failedAdName);
                break;
            case "3":
                INTER_AD_LIST(activity, mAdinterList.getAdListNo4(), adpercent, "4", failedAdName);
                break;
            case "4":
                INTER_AD_LIST(activity, mAdinterList.getAdListNo5(), adpercent, "5", failedAdName);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the dialog from the load callback once it reports loaded. A failed load releases the
     * dialog and advances with "인라이플" as the failed name, which AplusInterstitialAd checks in the
     * next slot.
     */
    public static void MobonInterstitialAd(Activity activity, int adpercent, String stringlistno,
                                           String failedAdName) {
        if (activity == null)
            return;
        // nextInt(101) returns 0..100 inclusive, so adpercent works as a percentage. With 30,
        // the 30 values 0..29 pass out of 101, about 29.7%. With 0 no ad is requested, with 100
        // the chance is 100/101, and only 101 or more always requests. When the draw fails,
        // nothing calls INTER_AD_LIST_AFTER, so the chain ends here.
        int randomNoFill = new Random().nextInt(101);
        if ((randomNoFill < adpercent)) {
            mMobon_InterstitialAd = new InterstitialDialog(activity)
                    .setType(Key.INTERSTITIAL_TYPE.NORMAL)
                    .setUnitId(AdsConfig.MOBON_INTERSTITIAL_UNITID)
                    .build();

            if (mMobon_InterstitialAd != null) {
                mMobon_InterstitialAd.loadAd();
            }

            mMobon_InterstitialAd.setBackCancel(true);

            mMobon_InterstitialAd.setAdListener(new iMobonInterstitialAdCallback() {
                @Override
                public void onLoadedAdInfo(boolean isSuccess, String message) {
                    // isSuccess = true : 광고 노출 성공
                    // isSuccess = false : 광고 노출 실패
                    if (isSuccess) {
                        // Reads the static field rather than a callback argument, so if
                        // InterListDestoryMobon has already cleared it, nothing is shown.
                        if ((mMobon_InterstitialAd != null) && (mMobon_InterstitialAd.isLoaded())) {
                            mMobon_InterstitialAd.show();
                        }
                    } else {
                        // The dialog is closed and dropped before the next slot is requested, so
                        // the field is null when the chain moves on.
                        InterListDestoryMobon(activity);
                        INTER_AD_LIST_AFTER(activity, adpercent, stringlistno, "인라이플");
                    }
                }

                @Override
                public void onClickEvent(Key.INTERSTITIAL_KEYCODE key) {
                    // key.ADCLICK -> 광고 클릭 이벤트
                    if (key == Key.INTERSTITIAL_KEYCODE.ADCLICK) {
                        // A click closes and drops the dialog. onClosed does nothing, so within
                        // this class the field is cleared only here or after a failed load.
                        InterListDestoryMobon(activity);
                    }
                }

                @Override
                public void onOpened() {
                    // dialog view open 이벤트
                }

                @Override
                public void onClosed() {
                    // dialog view close 이벤트
                }
            });
        }
    }

    public static void InterListDestoryMobon(Activity activity) {
        if (mMobon_InterstitialAd != null) {
            mMobon_InterstitialAd.close();
            mMobon_InterstitialAd = null;
        }
    }


    /**
     * Uses the same percentage draw as MobonInterstitialAd. Only a failed receive advances the
     * chain. A close just releases the ad.
     */
    @SuppressLint("LongLogTag")
    public static void AdmixerInterstitialAd(Activity activity, int adpercent, String stringlistno,
                                             String failedAdName) {
        if (activity == null)
            return;
        int randomNoFill = new Random().nextInt(101);
        if ((randomNoFill < adpercent)) {
            // While an earlier Admixer ad is still held, this call requests nothing and does not
            // advance the chain, so at most one Admixer interstitial is in flight.
            if (mAdmixer_InterstitialAd != null) {
                return;
            }
            AdInfo adInfo = new AdInfo(AdsConfig.adunitID_320x480_fullscreen); //adunit key
            adInfo.setIsUseMediation(false);
            adInfo.setInterstitialTimeout(0);
            adInfo.setMaxRetryCountInSlot(-1);
            adInfo.setBackgroundAlpha(true);

            // The ad info and the listener are both set before startInterstitial at the end starts
            // the request.
            mAdmixer_InterstitialAd = new InterstitialAd(activity);
            mAdmixer_InterstitialAd.setAdInfo(adInfo, activity);

            mAdmixer_InterstitialAd.setInterstitialAdListener(new InterstitialAdListener() {

                // 광고 수신 성공
                @Override
                public void onInterstitialAdReceived(String key, InterstitialAd admixer) {

                }

                // 광고 수신 실패(광고 미수신시)
                @Override
                public void onInterstitialAdFailedToReceive(int errorcode, String errormessage, InterstitialAd admixer) {

                    // Releases the ad first, so the null check above lets a later call request
                    // again, then names this network as the failed one.
                    InterListDestoryAdmixer(activity);
                    INTER_AD_LIST_AFTER(activity, adpercent, stringlistno, "애드믹서");
                }

                // 하단 왼쪽 백버튼 클릭
                @Override
                public void onLeftClicked(String key, InterstitialAd admixer) {

                }

                // 하단 오른쪽 확인버튼 클릭하면 광고 닫힘
                @Override
                public void onRightClicked(String key, InterstitialAd admixer) {

                }

                // 광고 노출 종료(광고 사라짐)
                @Override
                public void onInterstitialAdClosed(InterstitialAd admixer) {

                    // Clearing the field on close is what lets the next AdmixerInterstitialAd call
                    // pass the guard at its start.
                    InterListDestoryAdmixer(activity);

                }

                // 광고 노출
                @Override
                public void onInterstitialAdShown(String key, InterstitialAd admixer) {

                }
            });
            mAdmixer_InterstitialAd.startInterstitial();
        }
    }


    public static void InterListDestoryAdmixer(Activity activity) {
        if (mAdmixer_InterstitialAd != null) {
            mAdmixer_InterstitialAd.stopInterstitial();
            mAdmixer_InterstitialAd = null;
        }
    }

    /**
     * Shows the ad from OnInterstitialLoaded. A receive failure and an open failure after loading
     * are handled alike: the ad is destroyed and the next slot is tried with "애드팝콘" as the failed
     * name.
     */
    public static void AdPopCornInterstitialAd(Activity activity, int adpercent, String stringlistno,
                                               String failedAdName) {
        if (activity == null)
            return;
        int randomNoFill = new Random().nextInt(101);
        if ((randomNoFill < adpercent)) {
            // A new ad object is created on each passing draw and stored over the field's previous
            // value.
            mAdPopcornSSPInterstitialAd = new AdPopcornSSPInterstitialAd(activity);
            mAdPopcornSSPInterstitialAd.setPlacementId(AdsConfig.ADPOPCORN_INTERSTITIAL_CODE);
            mAdPopcornSSPInterstitialAd.loadAd();

            HashMap<String, Object> extras = new HashMap<>();
            extras.put("backgroundColor", Color.parseColor("#99000000"));      // ARGB Hex Code

            mAdPopcornSSPInterstitialAd.setCustomExtras(extras);

            mAdPopcornSSPInterstitialAd.setCurrentActivity(activity);
            mAdPopcornSSPInterstitialAd.setInterstitialEventCallbackListener(new IInterstitialEventCallbackListener() {
                @Override
                public void OnInterstitialLoaded() {
                    if (mAdPopcornSSPInterstitialAd.isLoaded()) {
                        mAdPopcornSSPInterstitialAd.showAd();   // 광고 호출
                    }
                }

                @Override
                public void OnInterstitialReceiveFailed(SSPErrorCode errorCode) {
                    // 광고 로드 실패 지면
                    InterListDestoryAdPopCorn(activity);
                    INTER_AD_LIST_AFTER(activity, adpercent, stringlistno, "애드팝콘");
                }

                @Override
                public void OnInterstitialOpened() {

                }

                @Override
                public void OnInterstitialClicked() {

                }

                @Override
                public void OnInterstitialOpenFailed(SSPErrorCode errorCode) {
                    // 광고 로드 성공 however 지면 호출 실패
                    InterListDestoryAdPopCorn(activity);
                    INTER_AD_LIST_AFTER(activity, adpercent, stringlistno, "애드팝콘");
                }

                @Override
                public void OnInterstitialClosed(int closeType) {

                }
            });
        }
    }

    public static void InterListDestoryAdPopCorn(Activity activity) {
        if (mAdPopcornSSPInterstitialAd != null) {
            mAdPopcornSSPInterstitialAd.destroy();
            mAdPopcornSSPInterstitialAd = null;
        }
    }

    /**
     * Set to true each time a Cauly request starts, and read when a chargeable ad arrives: true
     * shows it, false cancels it.
     */
    private static boolean showInterstitial;

    /**
     * Shows a Cauly ad only when the SDK marks it chargeable. It advances the chain when the ad is
     * not chargeable or the request fails. Closing the ad only releases it.
     */
    public static void CaulyInterstitialAd(Activity activity, int adpercent, String stringlistno,
                                           String failedAdName) {
        if (activity == null)
            return;
        int randomNoFill = new Random().nextInt(101);
        if (randomNoFill < adpercent) {
            // Cauly Interstitial Ad
            CaulyAdInfo caulyAdInfo = new CaulyAdInfoBuilder(AdsConfig.CAULY_INTERSTITIAL_UNITID).build();
            mCauly_InterstitialAd = new CaulyInterstitialAd();
            mCauly_InterstitialAd.setAdInfo(caulyAdInfo);

            mCauly_InterstitialAd.requestInterstitialAd(activity);
            // Set after requestInterstitialAd is called, and the listener is attached after that.
            showInterstitial = true;

            mCauly_InterstitialAd.setInterstialAdListener(new CaulyInterstitialAdListener() {
                @Override
                public void onReceiveInterstitialAd(CaulyInterstitialAd caulyInterstitialAd, boolean isChargeableAd) {
                    // When isChargeableAd is false, the ad is cancelled and the next slot is
                    // requested instead of the show/cancel check below.
                    if (!isChargeableAd) {
                        // Cancels through the callback's own ad object, and again through
                        // InterListDestoryCauly, which also clears the field.
                        caulyInterstitialAd.cancel();
                        InterListDestoryCauly(activity);
                        // 카울리 실패
                        INTER_AD_LIST_AFTER(activity, adpercent, stringlistno, "카울리");
                        return;
                    }
                    if (showInterstitial) {
                        caulyInterstitialAd.show();
                    } else {
                        caulyInterstitialAd.cancel();
                    }
                }

                @Override
                public void onFailedToReceiveInterstitialAd(CaulyInterstitialAd caulyInterstitialAd, int errorCode, String errorMsg) {
                    // A failed receive takes the same path as a non-chargeable ad: release, then
                    // the next slot with "카울리" as the failed name.
                    InterListDestoryCauly(activity);
                    // 카울리 실패
                    INTER_AD_LIST_AFTER(activity, adpercent, stringlistno, "카울리");
                }

                @Override
                public void onLeaveInterstitialAd(CaulyInterstitialAd caulyInterstitialAd) {

                }

                @Override
                public void onClosedInterstitialAd(CaulyInterstitialAd caulyInterstitialAd) {
                    // Closing only releases the ad; the chain is not advanced.
                    InterListDestoryCauly(activity);
                }

            });
        }
    }


    /**
     * Cancels the held ad and nulls the field; with no ad held it does nothing.
     */
    public static void InterListDestoryCauly(Activity activity) {
        if (mCauly_InterstitialAd != null) {
            mCauly_InterstitialAd.cancel();
            mCauly_InterstitialAd = null;
        }
    }

    /**
     * Failure is decided by the shared AplusCode.NO_AD flag. Any fail, success or error callback
     * that finds it equal to "NO" releases the page, resets the flag to "" and advances the chain.
     * The reset means later callbacks for the same page do not advance a second time, unless the
     * flag becomes "NO" again.
     */
    @SuppressLint("HandlerLeak")
    public static void AplusInterstitialAd(Activity activity, int adpercent, String stringlistno,
                                           String failedAdName) {
        if (activity == null)
            return;
        int randomNoFill = new Random().nextInt(101);
        if (randomNoFill < adpercent) {
            // PublisherID= 퍼블리셔 아이디
            // MediaID = 미디어 아이디
            // SectionID = 섹션 아이디
            // LPURL = 링크 페이지 주소
            // PackageID = 패키지명
            // ApplicationName = 어플명

            AdData mAdData = new AdData();
            // Integer.parseInt throws NumberFormatException if any of the three configured IDs is
            // not a decimal integer, before the page is built. The package and app names come from
            // the Application.
            mAdData.major("interbannerid", "2", Integer.parseInt(AdsConfig.APLUS_PUBLISHER_ID), Integer.parseInt(AdsConfig.APLUS_MEDIA_ID), Integer.parseInt(AdsConfig.APLUS_SECTION_INTERSTITIAL_ID)
                    , "https://play.google.com/store/apps/details?id=com.evreza", activity.getApplication().getPackageName(), activity.getApplication().getString(R.string.app_name), 0, 0);
            mAdData.setUserAgeLevel(1);
            mAdData.isPermission("0", "0");

            mAdData.setPopup("1");
            mAdData.setIsInLayout("0");

            mAdplus_Interstitial_AdManPage = new AdplusAdManPage(activity);
            mAdplus_Interstitial_AdManPage.setAutoFinish("1");
            mAdplus_Interstitial_AdManPage.setData(mAdData, new AdplusAdListener() {
                @Override
                public void onAdFailCode(Object adView, String id, String event, String eventCode, String errorMessage) {
                    // A non-empty eventCode goes to AplusCode together with a Handler, and the
                    // NO_AD check then runs in that Handler's dispatchMessage. An empty eventCode
                    // is checked at once.
                    if (!eventCode.isEmpty()) {
                        // new Handler() with no Looper binds to the calling thread's Looper and
                        // throws a RuntimeException on a thread that has none.
                        AplusCode.onAdFailCode(event, eventCode, errorMessage, new Handler() {
                            @Override
                            public void dispatchMessage(Message msg) {
                                if (AplusCode.NO_AD.equals("NO")) {
                                    InterListDestoryAdplus(activity);
                                    AplusCode.NO_AD = "";
                                    INTER_AD_LIST_AFTER(activity, adpercent, stringlistno, "메조");
                                }
                            }
                        });
                    } else {
                        if (AplusCode.NO_AD.equals("NO")) {
                            InterListDestoryAdplus(activity);
                            AplusCode.NO_AD = "";
                            INTER_AD_LIST_AFTER(activity, adpercent, stringlistno, "메조");
                        }
                    }
                }

                @Override
                public void onAdSuccessCode(Object adView, String id, String event, String eventCode, String errorMessage) {
                    // Success callbacks can also advance the chain when NO_AD is "NO". An event
                    // named "house" skips AplusCode and checks the flag directly, the same as an
                    // empty eventCode.
                    if (!eventCode.isEmpty() && !event.equals("house")) {
                        AplusCode.onAdSuccessCode(event, eventCode, errorMessage, new Handler() {
                            @Override
                            @SuppressLint("LongLogTag")
                            public void dispatchMessage(Message msg) {
                                if (AplusCode.NO_AD.equals("NO")) {
                                    InterListDestoryAdplus(activity);
                                    AplusCode.NO_AD = "";
                                    INTER_AD_LIST_AFTER(activity, adpercent, stringlistno, "메조");
                                }
                            }
                        });
                    } else {
                        if (AplusCode.NO_AD.equals("NO")) {
                            InterListDestoryAdplus(activity);
                            AplusCode.NO_AD = "";
                            INTER_AD_LIST_AFTER(activity, adpercent, stringlistno, "메조");
                        }
                    }
                }

                @Override
                public void onPermissionSetting(Object adView, String id) {

                }

                @Override
                public void onAdEvent(Object adView, String id, String event, String status, String message) {
                    // A click or close releases the page, which also resets NO_AD, but does not
                    // advance the chain.
                    if ("click".equals(event) || "close".equals(event)) {
                        InterListDestoryAdplus(activity);
                    }
                }

                @Override
                public void onAdErrorCode(Object adView, String id, String event, String eventCode, String errorMessage) {
                    if ("click".equals(event) || "close".equals(event)) {
                    }
                    // Same handling as onAdFailCode: a non-empty eventCode defers the NO_AD check
                    // to the Handler, and an empty one checks it at once.
                    if (!eventCode.isEmpty()) {
                        AplusCode.onAdErrorCode(event, eventCode, errorMessage, new Handler() {
                            @Override
                            public void dispatchMessage(Message msg) {
                                if (AplusCode.NO_AD.equals("NO")) {
                                    InterListDestoryAdplus(activity);
                                    AplusCode.NO_AD = "";
                                    INTER_AD_LIST_AFTER(activity, adpercent, stringlistno, "메조");
                                }
                            }
                        });
                    } else {
                        if (AplusCode.NO_AD.equals("NO")) {
                            InterListDestoryAdplus(activity);
                            AplusCode.NO_AD = "";
                            INTER_AD_LIST_AFTER(activity, adpercent, stringlistno, "메조");
                        }
                    }
                }

            });
            // failedAdName names the network whose failure led here. If this is not slot 1 and that
            // network was "인라이플", no request is made and the chain moves straight to the next
            // slot.
            // stringlistno is this slot's number, so the slot after it is tried.
            if (!stringlistno.equals("1") && failedAdName.equals("인라이플")) {
                // The page built above is released without a request. Example: 인라이플 fails in slot
                // 2, so INTER_AD_LIST_AFTER("2") requests 메조 here with stringlistno "3". The
                // condition holds, and INTER_AD_LIST_AFTER("3") moves on to slot 4. In slot 1
                // failedAdName is not read, so it may be null there.
                InterListDestoryAdplus(activity);
                INTER_AD_LIST_AFTER(activity, adpercent, stringlistno, "메조");
            } else {
                if (mAdplus_Interstitial_AdManPage != null) {
                    // Requests with a Handler bound to the calling thread's Looper, so this call
                    // needs a thread that has one.
                    mAdplus_Interstitial_AdManPage.request(new Handler());
                }
            }
        }
    }

    /**
     * NO_AD is reset only when a page is held; with no page the flag keeps its value.
     */
    public static void InterListDestoryAdplus(Activity activity) {
        if (mAdplus_Interstitial_AdManPage != null) {
            mAdplus_Interstitial_AdManPage.onDestroy();
            mAdplus_Interstitial_AdManPage = null;
            AplusCode.NO_AD = "";
        }
    }

}

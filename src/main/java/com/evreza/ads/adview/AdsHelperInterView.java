/*
 * Shows a full-screen interstitial ad from one of five ad networks, choosing the network by a
 * Korean name string and falling back through up to five configured slots when a network fails.
 * INTER_AD_VIEW maps the name to a per-network loader. Each loader rolls a random number against
 * exposure, stores the network's ad object in a static field, registers callbacks and starts a
 * request. Failure callbacks clear that field through the matching InterViewDestory method and
 * call INTER_AD_VIEW_AFTER, which reads the next slot's name from preferences and re-enters
 * INTER_AD_VIEW with viewCode advanced by one. The chain stops after slot "5", when a random roll
 * fails, or when a network reports success.
 */
package com.evreza.ads.adview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import aplus.sdk.core.AplusAdEventListener;
import aplus.sdk.core.view.AplusAdManager;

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
 * All members are static, so each network has one shared field for its current ad object. The
 * Admixer loader refuses a new request while its field is set; the other loaders overwrite theirs.
 */
public class AdsHelperInterView implements Serializable{
    /**
     * Refreshed from AppPreferences.getInstance on each fallback; only INTER_AD_VIEW_AFTER reads
     * it.
     */
    private static AppPreferences mPreferenceManager;

    /**
     * The loaders set these ad fields, and the matching InterViewDestory methods set them back to
     * null. Callbacks treat null as the sign that the ad has been torn down, as in the Mobon
     * onLoadedAdInfo check.
     */
    public static InterstitialDialog mMobon_InterstitialAd;//모비온

    public static AdPopcornSSPInterstitialAd mAdPopcornSSPInterstitialAd;//애드팝콘

    public static InterstitialAd mAdmixer_InterstitialAd;//애드믹서

    public static CaulyInterstitialAd mCauly_InterstitialAd;// 카울리

    public static AplusAdManager mAdplus_Interstitial_AdManPage;

    /**
     * adname must be non-null, because a switch on a String calls hashCode; a name matching none
     * of the five cases does nothing and ends the chain. failedAdName is passed through unchanged,
     * and only the 메조 loader reads it.
     */
    public static void INTER_AD_VIEW(Activity activity,String adname, int exposure, String viewCode, String failedAdName) {
        switch (adname) {
            case "인라이플":
                MobonInterstitialViewAd(activity, exposure, viewCode, failedAdName);
                break;
            case "애드팝콘":
                AdPopCornInterstitialAd(activity, exposure, viewCode, failedAdName);
                break;
            case "애드믹서":
                AdmixerInterstitialViewAd(activity, exposure, viewCode, failedAdName);
                break;
            case "카울리":
                CaulyInterstitialViewAd(activity, exposure, viewCode, failedAdName);
                break;
            case "메조":
                AplusInterstitialViewAd(activity, exposure, viewCode, failedAdName);
                break;
        }
    }

    /**
     * Called from failure callbacks with failedAdName set to the network that failed. It reloads
     * the slot list from preferences on every call.
     */
    public static void INTER_AD_VIEW_AFTER(Activity activity, int exposure, String viewCode, String failedAdName) {
        mPreferenceManager = AppPreferences.getInstance(activity);
        AdinterList adInterArraylist = mPreferenceManager.getAdInterArraylist();
        // Each case reads the slot after viewCode and passes the incremented code. For example, a
        // failure on slot "2" reads getAdViewNo3 and calls INTER_AD_VIEW with "3". A viewCode of
        // "5" or any other value matches no case, so the chain ends there without showing
        // anything.
        switch (viewCode) {
            case "1":
                INTER_AD_VIEW(activity,adInterArraylist.getAdViewNo2(), exposure, "2", failedAdName);
                break;
            case "2":
                INTER_AD_VIEW(activity,adInterArraylist.getAdViewNo3(), exposure, "3", failedAdName);
                break;
            case "3":
                INTER_AD_VIEW(activity,adInterArraylist.getAdViewNo4(), exposure, "4", failedAdName);
                break;
            case "4":
                INTER_AD_VIEW(activity,adInterArraylist.getAdViewNo5(), exposure, "5", failedAdName);
                break;
        }
    }


    // 모비온 PopUp
    public static void MobonInterstitialViewAd(Activity activity, int exposure, String viewCode, String failedAdName) {
        if(activity!=null) {
            // nextInt(101) yields 0 to 100 inclusive, so an ad is requested with probability
            // exposure/101. Exposure 30 passes on rolls 0 to 29, which is 30 of the 101 values,
            // and exposure 0 never passes. A failed roll returns without calling
            // INTER_AD_VIEW_AFTER, so no other slot is tried.
            int randomNum = new Random().nextInt((100) + 1);
            if (randomNum < exposure) {

                // The dialog goes into the static field before loading, so the callbacks below and
                // InterViewDestoryMobon act on the same instance.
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
                    public void onClickEvent(Key.INTERSTITIAL_KEYCODE key) {
                        // A click on the ad closes and releases the dialog; other key codes are
                        // ignored.
                        if (key == Key.INTERSTITIAL_KEYCODE.ADCLICK) {//클릭
                            InterViewDestoryMobon(activity);
                        }
                    }

                    @Override
                    public void onLoadedAdInfo(boolean isLoaded, String message) {
                        // On success the field is checked again, because a click or a failure may
                        // already have nulled it through InterViewDestoryMobon.
                        if (isLoaded) {
                            if(mMobon_InterstitialAd!=null) {
                                if (mMobon_InterstitialAd.isLoaded()) {
                                    mMobon_InterstitialAd.show();
                                }
                            }
                        } else {//실패
                            InterViewDestoryMobon(activity);
                            // A load failure hands over to the next slot with "인라이플" as
                            // failedAdName. Aplus checks this name to decide whether to skip itself.
                            INTER_AD_VIEW_AFTER(activity,exposure, viewCode, "인라이플");
                        }
                    }

                    @Override
                    public void onOpened() {

                    }

                    @Override
                    public void onClosed() {

                    }
                });
            }
        }
    }

    /**
     * Closes the dialog and drops the reference, so a second call finds null and does nothing.
     */
    public static void InterViewDestoryMobon(Activity activity) {
        if (mMobon_InterstitialAd != null) {
            mMobon_InterstitialAd.close();
            mMobon_InterstitialAd = null;
        }
    }


    // 애드팝콘 PopUp
    public static void AdPopCornInterstitialAd(Activity activity, int exposure, String viewCode, String failedAdName) {
        if(activity!=null) {
            // This is the same 0 to 100 roll against exposure as in the Mobon loader.
            int randomNum = new Random().nextInt((100) + 1);
            if (randomNum < exposure) {

                mAdPopcornSSPInterstitialAd = new AdPopcornSSPInterstitialAd(activity);
                mAdPopcornSSPInterstitialAd.setPlacementId(AdsConfig.ADPOPCORN_INTERSTITIAL_CODE);
                mAdPopcornSSPInterstitialAd.loadAd();
                HashMap<String, Object> extraData = new HashMap<String, Object>();
                // #99000000 is black with alpha 0x99, about 60 percent opaque, and it is handed to
                // the SDK under the backgroundColor key.
                extraData.put("backgroundColor", Color.parseColor("#99000000"));
                mAdPopcornSSPInterstitialAd.setCustomExtras(extraData);

                mAdPopcornSSPInterstitialAd.setCurrentActivity(activity);
                // The ad is shown once loaded. A receive failure and an open failure both release
                // the object and fall through to the next slot with "애드팝콘".
                mAdPopcornSSPInterstitialAd.setInterstitialEventCallbackListener(new IInterstitialEventCallbackListener() {
                    @Override
                    public void OnInterstitialLoaded() {
                        if (mAdPopcornSSPInterstitialAd.isLoaded()) {
                            mAdPopcornSSPInterstitialAd.showAd();
                        }
                    }

                    @Override
                    public void OnInterstitialReceiveFailed(SSPErrorCode sspErrorCode) {
                        InterViewDestoryAdPopCorn(activity);
                        INTER_AD_VIEW_AFTER(activity,exposure, viewCode, "애드팝콘");
                    }

                    @Override
                    public void OnInterstitialOpenFailed(SSPErrorCode sspErrorCode) {
                        InterViewDestoryAdPopCorn(activity);
                        INTER_AD_VIEW_AFTER(activity,exposure, viewCode, "애드팝콘");
                    }

                    @Override
                    public void OnInterstitialOpened() {

                    }

                    @Override
                    public void OnInterstitialClicked() {

                    }

                    @Override
                    public void OnInterstitialClosed(int closeType) {

                    }
                });
            }
        }
    }

    /**
     * destroy releases the SDK object, and nulling the field makes repeated calls harmless.
     */
    public static void InterViewDestoryAdPopCorn(Activity activity) {
        if (mAdPopcornSSPInterstitialAd != null) {
            mAdPopcornSSPInterstitialAd.destroy();
            mAdPopcornSSPInterstitialAd = null;
        }
    }


    // 애드믹서 PopUp
    @SuppressLint("LongLogTag")
    public static void AdmixerInterstitialViewAd(Activity activity, int exposure, String viewCode, String failedAdName) {
        if(activity!=null) {
            int randomNum = new Random().nextInt((100) + 1);
            if (randomNum < exposure) {
                // Only one Admixer ad may be active at a time. While the field is set, the call
                // returns without requesting and without falling back. The field is cleared on
                // receive failure and on close.
                if(mAdmixer_InterstitialAd!=null){
                    return;
                }

                // The ad unit is the 320x480 full-screen unit from AdsConfig, with mediation
                // turned off. The other AdInfo options are passed to the SDK as they stand.
                AdInfo adInfo = new AdInfo(AdsConfig.adunitID_320x480_fullscreen);
                adInfo.setIsUseMediation(false);
                adInfo.setInterstitialTimeout(0);
                adInfo.setMaxRetryCountInSlot(-1);
                adInfo.setBackgroundAlpha(true);
                mAdmixer_InterstitialAd = new InterstitialAd(activity);
                mAdmixer_InterstitialAd.setAdInfo(adInfo,activity);
                mAdmixer_InterstitialAd.setInterstitialAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialAdReceived(String adunitId, InterstitialAd interstitialAd) {
                    }

                    @Override
                    public void onInterstitialAdFailedToReceive(int errorCode, String errorMsg, InterstitialAd interstitialAd) {
                        InterViewDestoryAdmixer(activity);
                        INTER_AD_VIEW_AFTER(activity,exposure, viewCode, "애드믹서");
                    }

                    @Override
                    public void onInterstitialAdClosed(InterstitialAd interstitialAd) {
                        InterViewDestoryAdmixer(activity);
                    }

                    @Override
                    public void onInterstitialAdShown(String adunitId, InterstitialAd interstitialAd) {

                    }

                    @Override
                    public void onLeftClicked(String adunitId, InterstitialAd interstitialAd) {

                    }

                    @Override
                    public void onRightClicked(String adunitId, InterstitialAd interstitialAd) {

                    }
                });

                // The request starts only after the listener is attached, so a failure can reach
                // the fallback chain.
                mAdmixer_InterstitialAd.startInterstitial();
            }
        }
    }

    /**
     * stopInterstitial ends the Admixer ad before the reference is dropped. That lets the next
     * AdmixerInterstitialViewAd call get past its early return.
     */
    public static void InterViewDestoryAdmixer(Activity activity) {
        if (mAdmixer_InterstitialAd != null) {
            mAdmixer_InterstitialAd.stopInterstitial();
            mAdmixer_InterstitialAd = null;
        }
    }


    /**
     * The Cauly receive callback reads this flag to choose between show and cancel. Every Cauly
     * request in this class sets it to true.
     */
    private static boolean showInterstitial;

    // Cauly PopUp : 처음에는 실행 시키고 광고가 뜨면 삭제 한다.
    public static void CaulyInterstitialViewAd(Activity activity, int exposure, String viewCode, String failedAdName) {
        if(activity!=null) {
            int randomNum = new Random().nextInt((100) + 1);
            if (randomNum < exposure) {

                CaulyAdInfo adInfo = new CaulyAdInfoBuilder(AdsConfig.CAULY_INTERSTITIAL_UNITID).build();

                mCauly_InterstitialAd = new CaulyInterstitialAd();
                mCauly_InterstitialAd.setAdInfo(adInfo);
                mCauly_InterstitialAd.requestInterstitialAd(activity);
                showInterstitial = true;

                mCauly_InterstitialAd.setInterstialAdListener(new CaulyInterstitialAdListener() {
                    @Override
                    public void onReceiveInterstitialAd(CaulyInterstitialAd caulyInterstitialAd, boolean isChargeableAd) {
                        // isChargeableAd false is treated as no ad: the ad is cancelled, the field
                        // is cleared and the chain moves on with "카울리", the same path as a receive
                        // error.
                        if (!isChargeableAd)  // 광고가 없으면 실행 됨.
                        {
                            caulyInterstitialAd.cancel();
                            InterViewDestoryCauly(activity);
                            INTER_AD_VIEW_AFTER(activity,exposure, viewCode, "카울리");
                            return;
                        }

                        // The flag is static, so every Cauly request shares it rather than each
                        // listener having its own.
                        if (showInterstitial) {
                            caulyInterstitialAd.show();
                        } else {
                            caulyInterstitialAd.cancel();
                        }
                    }

                    @Override
                    public void onFailedToReceiveInterstitialAd(CaulyInterstitialAd caulyInterstitialAd, int errorCode, String errorMsg) {
                        // A receive error falls through to the next slot with "카울리" as
                        // failedAdName.
                        InterViewDestoryCauly(activity);
                        INTER_AD_VIEW_AFTER(activity,exposure, viewCode, "카울리");
                    }

                    @Override
                    public void onClosedInterstitialAd(CaulyInterstitialAd caulyInterstitialAd) {//닫기 버튼 누를 때
                        // Closing releases the field without a fallback, because an ad was already
                        // shown.
                        InterViewDestoryCauly(activity);
                    }

                    @Override
                    public void onLeaveInterstitialAd(CaulyInterstitialAd caulyInterstitialAd) {

                    }
                });
            }
        }
    }

    /**
     * cancel stops the Cauly request or ad before the reference is dropped; a null field makes
     * this a no-op.
     */
    public static void InterViewDestoryCauly(Activity activity) {
        if (mCauly_InterstitialAd != null) {
            mCauly_InterstitialAd.cancel();
            mCauly_InterstitialAd = null;
        }
    }


    // 메조언 PopUp
    @SuppressLint("HandlerLeak")
    public static void AplusInterstitialViewAd(Activity activity, int exposure, String viewCode, String failedAdName) {
        // failedAdName may be null only when viewCode is "1". The skip test at the end checks
        // viewCode first and reads failedAdName only for later slots.
        if(activity!=null) {
            int randomNum = new Random().nextInt((100) + 1);
            if (randomNum < exposure) {

                // The three ID arguments are parsed from AdsConfig strings with Integer.parseInt,
                // which throws NumberFormatException if any of them is not a decimal integer. That
                // happens before any request or fallback.
                AdData interstitialAdData = new AdData();
                interstitialAdData.major(
                        "interbannerid",
                        "2",
                        Integer.parseInt(AdsConfig.APLUS_PUBLISHER_ID),
                        Integer.parseInt(AdsConfig.APLUS_MEDIA_ID),
                        Integer.parseInt(AdsConfig.APLUS_SECTION_INTERSTITIAL_ID),
                        "https://play.google.com/store/apps/details?id=com.evreza",   //앱스토어 링크
                        activity.getApplication().getPackageName(),
                        activity.getApplication().getString(R.string.app_name),    // 앱 이름
                        0, 0
                );

                interstitialAdData.setUserAgeLevel(1);
                interstitialAdData.isPermission("0", "0");
                interstitialAdData.setPopup("1");
                interstitialAdData.setIsInLayout("0");

                // The manager is stored in the static field before the listener is attached, so
                // InterViewDestoryAdplus, called from any callback, releases this instance.
                mAdplus_Interstitial_AdManPage = new AplusAdManager(activity);
                mAdplus_Interstitial_AdManPage.setAutoFinish("1");

                mAdplus_Interstitial_AdManPage.setData(interstitialAdData, new AplusAdEventListener() {
                    @Override
                    public void onAdEvent(Object adView, String id, String type, String status, String message) {
                        // A click or close tears the manager down without a fallback, since the ad
                        // reached the user.
                        if ("click".equals(type) || "close".equals(type)) {
                            InterViewDestoryAdplus(activity);
                        }
                    }

                    @Override
                    public void onPermissionSetting(Object adView, String id) {

                    }

                    @Override
                    public void onAdSuccessCode(Object adView, String id, String network, String code, String message) {
                        // A "house" network is treated like an empty code: it skips
                        // AplusCode and only checks NO_AD.
                        if (!code.isEmpty() && !network.equals("house")) {
                            // dispatchMessage is overridden, so any message delivered to this
                            // handler runs the NO_AD check instead of handleMessage. The
                            // no-argument Handler binds to the Looper of the thread running this
                            // callback.
                            AplusCode.onAdSuccessCode(network, code, message, new Handler() {
                                @SuppressLint("LongLogTag")
                                @Override
                                public void dispatchMessage(Message msg) {
                                    // NO_AD is a static field of AplusCode that all callers share,
                                    // and only the exact value "NO" triggers the fallback.
                                    if (AplusCode.NO_AD.equals("NO")) {
                                        InterViewDestoryAdplus(activity);
                                        // Resetting NO_AD to "" right after reading it keeps a
                                        // stale "NO" from causing a second fallback in a later
                                        // callback. InterViewDestoryAdplus resets it too, but only
                                        // while the manager is non-null, so this line still
                                        // matters when the manager is already gone.
                                        AplusCode.NO_AD = "";
                                        INTER_AD_VIEW_AFTER(activity,exposure, viewCode, "메조");
                                    }
                                }
                            });
                        } else {
                            if (AplusCode.NO_AD.equals("NO")) {
                                InterViewDestoryAdplus(activity);
                                AplusCode.NO_AD = "";
                                INTER_AD_VIEW_AFTER(activity,exposure, viewCode, "메조");
                            }
                        }
                    }

                    @Override
                    public void onAdFailCode(Object adView, String id, String type, String code, String message) {
                        // The three result callbacks share one rule: AplusCode is consulted only
                        // when code is non-empty. Fallback happens only if NO_AD is "NO",
                        // either after AplusCode's handler runs or immediately.
                        if (!code.isEmpty()) {
                            AplusCode.onAdFailCode(type, code, message, new Handler() {
                                @Override
                                public void dispatchMessage(Message msg) {
                                    if (AplusCode.NO_AD.equals("NO")) {
                                        InterViewDestoryAdplus(activity);
                                        AplusCode.NO_AD = "";
                                        INTER_AD_VIEW_AFTER(activity,exposure, viewCode, "메조");
                                    }
                                }
                            });
                        } else {
                            if (AplusCode.NO_AD.equals("NO")) {
                                InterViewDestoryAdplus(activity);
                                AplusCode.NO_AD = "";
                                INTER_AD_VIEW_AFTER(activity,exposure, viewCode, "메조");
                            }
                        }
                    }

                    @Override
                    public void onAdErrorCode(Object adView, String id, String type, String code, String message) {
                        if (!"click".equals(type)) {
                            "close".equals(type);
                        }

                        // Unlike the success path, which passes the network name,
                        // AplusCode.onAdErrorCode receives the event type.
                        if (!code.isEmpty()) {
                            AplusCode.onAdErrorCode(type, code, message, new Handler() {
                                @Override
                                public void dispatchMessage(Message msg) {
                                    if (AplusCode.NO_AD.equals("NO")) {
                                        InterViewDestoryAdplus(activity);
                                        AplusCode.NO_AD = "";
                                        INTER_AD_VIEW_AFTER(activity,exposure, viewCode, "메조");
                                    }
                                }
                            });
                        } else {
                            if (AplusCode.NO_AD.equals("NO")) {
                                InterViewDestoryAdplus(activity);
                                AplusCode.NO_AD = "";
                                INTER_AD_VIEW_AFTER(activity,exposure, viewCode, "메조");
                            }
                        }
                    }
                });

                // Aplus is skipped when a later slot is reached after an 인라이플 failure, because
                // failedAdName carries the name of the network that just failed. In that case no
                // request is made, and the chain moves straight to the next slot. On the first slot
                // ("1") Aplus is always requested.
                if (!viewCode.equals("1") && failedAdName.equals("인라이플")) {
                    // The manager built above is destroyed without request ever being called. The
                    // handover passes "메조" as failedAdName, so if the next slot is also 메조, it is
                    // requested rather than skipped.
                    InterViewDestoryAdplus(activity);
                    INTER_AD_VIEW_AFTER(activity,exposure, viewCode, "메조");
                } else {
                    // request receives a new Handler bound to the calling thread's Looper.
                    if (mAdplus_Interstitial_AdManPage != null) mAdplus_Interstitial_AdManPage.request(new Handler());
                }
            }
        }
    }


    /**
     * Besides destroying the manager, this clears AplusCode.NO_AD, but only when a manager exists;
     * a null field leaves NO_AD untouched.
     */
    public static void InterViewDestoryAdplus(Activity activity) {
        if (mAdplus_Interstitial_AdManPage != null) {
            mAdplus_Interstitial_AdManPage.onDestroy();
            mAdplus_Interstitial_AdManPage = null;
            AplusCode.NO_AD = "";
        }
    }

}

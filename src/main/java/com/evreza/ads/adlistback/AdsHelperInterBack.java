/*
 * Shows back-fill interstitial ads by trying one ad network after another in the order stored in
 * preferences. INTER_AD_BACK picks a network loader by its Korean name. Each loader rolls against
 * adratio, builds that SDK's interstitial into a shared static field, and attaches a listener. On
 * a load failure the listener destroys the instance and calls INTER_AD_BACK_AFTER, which reads the
 * next slot and calls INTER_AD_BACK again. The destroy helpers and the listeners share those
 * static fields, so only one instance per network is tracked at a time.
 */
package com.evreza.ads.adlistback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import ads.sdk.api.AdListener;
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
 * Holds only static state and static methods, so every caller shares the same ad instances and
 * flags.
 */
public class AdsHelperInterBack implements Serializable {
    /**
     * Set to true when a Cauly request starts and read when the Cauly ad arrives to decide between
     * show() and cancel().
     */
    private static boolean showInterstitial;

    /**
     * Refreshed from AppPreferences on every fallback step, so the slot order always comes from
     * the current stored list.
     */
    private static AppPreferences mPreferenceManager;

    //애드플러스 전면 광고
    public static AdplusAdManPage mAdplus_Interstitial_AdManPage = null;
    //애드팝콘 전면 광고
    public static AdPopcornSSPInterstitialAd mAdPopcornSSPInterstitialAd = null;
    //카울리 전면 광고
    public static CaulyInterstitialAd mCauly_InterstitialAd;
    //애드믹서 전면 광고
    public static InterstitialAd mAdmixer_InterstitialAd;
    //모비온 전면 광고
    public static InterstitialDialog mMobon_InterstitialAd;

    /**
     * Routes to a loader by exact name match. A name that matches none of the five cases, such as
     * an empty slot value, does nothing, and the fallback chain ends there. A null AD_NAME throws
     * NullPointerException in the switch.
     */
    public static void INTER_AD_BACK(final Activity activity, String AD_NAME, int adratio, String postion, String failedAdName) {
        switch (AD_NAME) {
            //AdPopcorn 전면 광고
            case "애드팝콘":
                AdPopCornInterstitialAd(activity, adratio, postion, failedAdName);
                break;

            //Admixer 전면 광고
            case "애드믹서":
                AdmixerInterstitialBackAd(activity, adratio, postion, failedAdName);
                break;

            //애드플러스 전면 광고
            case "메조":
                AplusInterstitialBackAd(activity, adratio, postion, failedAdName);
                break;

            //Cauly 전면 광고
            case "카울리":
                CaulyInterstitialBackAd(activity, adratio, postion, failedAdName);
                break;

            //Mobon 전면 광고
            case "인라이플":
                MobonInterstitialBackAd(activity, adratio, postion, failedAdName);
                break;

        }
    }

    //추가 수익 광고 추가 후 로딩 실패시 다른 광고 불러오기
    public static void INTER_AD_BACK_AFTER(Activity activity, int adratio, String postion, String failedAdName) {
        // Uses the activity passed down the chain to reach preferences. A listener calls this only
        // after it has destroyed its own instance, so the next network starts with its own field
        // cleared.
        mPreferenceManager = AppPreferences.getInstance(activity);
        // The list holds one network name per slot. Position "1" is the slot first tried by the
        // caller, and this method only reads slots 2 to 5.
        AdinterList ad_Inter_Arraylist = mPreferenceManager.getAdInterArraylist();

        // Maps the position that just failed to the next slot, for example "2" goes to
        // getAdListBackNo3() and is passed on as "3". Position "5" or any other value falls
        // through, so five networks is the end of the chain. failedAdName carries the name of the
        // network that just failed.
        switch (postion) {
            case "1":
                INTER_AD_BACK(activity, ad_Inter_Arraylist.getAdListBackNo2(), adratio, "2",failedAdName);
                break;
            case "2":
                INTER_AD_BACK(activity, ad_Inter_Arraylist.getAdListBackNo3(), adratio, "3",failedAdName);
                break;
            case "3":
                INTER_AD_BACK(activity, ad_Inter_Arraylist.getAdListBackNo4(), adratio, "4",failedAdName);
                break;
            case "4":
                INTER_AD_BACK(activity, ad_Inter_Arraylist.getAdListBackNo5(), adratio, "5",failedAdName);
                break;
        }
    }

    //애드팝콘 전면 광고
    public static void AdPopCornInterstitialAd(final Activity activity, final int adratio, final String postion, final String failedAdName) {

        // Returns without a fallback call, so a null activity stops the whole chain.
        if (activity == null) {
            return;
        }

        Random random = new Random();
        // nextInt(101) yields 0 to 100, and the ad goes ahead only when num < adratio. For
        // example, adratio 30 passes for 0 to 29, which is 30 of 101 values. Adratio 0 never
        // passes. A skipped roll returns without calling INTER_AD_BACK_AFTER, so the chain stops
        // here too.
        int num = random.nextInt(101);
        if (num >= adratio) {
            return;
        }

        // Overwrites the shared field without destroying an earlier instance. The destroy helper
        // only reaches the newest one.
        mAdPopcornSSPInterstitialAd = new AdPopcornSSPInterstitialAd(activity);
        mAdPopcornSSPInterstitialAd.setPlacementId(AdsConfig.ADPOPCORN_INTERSTITIAL_CODE);
        mAdPopcornSSPInterstitialAd.loadAd();

        HashMap<String, Object> customAdParam = new HashMap<String, Object>();
        // Sets a translucent black backdrop through the SDK's custom extras map under the key
        // "backgroundColor".
        customAdParam.put("backgroundColor", Color.parseColor("#99000000"));
        mAdPopcornSSPInterstitialAd.setCustomExtras(customAdParam);

        mAdPopcornSSPInterstitialAd.setCurrentActivity(activity);

        // This is event listener of Interstitial AD.
        // You can know a result of AD and open time, closed time by this event listener.
        mAdPopcornSSPInterstitialAd.setInterstitialEventCallbackListener(new IInterstitialEventCallbackListener() {

            @Override
            public void OnInterstitialClicked() { //interstitial ad is clicked
            }

            @Override
            public void OnInterstitialClosed(int clkActCode) {//interstitial ad is  closed
            }

            @Override
            public void OnInterstitialLoaded() {//interstitial ad is loaded
                // Shows the ad as soon as it loads, checking isLoaded() again before showAd().
                if (mAdPopcornSSPInterstitialAd.isLoaded()) {
                    mAdPopcornSSPInterstitialAd.showAd();
                }
            }

            @Override
            public void OnInterstitialOpenFailed(SSPErrorCode errorCode) {
                // Interstitial Open failed.
                InterBackDestoryAdPopCorn(activity);
                // Each failure path first destroys the instance and nulls the field, then passes
                // "애드팝콘" as the failed name to the next slot, along with the same adratio and
                // position.
                INTER_AD_BACK_AFTER(activity, adratio, postion, "애드팝콘");
            }

            @Override
            public void OnInterstitialOpened() {// interstitial ad is opened
            }

            @Override
            public void OnInterstitialReceiveFailed(SSPErrorCode errorCode) {
                InterBackDestoryAdPopCorn(activity);
                // A receive failure takes the same route as an open failure, so both cases advance
                // the chain by one slot.
                INTER_AD_BACK_AFTER(activity, adratio, postion, "애드팝콘");
            }
        });

    }

    /**
     * Safe to call more than once, because the null check makes later calls no-ops. The activity
     * parameter is unused.
     */
    public static void InterBackDestoryAdPopCorn(Activity activity) {
        if (mAdPopcornSSPInterstitialAd != null) {
            mAdPopcornSSPInterstitialAd.destroy();
            mAdPopcornSSPInterstitialAd = null;
        }
    }

    ///애드플러스 전면 광고
    @SuppressLint("HandlerLeak")
    public static void AplusInterstitialBackAd(final Activity activity, final int adratio, final String postion, final String failedAdName) {

        if (activity == null) {
            return;
        }

        Random random = new Random();
        // Same gate as the other loaders: a roll of num >= adratio ends the chain without a
        // fallback.
        int num = random.nextInt(101);
        if (num >= adratio) {
            return;
        }

        // Every callback that advances the chain goes through AplusCode.NO_AD. The chain moves on
        // only when that shared static flag equals "NO", whether AplusCode sets it while handling
        // a code or it is already set.
        final AdListener mAdPlusListener = new AdListener() {
            @Override
            public void onAdFailCode(Object adView, String id, String type, String code, String message) {
                // code is dereferenced without a null check. With a non-empty code, AplusCode
                // handles the code and the fallback decision runs in the Handler callback.
                // Otherwise the flag is checked right away.
                if (!code.isEmpty()) {
                    // The Handler's dispatchMessage runs when AplusCode sends it a message. The
                    // NO_AD check therefore happens after AplusCode has processed the code, not at
                    // the time of this call.
                    AplusCode.onAdFailCode(type, code, message, new Handler() {
                        @Override
                        public void dispatchMessage(Message msg) {
                            if (AplusCode.NO_AD.equals("NO")) {
                                InterBackDestoryAdplus(activity);
                                // Clears the flag before moving to the next slot. A later Aplus
                                // request then does not read the old "NO", even if the page was
                                // already null and the destroy call skipped its own reset.
                                AplusCode.NO_AD = "";
                                // Passes "메조" as the failed name. The Aplus skip check only looks
                                // for "인라이플", so the next step sees a different name.
                                INTER_AD_BACK_AFTER(activity, adratio, postion, "메조");
                            }
                        }
                    });
                } else {
                    if (AplusCode.NO_AD.equals("NO")) {
                        InterBackDestoryAdplus(activity);
                        AplusCode.NO_AD = "";
                        INTER_AD_BACK_AFTER(activity, adratio, postion, "메조");
                    }
                }
            }

            @Override
            public void onAdEvent(Object adView, String id, String type, String status, String message) {
                // A click or close on the shown ad tears the page down without advancing the
                // chain.
                if ("click".equals(type) || "close".equals(type)) {
                    InterBackDestoryAdplus(activity);
                }
            }

            @Override
            public void onAdErrorCode(Object adView, String id, final String type, String code, String message) {
                if ("click".equals(type)) {
                } else if ("close".equals(type)) {
                }

                if (!code.isEmpty()) {
                    // Uses the same Handler-then-flag pattern as onAdFailCode, going through
                    // AplusCode.onAdErrorCode.
                    AplusCode.onAdErrorCode(type, code, message, new Handler() {
                        @Override
                        public void dispatchMessage(Message msg) {
                            if (AplusCode.NO_AD.equals("NO")) {
                                InterBackDestoryAdplus(activity);
                                AplusCode.NO_AD = "";
                                INTER_AD_BACK_AFTER(activity, adratio, postion, "메조");
                            }
                        }
                    });
                } else {
                    if (AplusCode.NO_AD.equals("NO")) {
                        InterBackDestoryAdplus(activity);
                        AplusCode.NO_AD = "";
                        INTER_AD_BACK_AFTER(activity, adratio, postion, "메조");
                    }
                }
            }

            @Override
            public void onAdSuccessCode(Object adView, String id, final String network, String code, String message) {
                // A success from the "house" network, or one with an empty code, skips AplusCode
                // and checks NO_AD at once. Other successes let AplusCode look at the code first,
                // so a success callback can still lead to a fallback when the flag ends up as
                // "NO".
                if (!code.isEmpty() && !network.equals("house")) {
                    AplusCode.onAdSuccessCode(network, code, message, new Handler() {
                        @SuppressLint("LongLogTag")
                        @Override
                        public void dispatchMessage(Message msg) {
                            if (AplusCode.NO_AD.equals("NO")) {
                                InterBackDestoryAdplus(activity);
                                AplusCode.NO_AD = "";
                                INTER_AD_BACK_AFTER(activity, adratio, postion, "메조");
                            }
                        }
                    });
                } else {
                    if (AplusCode.NO_AD.equals("NO")) {
                        InterBackDestoryAdplus(activity);
                        AplusCode.NO_AD = "";
                        INTER_AD_BACK_AFTER(activity, adratio, postion, "메조");
                    }
                }
            }

            @Override
            public void onPermissionSetting(Object adView, String id) {
            }
        };


        AdData adData = new AdData();
        // Integer.parseInt throws NumberFormatException if any of the three config IDs is not a
        // plain integer string. That happens before any request is made.
        adData.major(
                "interbannerid",
                "2",
                Integer.parseInt(AdsConfig.APLUS_PUBLISHER_ID), // 개발사코드
                Integer.parseInt(AdsConfig.APLUS_MEDIA_ID), // 미디어코드
                Integer.parseInt(AdsConfig.APLUS_SECTION_INTERSTITIAL_ID), // 섹션코드
                "https://play.google.com/store/apps/details?id=com.evreza",
                activity.getApplication().getPackageName(),
                activity.getApplication().getString(R.string.app_name),
                0, 0
        );

        adData.setUserAgeLevel(1);
        adData.isPermission("0", "0");
        // Marks the ad as a popup outside the layout, matching setIsInLayout("0") below.
        adData.setPopup("1");
        adData.setIsInLayout("0");

        mAdplus_Interstitial_AdManPage = new AdplusAdManPage(activity);
        mAdplus_Interstitial_AdManPage.setAutoFinish("1"); // 광고 종료 후 자동으로 창 닫힘
        // The page is created and given its data before the skip check below. In the skip case it
        // is built and then destroyed at once.
        mAdplus_Interstitial_AdManPage.setData(adData, mAdPlusListener);

        // 인라이플 실패 후 첫 순번이 아니면 요청 없이 다음 광고로 넘김
        if (!postion.equals("1") && failedAdName.equals("인라이플")) {
            // Here the step is skipped without a request. The chain advances with the next
            // position, so Aplus never runs straight after an Inlifle failure except at position
            // "1".
            InterBackDestoryAdplus(activity);
            INTER_AD_BACK_AFTER(activity, adratio, postion, "메조");
        } else {
            if (mAdplus_Interstitial_AdManPage != null) {
                // A new Handler is passed to request(). Results come back through mAdPlusListener,
                // not through this Handler.
                mAdplus_Interstitial_AdManPage.request(new Handler());
            }
        }
    }

    /**
     * Besides destroying the page, this resets AplusCode.NO_AD, but only when a page existed.
     */
    public static void InterBackDestoryAdplus(Activity activity) {
        if (mAdplus_Interstitial_AdManPage != null) {
            mAdplus_Interstitial_AdManPage.onDestroy();
            mAdplus_Interstitial_AdManPage = null;
            AplusCode.NO_AD = "";
        }
    }


    //Cauly 전면 광고
    public static void CaulyInterstitialBackAd(final Activity activity, final int adratio, final String postion, final String failedAdName) {
        if (activity == null) {
            return;
        }

        Random random = new Random();
        int num = random.nextInt(101);
        if (num >= adratio) {
            return;
        }

        // Create Ad Info
        CaulyAdInfo adInfo = new CaulyAdInfoBuilder(AdsConfig.CAULY_INTERSTITIAL_UNITID).build();

        // Initialize Interstitial Ad
        mCauly_InterstitialAd = new CaulyInterstitialAd();
        mCauly_InterstitialAd.setAdInfo(adInfo);

        mCauly_InterstitialAd.requestInterstitialAd(activity);
        // The flag is set after the request call. The listener is attached only after
        // requestInterstitialAd, so it is in place by the time the receive callback reads the
        // flag.
        showInterstitial = true;

        mCauly_InterstitialAd.setInterstialAdListener(new CaulyInterstitialAdListener() {
            @Override
            public void onClosedInterstitialAd(CaulyInterstitialAd adObj) {
                // Closing destroys the instance without advancing the chain, since a shown ad
                // counts as a result.
                InterBackDestoryCauly(activity);
            }

            @Override
            public void onFailedToReceiveInterstitialAd(CaulyInterstitialAd adObj, int errCode, String errMsg) {
                InterBackDestoryCauly(activity);
                // A receive failure destroys the instance and passes "카울리" to the next slot.
                INTER_AD_BACK_AFTER(activity, adratio, postion, "카울리");
            }

            @Override
            public void onLeaveInterstitialAd(CaulyInterstitialAd adObj) {
            }

            @Override
            public void onReceiveInterstitialAd(CaulyInterstitialAd adObj, boolean isChargeableAd) {
                // Non-chargeable ad => cancel and fall back to the next ad
                if (!isChargeableAd) {
                    adObj.cancel();
                    InterBackDestoryCauly(activity);
                    INTER_AD_BACK_AFTER(activity, adratio, postion, "카울리");
                    return;
                }

                // With the flag true the ad is shown. Otherwise it is cancelled without a
                // fallback.
                if (showInterstitial) {
                    adObj.show();
                } else {
                    adObj.cancel();
                }
            }
        });
    }

    /**
     * Calls cancel() before clearing the field. Repeated calls are no-ops.
     */
    public static void InterBackDestoryCauly(Activity activity) {
        if (mCauly_InterstitialAd != null) {
            mCauly_InterstitialAd.cancel();
            mCauly_InterstitialAd = null;
        }
    }


    //애드믹서 전면 광고
    @SuppressLint("LongLogTag")
    public static void AdmixerInterstitialBackAd(final Activity activity, final int adratio, final String postion, final String failedAdName) {
        if (activity == null) {
            return;
        }

        Random random = new Random();
        int num = random.nextInt(101);
        if (num >= adratio) {
            return;
        }

        // A second request while an Admixer instance is still live returns at once without a
        // fallback. The field is cleared only by InterBackDestoryAdmixer, which runs on close or
        // failure.
        if (mAdmixer_InterstitialAd != null) {
            return;
        }
        AdInfo adInfo = new AdInfo(AdsConfig.adunitID_320x480_fullscreen);
        // Mediation is turned off, so this request only uses the Admixer unit named by
        // adunitID_320x480_fullscreen.
        adInfo.setIsUseMediation(false);
        adInfo.setInterstitialTimeout(0);
        adInfo.setMaxRetryCountInSlot(-1);
        adInfo.setBackgroundAlpha(true);

        mAdmixer_InterstitialAd = new InterstitialAd(activity);
        // The ad info is applied before the listener is set, and startInterstitial runs last.
        // Because of this order, both are in place before any callback can fire.
        mAdmixer_InterstitialAd.setAdInfo(adInfo, activity);

        mAdmixer_InterstitialAd.setInterstitialAdListener(new InterstitialAdListener() {
            @Override
            public void onLeftClicked(String adListenerType, InterstitialAd adListenerObject) {

            }

            @Override
            public void onInterstitialAdReceived(String adListenerType, InterstitialAd interstitialAdObject) {
            }

            @Override
            public void onInterstitialAdClosed(InterstitialAd adListenerObject) {
                // Closing frees the slot so that a later call can pass the non-null guard above.
                InterBackDestoryAdmixer(activity);
            }

            @Override
            public void onInterstitialAdShown(String adListenerType, InterstitialAd interstitialAdObject) {
            }

            @Override
            public void onRightClicked(String adListenerType, InterstitialAd adListenerObject) {

            }

            @Override
            public void onInterstitialAdFailedToReceive(int errorCode, String message, InterstitialAd adListenerObject) {
                InterBackDestoryAdmixer(activity);
                // A failed load destroys the instance first. Without that, the guard would block
                // the next Admixer request.
                INTER_AD_BACK_AFTER(activity, adratio, postion, "애드믹서");
            }
        });

        mAdmixer_InterstitialAd.startInterstitial();
    }

    /**
     * stopInterstitial() is called before the field is nulled. The activity argument is unused.
     */
    public static void InterBackDestoryAdmixer(Activity activity) {
        if (mAdmixer_InterstitialAd != null) {
            mAdmixer_InterstitialAd.stopInterstitial();
            mAdmixer_InterstitialAd = null;
        }
    }

    //모비온  전면 광고
    public static void MobonInterstitialBackAd(final Activity activity, final int adratio, final String postion, final String failedAdName) {

        if (activity == null) {
            return;
        }

        Random random = new Random();
        int num = random.nextInt(101);
        if (num >= adratio) {
            return;
        }

        // The builder chain sets the NORMAL type and the configured unit ID before build().
        mMobon_InterstitialAd = new InterstitialDialog(activity)
                .setType(Key.INTERSTITIAL_TYPE.NORMAL)
                .setUnitId(AdsConfig.MOBON_INTERSTITIAL_UNITID).build();

        if (mMobon_InterstitialAd != null)
            mMobon_InterstitialAd.loadAd();

        // Lets the back key cancel the dialog.
        mMobon_InterstitialAd.setBackCancel(true);
        mMobon_InterstitialAd.setAdListener(new iMobonInterstitialAdCallback() {
            @Override
            public void onLoadedAdInfo(boolean isAdLoaded, String message) {
                if (isAdLoaded) {
                    // Checks the field again because a click handler may already have destroyed
                    // and cleared it.
                    if (mMobon_InterstitialAd != null && mMobon_InterstitialAd.isLoaded()) {
                        mMobon_InterstitialAd.show();
                    }
                } else {
                    // 광고가져오기 실패시
                    InterBackDestoryMobon(activity);
                    // Passes "인라이플" onward. If the next slot is Aplus and the position is not "1",
                    // Aplus skips its request and the chain advances again.
                    INTER_AD_BACK_AFTER(activity, adratio, postion, "인라이플");
                }
            }

            @Override
            public void onOpened() {
            }

            @Override
            public void onClickEvent(Key.INTERSTITIAL_KEYCODE key) {
                if (key == Key.INTERSTITIAL_KEYCODE.ADCLICK) {
                    // Only an ADCLICK key closes and clears the dialog. Other key codes leave it
                    // open.
                    InterBackDestoryMobon(activity);
                }
            }

            @Override
            public void onClosed() {
            }
        });
    }

    /**
     * close() is called before the field is cleared, and a second call finds null and does
     * nothing.
     */
    public static void InterBackDestoryMobon(Activity activity) {
        if (mMobon_InterstitialAd != null) {
            mMobon_InterstitialAd.close();
            mMobon_InterstitialAd = null;
        }
    }

}

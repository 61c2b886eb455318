/*
 * Hosts a web-view banner inside a RelativeLayout and drives one ad request from setup to display.
 * Callers pass data and a listener to setData, then call request. request checks the context,
 * foreground state, device conditions and connectivity, then asks AdSharedManager for approval. It
 * then creates the web view on the main thread, fetches the advertising id and finally sends the
 * request parameters to the web view. Viewability and scroll checkers report exposure to the web
 * view and share viewableState, so each visibility change is sent once, while failures and events
 * reach the listener on the main thread through small task classes.
 */
package app.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ads.sdk.api.AdListener;
import ads.sdk.api.AdVersion;
import ads.sdk.api.adid.AdIdClient;
import ads.sdk.api.adid.AdIdListener;
import ads.sdk.api.adid.AdIdRequester;
import ads.sdk.common.AdIdHolder;
import ads.sdk.common.AdLog;
import ads.sdk.common.DeviceUtil;
import ads.sdk.common.DisplayUtil;
import ads.sdk.common.MraidScrollChecker;
import ads.sdk.common.ViewabilityChecker;
import ads.sdk.common.manager.AdInfo;
import ads.sdk.common.manager.AdSharedManager;
import ads.sdk.common.manager.LocationTracker;
import ads.sdk.common.manager.schedule.AdScheduler;
import ads.sdk.common.web.AdWebView;

import com.mmc.man.data.AdData;

public class BannerView extends RelativeLayout {
    /**
     * Set by setData; request reports a 499 failure and stops when it is still null.
     */
    private AdData adData;

    /**
     * Package-private so EventPoster and FailEventPoster can call it; both fire methods skip
     * dispatch while it is null.
     */
    AdListener listener;
    /**
     * Replaced in each advertising-id callback after the previous one is cancelled; destroy
     * cancels it and clears it.
     */
    private AdScheduler scheduler;
    /**
     * Created only when the ad data's isLocation is "1"; its GPS use is stopped before replacement
     * and on destroy.
     */
    private LocationTracker locationManager;

    private ViewabilityChecker viewability;
    private MraidScrollChecker mraidScroll;
    /**
     * Assigned on the main thread by createWebView; destroy with removeView true tears it down and
     * nulls it, after which checker callbacks only log.
     */
    private AdWebView webView = null;
    private Context context = null;
    /**
     * Built in setData from the context and ad data; requestAd and sendWebParam build their
     * request parameters from it.
     */
    private AdInfo adInfo = null;

    /**
     * Reset to false in request before it is handed to the scheduler.
     */
    private boolean scheduleFlag = false;
    /**
     * Guards addBannerView against adding the view twice; destroy with removeView true clears it
     * so the view can be added again.
     */
    private boolean addedToGroup = false;

    /**
     * Bound to the main looper in the constructor; package-private because EventTask and
     * FailEventTask post through it, and the fire methods drop events while it is null.
     */
    Handler eventHandler = null;
    /**
     * Given to the web view in createWebView and, for api modes "1" to "4", to the background
     * check in request; isUsedBackgroundCheck replaces it.
     */
    private String backgroundCheckMode = "1";

    private boolean viewabilityFlag = false;

    /**
     * Both strings are rebuilt from adInfo with the current advertising id before each send to the
     * web view.
     */
    private String bannerBaseParam = "";
    private String sspParam = "";

    // -1: not yet reported, 0: reported hidden, 1: reported visible
    private int viewableState = -1;

    public boolean isUnload = false;
    public static void init(Context mContext, Handler passedEventHandler ) {
    }
    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView (Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        // A null context is logged and left unset; request then reports a 499 failure and setData
        // returns early.
        if (context != null) {
            this.context = context;
        } else {
            Log.e ("MZ_", "admanview context is null");
        }

        backgroundCheckMode = "1";
        // Events and web view creation are posted here, so listener callbacks and view changes run
        // on the main thread whatever thread calls in.
        eventHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Asks for location first when enabled, then builds the base and ssp parameter strings with
     * the advertising id last stored by request's id callback and hands them to the web view. Any
     * exception, such as adInfo being null because setData returned early, is only logged and
     * produces no fail event.
     */
    private void requestAd() {
        try {
            if ("1".equals(adData.isLocation())) {
                // The listener is told about location permission settings, with this view and the
                // ad id.
                locationManager.reqeust(context, new LocationTracker.PermissionListener() {
                    @Override
                    public void onPermissionSetting() {
                        AdLog.devLog("admanview onpermissionsetting");
                        BannerView.this.listener.onPermissionSetting(BannerView.this, adData.getId());
                    }
                });
            }

            bannerBaseParam = adInfo.banner(AdIdHolder.adid,"base", true);
            sspParam = adInfo.banner(AdIdHolder.adid, "ssp", true);
            webView.request(bannerBaseParam, sspParam, adData, AdIdHolder.adid, eventHandler);
        }
        catch (Exception e) {
            AdLog.e("AdManview requestAD: " + Log.getStackTraceString(e));
        }
    }

    private void clearPending() {
    }


    /**
     * Only posts the work, so webView is assigned later on the main thread; request's id callback
     * checks it and reports a 499 failure if it is still null by then.
     */
    private void createWebView () {
        AdLog.d("createWebView");
        eventHandler.post(new Runnable() {
            public void run() {
                try {
                    // A request made again replaces the web view that the last one added.
                    if (webView != null) {
                        webView.onDestroy();
                        // The old area must leave the layout before the new one is added, or both
                        // would remain as children of this view.
                        removeView(webView.getWebviewArea());
                    }
                    webView = new AdWebView(context, adData);
                    webView.setting(BannerView.this, backgroundCheckMode, BannerView.this.listener);
                    addView(webView.getWebviewArea());
                } catch (Exception e) {
                    // Construction or setup errors become a 499 failure carrying the stack trace.
                    fireAdFailCode(BannerView.this, adData, "error", "499", Log.getStackTraceString(e));
                    AdLog.e("createWebView : " + Log.getStackTraceString(e));
                }
            }
        });
    }


    /**
     * Hands the event to a new thread running EventTask, which posts EventPoster to eventHandler,
     * so the listener's onAdEvent runs later on the main thread rather than inside this call.
     * Events are dropped with only a log line when the handler or the listener is null.
     */
    private void fireAdEvent(Object source, AdData adData, String type, String status, String jsonDataString) {
        AdLog.d("onAdEvent type " + type + " status " + status + " jsonDataString " + jsonDataString);
        if (eventHandler != null) {
            if (listener != null) {
                new Thread(new EventTask(this, adData, source,type, status, jsonDataString)).start();
            } else {
                AdLog.d("admanview : adlistener미적용");
                AdLog.devLog("admanview  adlistener미적용");
            }
        } else {
            AdLog.d("admanview : eventhandler is null");
            AdLog.devLog("admanview  eventhandler is null");
        }
    }

    /**
     * Follows the same route as fireAdEvent but ends in onAdFailCode; each failure reported by
     * request comes through here, with type and status pairs such as devicenetworkerror and 1000,
     * or app_lifecycle_back and 5000.
     */
    private void fireAdFailCode(Object source, AdData adData, String type, String status, String jsonDataString) {
        AdLog.w("AdManView mAdFailCode : type " + type);
        AdLog.w("AdManView mAdFailCode : status " + status);
        AdLog.w("AdManView mAdFailCode : jsonDataString " + jsonDataString);
        if (eventHandler != null) {
            if (listener != null) {
                new Thread(new FailEventTask(this, adData, source, type, status, jsonDataString)).start();
            } else {
                String errorMsg = "admanview : adlistener미적용";
                AdLog.w(errorMsg);
                AdLog.devLog(errorMsg);
            }
        } else {
            String errorMsg = "admanview : eventhandler is null";
            AdLog.w(errorMsg);
            AdLog.devLog(errorMsg);
        }
    }

    private void prepareRequest() {
    }

    public void addBannerView(ViewGroup group) {
        if (!addedToGroup) {
            // A view can have only one parent, so it is detached from any current parent before
            // being added to group.
            if (this.getParent() != null)
                ((ViewGroup) this.getParent()).removeView(BannerView.this);

            AdLog.devLog("admanview addBannerView");
            AdLog.d("admanview addBannerView");
            group.addView(this);
            addedToGroup = true;
        }
    }

    /**
     * Replaces any scroll checker. With the flag true it builds a new one whose callbacks forward
     * exposure percentages and visibility changes to the web view, and starts it on this view;
     * with the flag false it only logs and leaves no checker.
     */
    public void checkMraidScroll(boolean mraidscrollFlag) {
        destroyMraidScroll();
        if (mraidscrollFlag) {
            mraidScroll = new MraidScrollChecker(context);
            mraidScroll.setMraidScrollListener(new MraidScrollChecker.MraidScrollListener() {
                @Override
                public void percent(int currentpercent) {
                    if( webView != null ) {
                        webView.bridgeExposureEvent(currentpercent);
                    } else {
                        AdLog.e("MraidScrollListener : percent mzWebview is null");
                    }
                }

                @Override
                public void visible(int currentpercent) {
                    AdLog.d("AdManView : mraidScrollcheck visible");

                    if( webView != null ) {
                        // viewableState is shared with the viewability checker, so a report
                        // already sent by either is not repeated; for example -1 or 0 becomes 1
                        // and sends true, and a second visible leaves it at 1 and sends nothing.
                        if(viewableState != 1) {
                            viewableState = 1;
                            webView.bridgeMraidSetViewable(true);
                        }
                    } else {
                        AdLog.e("MraidScrollListener : visible mzWebview is null");
                    }
                }

                @Override
                public void hide() {
                    AdLog.d("AdManView : mraidScrollcheck hide");


                    if( webView != null ) {
                        // Mirrors visible: only a change to hidden is sent.
                        if(viewableState != 0) {
                            viewableState = 0;
                            webView.bridgeMraidSetViewable(false);
                        }
                    } else {
                        AdLog.e("MraidScrollListener : hide mzWebview is null");
                    }
                }
            });

            mraidScroll.request(this);
        } else {
            AdLog.e("MraidScrollListener : isMraid is " + mraidscrollFlag);
        }


    }

    /**
     * Replaces any viewability checker and, when viewability_time is above zero, builds one with
     * that impression time. Its visible and hide callbacks reach the web view only when
     * viewabilityFlag is true, while impression is forwarded regardless of the flag. The same flag
     * then decides whether checkMraidScroll creates a scroll checker: time 0 with flag true gives
     * only a scroll checker, and time 1000 with flag false gives a checker that reports only the
     * impression.
     */
    public void checkViewability(int viewability_time, boolean viewabilityFlag) {
        destroyViewability();
        AdLog.d("AdManView : va viewability_time : " + viewability_time);
        this.viewabilityFlag = viewabilityFlag;

        if(viewability_time > 0) {
            viewability = new ViewabilityChecker(context);

            viewability.setImpressionCheckTime(viewability_time);
            viewability.setViewAbleListener(new ViewabilityChecker.ViewAbleListener() {
                @Override
                public void visible(int currentpercent) {
                    AdLog.d("AdManView : va visible");

                    if( webView != null ) {
                        // Uses the flag passed into this call; viewableState keeps the two
                        // checkers from repeating a report.
                        if( viewabilityFlag && viewableState != 1) {
                            viewableState = 1;
                            webView.bridgeMraidSetViewable(true);
                        }
                    } else {
                        AdLog.e("viewability : visible mzWebview is null");
                    }

                }

                @Override
                public void hide() {
                    AdLog.d("AdManView : va hide");

                    if( webView != null ) {
                        if( viewabilityFlag && viewableState != 0) {
                            viewableState = 0;
                            webView.bridgeMraidSetViewable(false);
                        }
                    } else {
                        AdLog.e("viewability : hide mzWebview is null");
                    }

                }

                @Override
                public void impression() {
                    AdLog.d("AdManView : va impression");

                    // The checker is destroyed before the bridge call, so each checker reports at
                    // most one impression.
                    destroyViewability();
                    if( webView != null ) {
                        webView.bridgeViewabilityCall();
                    }
                }
            });
            // Starts the new checker on this view before checkMraidScroll below replaces the
            // scroll checker.
            reqeustViewability();
        }

        checkMraidScroll(viewabilityFlag);
    }

    /**
     * destroy
     * removeAllViews.
     * viewability / mrraidscroll destroy / clearPending / scheduler.cancel
     */
    public void destroy(String msg, boolean removeView) {
        AdLog.devLog("admanview destroy -> " + msg);
        AdLog.d("admanview destroy -> " + msg);
        // Reset so the first visibility report after a later request is sent even if it matches
        // the last one.
        viewableState = -1;
        destroyViewability();
        destroyMraidScroll();
        clearPending();

        // The scheduler and GPS tracking are stopped whatever removeView says; only the web view
        // and the child views depend on it.
        if (scheduler != null) {
            scheduler.cancel();
        }
        scheduler = null;


        if (locationManager != null) {
            locationManager.stopUsingGPS();
        }
        locationManager = null;

        // With removeView true the web view is destroyed, all children are removed and
        // addedToGroup is cleared, so addBannerView can add the view again.
        if (removeView) {
            if (webView != null) {
                webView.onDestroy();
            }
            webView = null;
            removeAllViews();
            addedToGroup = false;
        }
    }

    /**
     * Mraid Scroll Destroy
     */
    public void destroyMraidScroll () {
        AdLog.e("destroyMraidScroll");
        if (mraidScroll != null) {
            mraidScroll.destroy();
            mraidScroll = null;
        }
    }

    /**
     * viewability Destroy
     */
    public void destroyViewability () {
        AdLog.e("destroyViewability");
        if (viewability != null) {
            viewability.destroy();
            viewability = null;
        }
    }

    /**
     * Must be called before request to affect its background check, and before the web view is
     * created to reach its settings.
     */
    public void isUsedBackgroundCheck(String isBackgroundCheck) {
        backgroundCheckMode = isBackgroundCheck;
    }

    /**
     * Logs version details, then tears everything down including the web view; unlike
     * onDetachedFromWindow, it sends no destroy event.
     */
    public void onDestroy() {
        AdVersion.showVersion(context, "admanview call ondestroy", adData, backgroundCheckMode, "-1");
        destroy("ondestroy()", true);
    }

    @Override
    protected void onDetachedFromWindow() {
        AdLog.devLog("banner : ondetachedfromwindow");
        AdLog.d("banner : ondetachedfromwindow");
        // Removing the view from its window always destroys the web view and the checkers, so a
        // re-attached view has no web view until request runs again.
        destroy("ondetachedfromwindow()", true);

        // The destroy event goes out after teardown and reaches the listener later on the main
        // thread.
        fireAdEvent(this, adData, "destroy", "destroy", "");
        super.onDetachedFromWindow();

    }

    /**
     * Only the web view is paused; the checkers are not touched here.
     */
    public void onPause () {
        AdLog.devLog("admanview onPause");
        AdLog.d("admanview onPause");
        if(webView != null) {
            webView.onPause();
        }
    }

    /**
     * Makes each existing checker measure the visible percentage again.
     */
    public void onResume() {
        if(viewability != null) {
            viewability.getViewPercentCheck();
        }
        if(mraidScroll != null) {
            mraidScroll.getViewPercentCheck();
        }
    }

    @Override
    public void onWindowFocusChanged(final boolean hasWindowFocus) {
        AdLog.e("onWindowFocusChanged hasWindowFocus : " + hasWindowFocus);

        if(viewability != null) {
            viewability.resetOldStatus();

            viewability.onWindowFocusChanged(hasWindowFocus);
            viewability.getViewPercentCheck();
        }

        if(mraidScroll != null) {
            mraidScroll.resetStatus();

            mraidScroll.onWindowFocusChanged(hasWindowFocus);
            mraidScroll.getViewPercentCheck();
        }
    }

    /**
     * Starts the viewability checker on this view and asks the scroll checker for a visibility
     * check; each is skipped when absent.
     */
    public void reqeustViewability() {
        AdLog.d("AdManView : reqeustViewability");

        if(viewability != null) {
            AdLog.d("AdManView : Viewability reqeustViewability");
            viewability.request(this);
        }

        if(mraidScroll != null) {
            mraidScroll.visibleCheck();
        }
    }

    @SuppressLint("MissingPermission")
    public void request(Handler eventHandler) {
        AdLog.e("AdManView request");
        // Reset so the new ad's first visibility report is always sent.
        viewableState = -1;

        try {
            if (context != null) {

                // The stored background mode applies only to api modes "1" to "4"; any other mode,
                // or null ad data, checks with "1".
                String backgroundMode = "1";
                if (adData != null && ("1".equals(adData.getApiMode()) || "2".equals(adData.getApiMode()) || "3".equals(adData.getApiMode()) || "4".equals(adData.getApiMode()))) {
                    backgroundMode = backgroundCheckMode;
                }

                // Version details are logged unless the api mode is "2" with isInLayout other than
                // "1".
                if (adData != null) {
                    if (!"2".equals(adData.getApiMode())) {
                        AdVersion.showVersion(context, "admanview call request", adData, backgroundMode, "-1");
                    } else {
                        if ("2".equals(adData.getApiMode()) && "1".equals(adData.getIsInLayout())) {
                            AdVersion.showVersion(context, "admanview call request", adData, backgroundMode, "-1");
                        }
                    }
                } else {
                    fireAdFailCode(this, adData, "error", "499", "adData is null");
                    return;
                }
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

                // backgroundMode decides how DeviceUtil judges the app's state; a background app
                // gets a 5000 failure and no ad.
                boolean isBack = DeviceUtil.isAppIsInBackground(context, backgroundMode);

                AdLog.e("admanview 화면 켜짐상태");

                if (!isBack) {
                    AdLog.e("AdManView app foreground");
                    if (adData.passCheck()) {

                        boolean bCheckLayout = false;

                        if ("1".equals(adData.getApiMode())) {
                            bCheckLayout = true;
                        }
                        scheduleFlag = false;
                        if (!"2".equals(adData.getApiMode())
                                || "2".equals(adData.getApiMode()) && "1".equals(adData.getIsInLayout())) {
                            prepareRequest();
                        }

                        AdLog.d("isonline : " + DeviceUtil.isOnline(context));
                        if (!DeviceUtil.isOnline(context)) {
                            fireAdFailCode(this, adData, "devicenetworkerror", "1000", "");
                            return;
                        }

                        try {
                            // The reply arrives as a Message whose what is 1 on approval; any
                            // other value reports a 3000 failure and returns before the
                            // advertising id is requested. The no-argument Handler uses the looper
                            // of the thread calling request.
                            new AdSharedManager().checkAdCall(context, adData, new Handler() {
                                @Override
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);

                                    int isSuccess = msg.what;
                                    AdLog.d("isSuccess :::::::::::::::    " + isSuccess);

                                    if (isSuccess == 1) {
                                        createWebView();
                                    } else {
                                        fireAdFailCode(BannerView.this, adData, "device_ad_interval", "3000", "");
                                        return;
                                    }

                                    new AdIdRequester(context, new AdIdListener() {
                                        @SuppressLint("MissingPermission")
                                        @Override
                                        public void onAdid(AdIdClient.AdIdInfo adid) {
                                            // A null id leaves the previous AdIdHolder.adid in
                                            // place; the field is static, and requestAd and
                                            // sendWebParam read it.
                                            if (adid != null) {
                                                String id = adid.getId();
                                                AdIdHolder.adid = id;
                                            }

                                            // Any scheduler or GPS tracking left from an earlier
                                            // request is stopped before new ones are made, so
                                            // repeated requests do not stack them.
                                            if (scheduler != null) {
                                                scheduler.cancel();
                                            }
                                            if (locationManager != null) {
                                                locationManager.stopUsingGPS();
                                            }

                                            if ("1".equals(adData.isLocation())) {
                                                locationManager = new LocationTracker();
                                            }

                                            scheduler = new AdScheduler();
                                            scheduler.init(context, adData);
                                            scheduler.InifInfoData();
                                            scheduler.schedule(scheduleFlag, new AdScheduler.ScheduleListener() {
                                                @Override
                                                public void OnSchedule() {
                                                }
                                            });
                                            // webView may still be null if the posted
                                            // createWebView has not run yet or failed; that case
                                            // is reported as 499 and no request is sent.
                                            if (webView != null) {
                                                requestAd();
                                            } else {
                                                fireAdFailCode(BannerView.this, adData, "error", "499", "webview is null");
                                                AdLog.e("adSharedManager.checkAdCall : webview is null");
                                            }
                                        }
                                    }).request();
                                }
                            });
                        } catch(Exception e)
                        {
                            // Only exceptions thrown while starting checkAdCall land here; the
                            // handler callback runs later, outside this try.
                            fireAdFailCode(this, adData, "error", "499", Log.getStackTraceString(e));
                            AdLog.e("adSharedManager.checkAdCall : " + Log.getStackTraceString(e));
                        }


                    } else {
                        fireAdFailCode(this, adData, "device_setting_error", "2000", "");
                    }
                } else {
                    AdLog.d("AdManView app background");
                    fireAdFailCode(this, adData, "app_lifecycle_back", "5000", "");
                }
            } else {
                fireAdFailCode(this, adData, "error", "499", "Context is null");
            }
        }catch(Exception e)
        {
            fireAdFailCode(this, adData, "error", "499", Log.getStackTraceString(e));
            AdLog.e("adSharedManager.checkAdCall : " + Log.getStackTraceString(e));
        }
    }


    /**
     * Pushes freshly built parameters to an existing web view for api mode "1" only, so a changed
     * advertising id reaches the page; errors are only logged. adData must already be set, because
     * it is read before the webView check and outside the try.
     */
    public void sendWebParam() {
        if ("1".equals(adData.getApiMode()) && webView != null) {
            try {
                bannerBaseParam = adInfo.banner(AdIdHolder.adid, "base", true);
                sspParam = adInfo.banner(AdIdHolder.adid, "ssp", true);
                webView.setDate(bannerBaseParam, sspParam);
            } catch(Exception e){
                AdLog.e("sendWebParam : " + Log.getStackTraceString(e));
            }
        }

    }

    /**
     * Stores the data and listener and builds adInfo. When isInLayout is "0" and the api mode is
     * "2", it also sizes the ad area from the screen size in dp. Exceptions are logged and leave
     * the later fields unset.
     */
    public void setData(AdData adData, AdListener listener) {
        try {
            this.adData = adData;
            this.listener = listener;

            // Without a context the data and listener are kept but adInfo is not built, so
            // requestAd later fails inside its try.
            if (context == null) {
                Log.e("MZ_", "Context is null");
                return;
            }

            if ("0".equals(this.adData.getIsInLayout())) {

                int width = 0;
                int height = 0;
                float real_w = DisplayUtil.getScreenWidthInDPs(context);
                float real_h = DisplayUtil.getScreenHeightInDPs(context);
                AdLog.d(adData.toString());
                AdLog.d("device width : " + real_w);
                AdLog.d("device height : " + real_h);
                if ("2".equals(adData.getApiMode())) {
                    AdLog.d("전면광고는 내부적으로 다시 계산한다. ");
                    // Popup size: the width comes from nearSize on 160 and the screen width, and
                    // the height is 1.5 times it. If nearSize gives 320 the height is 480, and if
                    // that exceeds the screen height, the height is taken from nearSize on 240 and
                    // the width becomes the height divided by 1.5.
                    if ("1".equals(adData.isPopup())) {
                        width = DeviceUtil.nearSize(160, real_w);
                        height = (int) (width * (3.0 / 2.0));

                        if (height > real_h) {
                            height = DeviceUtil.nearSize(240, real_h);
                            width = (int) ((double) height / (3.0 / 2.0));
                        }
                    } else {
                        // Screens wider than 2:3 are narrowed to that ratio. For 400 by 500 dp,
                        // 500/400 = 1.25 is below 1.5, so the width becomes (int)(500 / 1.5) =
                        // 333, while 360 by 640 stays full size.
                        if ((real_h / real_w) < (3.0 / 2.0)) {
                            real_w = (int) ((double) real_h / (3.0 / 2.0));
                        }

                        width = (int) real_w;
                        height = (int) real_h;
                    }

                    AdLog.d("inter width : " + width);
                    AdLog.d("inter height : " + height);

                    adData.setAdAreaWidth(width);
                    adData.setAdAreaHeight(height);
                }
            }
            AdLog.d(adData.toString());
            // Built last, after any area resizing above.
            adInfo = new AdInfo(context, this.adData);

        } catch(Exception e) {
            AdLog.e("adSharedManager.checkAdCall : " + Log.getStackTraceString(e));
        }
    }

}

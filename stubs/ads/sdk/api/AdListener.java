package ads.sdk.api;

/**
 * Stand-in for the 메조 ad SDK's listener, which can't be had here: the five callbacks through
 * which a banner or an interstitial page reports, on the main thread. The SDK's other listener
 * names extend it.
 */
public interface AdListener {
    void onAdEvent(Object adView, String id, String type, String status, String message);

    void onPermissionSetting(Object adView, String id);

    void onAdErrorCode(Object adView, String id, String type, String code, String message);

    void onAdFailCode(Object adView, String id, String type, String code, String message);

    void onAdSuccessCode(Object adView, String id, String network, String code, String message);
}

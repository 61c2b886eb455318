package ads.sdk.api.adid;

/**
 * Stand-in for the 메조 ad SDK's advertising-id callback, which can't be had here.
 */
public interface AdIdListener {
    void onAdid(AdIdClient.AdIdInfo adid);
}

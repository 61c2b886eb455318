package ads.sdk.common;

/**
 * Stand-in for the 메조 ad SDK's holder of the advertising id, which can't be had here.
 */
public class AdIdHolder {
    public static String adid = "";
}

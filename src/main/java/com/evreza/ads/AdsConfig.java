package com.evreza.ads;

/**
 * The app's ids at each ad network. The networks' stand-ins (stubs/) accept any id; the 메조 ids
 * are numbers, since the helpers parse them.
 */
public class AdsConfig {
    // 메조
    public static final String APLUS_PUBLISHER_ID = "1001";
    public static final String APLUS_MEDIA_ID = "2001";
    public static final String APLUS_SECTION_BANNER_ID = "3001";
    public static final String APLUS_SECTION_INTERSTITIAL_ID = "3002";

    // 카울리
    public static final String CAULY_BANNER_UNITID = "evreza-cauly-banner";
    public static final String CAULY_INTERSTITIAL_UNITID = "evreza-cauly-interstitial";

    // 애드믹서
    public static final String mediaKey = "evreza-admixer-media";
    public static final String adunitID_320x50 = "evreza-admixer-banner";
    public static final String adunitID_320x480_fullscreen = "evreza-admixer-interstitial";
    public static final String[] adunits = {adunitID_320x50, adunitID_320x480_fullscreen};

    // 애드팝콘
    public static final String ADPOPCORN_BANNER_CODE = "evreza-adpopcorn-banner";
    public static final String ADPOPCORN_INTERSTITIAL_CODE = "evreza-adpopcorn-interstitial";

    // 인라이플 (모비온)
    public static final String MOBON_MEDIA_CODE = "evreza-mobon-media";
    public static final String MOBON_BANNER_UNITID = "evreza-mobon-banner";
    public static final String MOBON_INTERSTITIAL_UNITID = "evreza-mobon-interstitial";
}

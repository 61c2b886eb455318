package com.mobon.sdk;

/**
 * Stand-in for the Mobon ad SDK's constants, which can't be had here.
 */
public class Key {
    public enum INTERSTITIAL_TYPE {
        NORMAL
    }

    public enum INTERSTITIAL_KEYCODE {
        ADCLICK
    }
}

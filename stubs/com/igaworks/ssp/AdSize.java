package com.igaworks.ssp;

/**
 * Stand-in for the AdPopcorn SSP ad SDK's banner sizes, which can't be had here.
 */
public enum AdSize {
    BANNER_320x50
}

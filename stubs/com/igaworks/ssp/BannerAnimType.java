package com.igaworks.ssp;

/**
 * Stand-in for the AdPopcorn SSP ad SDK's banner animations, which can't be had here.
 */
public enum BannerAnimType {
    NONE
}

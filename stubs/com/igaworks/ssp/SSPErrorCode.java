package com.igaworks.ssp;

/**
 * Stand-in for the AdPopcorn SSP ad SDK's error codes, which can't be had here: the one that the
 * stand-in reports.
 */
public enum SSPErrorCode {
    NO_AD
}

package aplus.sdk.core;

import ads.sdk.api.AdListener;

/**
 * Stand-in for the 메조 ad SDK's listener under another of its names, which can't be had here:
 * the same five callbacks as ads.sdk.api.AdListener.
 */
public interface AplusAdEventListener extends AdListener {
}

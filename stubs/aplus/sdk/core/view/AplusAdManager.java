package aplus.sdk.core.view;

import android.content.Context;

import adplus.sdk.core.view.AdplusAdManPage;

/**
 * Stand-in for the 메조 ad SDK's interstitial page under another of its names, which can't be had
 * here: the same page as AdplusAdManPage.
 */
public class AplusAdManager extends AdplusAdManPage {
    public AplusAdManager(Context context) {
        super(context);
    }
}

package com.fsn.cauly;

/**
 * Stand-in for the Cauly ad SDK's settings builder, which can't be had here: the options change
 * nothing in the stand-in.
 */
public class CaulyAdInfoBuilder {
    public CaulyAdInfoBuilder(String appCode) {
    }

    public CaulyAdInfoBuilder bannerHeight(String height) {
        return this;
    }

    public CaulyAdInfoBuilder tagForChildDirectedTreatment(boolean childDirected) {
        return this;
    }

    public CaulyAdInfoBuilder setBannerSize(int width, int height) {
        return this;
    }

    public CaulyAdInfo build() {
        return new CaulyAdInfo();
    }
}

/*
 * Ad callbacks for the main activity: a failed load only defers to the superclass, while a
 * successful load sets bannerVisible and then calls showBanner.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

class MainAdListener
        extends com.google.android.gms.ads.AdListener {
    final MainActivity activity;

    MainAdListener(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        this.activity.bannerVisible = true;
        this.activity.showBanner();
    }
}

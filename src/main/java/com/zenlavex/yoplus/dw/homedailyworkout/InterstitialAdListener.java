/*
 * Ad callbacks for the workout activity: a load failure only defers to the superclass, while a
 * successful load sets adVisible and then calls showBanner.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

class InterstitialAdListener
        extends com.google.android.gms.ads.AdListener {
    final DetailWorkoutWithoutText activity;

    InterstitialAdListener(DetailWorkoutWithoutText paramDetailWorkoutWithoutText) {
        this.activity = paramDetailWorkoutWithoutText;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        this.activity.adVisible = true;
        this.activity.showBanner();
    }
}

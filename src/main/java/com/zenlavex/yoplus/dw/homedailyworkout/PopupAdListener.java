package com.zenlavex.yoplus.dw.homedailyworkout;

class PopupAdListener
        extends com.google.android.gms.ads.AdListener {
    final DetailWorkoutWithoutText activity;

    PopupAdListener(DetailWorkoutWithoutText paramDetailWorkoutWithoutText) {
        this.activity = paramDetailWorkoutWithoutText;
    }

    @Override
    public void onAdClosed() {
        // Closing the ad requests a popup ad again, while the other callbacks only print or defer
        // to the superclass.
        this.activity.loadPopupAd();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public void onAdLoaded() {
        System.out.print("popup ad is loaded");
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}

package com.zenlavex.yoplus.dw.homedailyworkout;

class InterstitialAdListener
        extends com.google.android.gms.ads.a_2 {
    final DetailWorkoutWithoutText activity;

    InterstitialAdListener(DetailWorkoutWithoutText paramDetailWorkoutWithoutText) {
        this.activity = paramDetailWorkoutWithoutText;
    }

    @Override
    public void a(int paramInt) {
        super.a(paramInt);
    }

    @Override
    public void a() {
        super.a();
        // The flag is set first, so showBanner runs with adVisible already true.
        this.activity.adVisible = true;
        this.activity.showBanner();
    }
}

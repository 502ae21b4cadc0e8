package com.zenlavex.yoplus.dw.homedailyworkout;

class PopupAdListener
        extends com.google.android.gms.ads.a_2 {
    final DetailWorkoutWithoutText activity;

    PopupAdListener(DetailWorkoutWithoutText paramDetailWorkoutWithoutText) {
        this.activity = paramDetailWorkoutWithoutText;
    }

    @Override
    public void b() {
        // Callback b() requests a popup ad again, while the other callbacks only print or defer to
        // the superclass.
        this.activity.loadPopupAd();
    }

    @Override
    public void a(int paramInt) {
        super.a(paramInt);
    }

    @Override
    public void c() {
        super.c();
    }

    @Override
    public void a() {
        System.out.print("popup ad is loaded");
    }

    @Override
    public void d() {
        super.d();
    }
}

package com.zenlavex.yoplus.dw.homedailyworkout;

class MainAdListener
        extends com.google.android.gms.ads.a_2 {
    final MainActivity activity;

    MainAdListener(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    @Override
    public void a(int paramInt) {
        super.a(paramInt);
    }

    @Override
    public void a() {
        super.a();
        // bannerVisible is set before showBanner, so that call sees the flag already true.
        this.activity.bannerVisible = true;
        this.activity.showBanner();
    }
}

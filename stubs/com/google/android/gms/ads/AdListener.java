/*
 * Stand-in for the ad service's ad listener, written for this project so that it builds and runs
 * without the ad SDK. Each callback does nothing unless the app's listener overrides it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }
}

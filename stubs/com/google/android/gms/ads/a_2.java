/*
 * Stand-in for the ad service's ad listener, written for this project so that it builds and runs
 * without the ad SDK. a() loaded, a(int) failed, b() closed, c() left the app, d() opened; each
 * does nothing unless the app's listener overrides it.
 */
package com.google.android.gms.ads;

public abstract class a_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}

/*
 * When run, puts a new HomeFragment in place of whatever fills the main activity's content_frame,
 * fading between them and committing at once.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

class ShowHomeFragmentRunnable implements Runnable {
    final MainActivity activity;

    ShowHomeFragmentRunnable(MainActivity activity1) {
        activity = activity1;
    }

    @Override
    public void run() {
        activity.getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out).replace(R.id.content_frame, new HomeFragment()).commit();
    }
}

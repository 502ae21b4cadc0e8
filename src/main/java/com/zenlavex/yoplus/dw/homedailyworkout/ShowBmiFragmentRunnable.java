/*
 * When run, replaces the fragment in the main activity's content_frame with a new
 * BmiCalculatorFragment, using fade-in and fade-out animations, and commits the transaction.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

class ShowBmiFragmentRunnable implements Runnable {
    final MainActivity activity;

    ShowBmiFragmentRunnable(MainActivity activity1) {
        activity = activity1;
    }

    @Override
    public void run() {
        activity.getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out).replace(R.id.content_frame, new BmiCalculatorFragment()).commit();
    }
}

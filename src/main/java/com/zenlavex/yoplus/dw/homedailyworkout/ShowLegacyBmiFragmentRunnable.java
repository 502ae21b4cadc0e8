package com.zenlavex.yoplus.dw.homedailyworkout;

import com.zenlavex.yoplus.dw.homedailyworkout.calendar.BmiCalculatorFragmentAlt;

/**
 * Replaces the main content frame with the alternate BMI calculator from the calendar package,
 * fading it in and out.
 */
class ShowLegacyBmiFragmentRunnable implements Runnable {
    final MainActivity activity;

    ShowLegacyBmiFragmentRunnable(MainActivity activity1) {
        activity = activity1;
    }

    @Override
    public void run() {
        activity.getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out).replace(R.id.content_frame, new BmiCalculatorFragmentAlt()).commit();
    }
}

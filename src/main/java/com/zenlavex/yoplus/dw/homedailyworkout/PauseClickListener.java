/*
 * Click handler that acts only while the activity's exercising flag is false: it pauses the
 * countdown timer, then switches to the exercise screen.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.view.View;

class PauseClickListener
        implements View.OnClickListener {
    final DetailWorkoutWithoutText activity;

    PauseClickListener(DetailWorkoutWithoutText paramDetailWorkoutWithoutText) {
        this.activity = paramDetailWorkoutWithoutText;
    }

    @Override
    public void onClick(View view) {
        if (!this.activity.exercising) {
            this.activity.countdownTimer.pause();
            this.activity.showExerciseScreen();
        }
    }
}

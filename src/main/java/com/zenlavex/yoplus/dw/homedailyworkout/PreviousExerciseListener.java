/*
 * Click handler that steps back one exercise, updates the previous arrow, loads that exercise's
 * image and shows the exercise screen.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.view.View;

class PreviousExerciseListener
        implements View.OnClickListener {
    final DetailWorkoutWithoutText activity;

    PreviousExerciseListener(DetailWorkoutWithoutText paramDetailWorkoutWithoutText) {
        this.activity = paramDetailWorkoutWithoutText;
    }

    @Override
    public void onClick(View view) {
        this.activity.currentIndex--;
        // The previous arrow is hidden once the index reaches 0 and shown at any other index.
        if (this.activity.currentIndex == 0) {
            this.activity.prevImageView.setVisibility(View.INVISIBLE);
        } else {
            this.activity.prevImageView.setVisibility(View.VISIBLE);
        }
        // The image for the new index is loaded before the exercise screen is shown.
        this.activity.loadExerciseImage(this.activity.currentIndex);
        this.activity.showExerciseScreen();
    }
}

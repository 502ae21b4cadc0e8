/*
 * Click handler that moves the workout to the next exercise and shows the rest screen, or shows
 * the finish screen instead.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.view.View;

class NextExerciseListener
        implements View.OnClickListener {
    final DetailWorkoutWithoutText activity;

    NextExerciseListener(DetailWorkoutWithoutText paramDetailWorkoutWithoutText) {
        this.activity = paramDetailWorkoutWithoutText;
    }

    @Override
    public void onClick(View view) {
        // At index 13 the index is not advanced; the finish screen shows and the handler returns.
        if (this.activity.currentIndex == 13) {
            this.activity.showFinishScreen();
            return;
        }
        this.activity.currentIndex++;
        // After an advance the index is at least 1, so the previous arrow is shown.
        this.activity.prevImageView.setVisibility(View.VISIBLE);
        this.activity.showRestScreen();
    }
}

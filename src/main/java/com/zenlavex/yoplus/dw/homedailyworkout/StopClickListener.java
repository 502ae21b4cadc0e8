/*
 * Stop button handler: it stops speech, shuts down the activity's text-to-speech engine, shows the
 * popup, then finishes the activity.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.view.View;

class StopClickListener
        implements View.OnClickListener {
    final DetailWorkoutWithoutText activity;

    StopClickListener(DetailWorkoutWithoutText paramDetailWorkoutWithoutText) {
        this.activity = paramDetailWorkoutWithoutText;
    }

    @Override
    public void onClick(View view) {
        this.activity.textToSpeech.stop();
        // A shut-down engine can't speak again, so this call has to come after the stop.
        this.activity.textToSpeech.shutdown();
        this.activity.showPopup();
        this.activity.finish();
    }
}

/*
 * Runnable that, with sound enabled, speaks "Start " followed by the entry of the activity's
 * exerciseNames array at the current index.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.speech.tts.TextToSpeech;

class SpeakStartTask
        implements Runnable {
    final DetailWorkoutWithoutText activity;

    SpeakStartTask(DetailWorkoutWithoutText paramDetailWorkoutWithoutText) {
        this.activity = paramDetailWorkoutWithoutText;
    }

    @Override
    public void run() {
        // The name is looked up when the task runs, so it follows currentIndex at that moment, not
        // when the task was posted.
        if (this.activity.soundEnabled) {
            // QUEUE_FLUSH cuts off any speech still playing.
            this.activity.textToSpeech.speak("Start " + this.activity.exerciseNames[this.activity.currentIndex], TextToSpeech.QUEUE_FLUSH, null);
        }
    }
}

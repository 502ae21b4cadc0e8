/*
 * Runnable that has the workout activity's text-to-speech engine say "Take a break", but only with
 * sound enabled, past the first exercise (index above 0) and with more than 14 seconds remaining.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.speech.tts.TextToSpeech;

class BreakReminderTask
        implements Runnable {
    final DetailWorkoutWithoutText activity;

    BreakReminderTask(DetailWorkoutWithoutText paramDetailWorkoutWithoutText) {
        this.activity = paramDetailWorkoutWithoutText;
    }

    @Override
    public void run() {
        if ((this.activity.soundEnabled) && (this.activity.currentIndex > 0) && (this.activity.remainingSeconds > 14)) {
            this.activity.textToSpeech.speak("Take a break", TextToSpeech.QUEUE_FLUSH, null);
        }
    }
}

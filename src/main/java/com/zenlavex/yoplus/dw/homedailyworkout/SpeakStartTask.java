package com.zenlavex.yoplus.dw.homedailyworkout;

class SpeakStartTask
        implements Runnable {
    final DetailWorkoutWithoutText activity;

    SpeakStartTask(DetailWorkoutWithoutText paramDetailWorkoutWithoutText) {
        this.activity = paramDetailWorkoutWithoutText;
    }

    @Override
    public void run() {
        if (this.activity.soundEnabled) {
            // Queue mode 0 is QUEUE_FLUSH, so any speech still playing is cut off.
            this.activity.textToSpeech.speak("Start " + this.activity.exerciseNames[this.activity.currentIndex], 0, null);
        }
    }
}

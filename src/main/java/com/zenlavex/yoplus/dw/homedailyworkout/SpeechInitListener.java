package com.zenlavex.yoplus.dw.homedailyworkout;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

/**
 * Text-to-speech init callback for the workout activity; once init reports, it configures the
 * engine held in the activity's textToSpeech field.
 */
class SpeechInitListener
        implements TextToSpeech.OnInitListener {
    final DetailWorkoutWithoutText activity;

    SpeechInitListener(DetailWorkoutWithoutText paramDetailWorkoutWithoutText) {
        this.activity = paramDetailWorkoutWithoutText;
    }

    @Override
    public void onInit(int status) {
        // Only on success is the US English locale set; any other status is logged.
        if (status == TextToSpeech.SUCCESS) {
            // This check always holds inside the success branch, since SUCCESS and ERROR are
            // different constants.
            if (status != TextToSpeech.ERROR) {
                this.activity.textToSpeech.setLanguage(Locale.US);
                return;
            }
        } else {
            Log.e("error", "Initilization Failed!");
        }
    }
}

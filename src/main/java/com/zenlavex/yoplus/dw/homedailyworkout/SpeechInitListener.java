package com.zenlavex.yoplus.dw.homedailyworkout;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

class SpeechInitListener
        implements TextToSpeech.OnInitListener {
    final DetailWorkoutWithoutText activity;

    SpeechInitListener(DetailWorkoutWithoutText paramDetailWorkoutWithoutText) {
        this.activity = paramDetailWorkoutWithoutText;
    }

    @Override
    public void onInit(int paramInt) {
        // Status 0 is TextToSpeech.SUCCESS. Only then is the US English locale set; any other
        // status is logged.
        if (paramInt == 0) {
            if (paramInt != -1) {
                this.activity.textToSpeech.setLanguage(Locale.US);
                return;
            }
        } else {
            Log.e("error", "Initilization Failed!");
        }
    }
}

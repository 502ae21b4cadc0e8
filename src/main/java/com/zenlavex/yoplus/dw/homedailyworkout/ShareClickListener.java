/*
 * Click handler that shares the app: it builds a plain-text ACTION_SEND intent with a subject and
 * a message ending in a store link, then opens a chooser for it. Any exception thrown along the
 * way is caught and ignored, so the tap simply does nothing.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.content.Intent;
import android.view.View;

class ShareClickListener
        implements View.OnClickListener {
    final DetailWorkoutWithoutText activity;

    ShareClickListener(DetailWorkoutWithoutText paramDetailWorkoutWithoutText) {
        this.activity = paramDetailWorkoutWithoutText;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Home Daily Workout 2017");
            // The link ends with the package name from the application context, so it follows
            // whatever package id the app is built with.
            shareIntent.putExtra(Intent.EXTRA_TEXT, "\nI'm using the Home Daily Workout 2017 app and it's quite cool. I think you should try it too!\n\nhttps://play.google.com/store/apps/details?id=" + this.activity.getApplicationContext().getPackageName());
            // createChooser shows a picker titled "choose one" rather than opening a default app
            // directly.
            this.activity.startActivity(Intent.createChooser(shareIntent, "choose one"));
            return;
        } catch (Exception e) {
        }
    }
}

/*
 * Dialog click handler that, whichever button was pressed, shows the activity's popup and then
 * finishes the activity.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.content.DialogInterface;

class ExitDialogListener
        implements DialogInterface.OnClickListener {
    final DetailWorkoutWithoutText activity;

    ExitDialogListener(DetailWorkoutWithoutText paramDetailWorkoutWithoutText) {
        this.activity = paramDetailWorkoutWithoutText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.showPopup();
        this.activity.finish();
    }
}

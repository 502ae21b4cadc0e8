/*
 * Handles a dialog button by calling finish on the MainActivity it was built with; it ignores
 * which button was pressed.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.content.DialogInterface;

class MainDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainDialogClickListener(MainActivity v) {
        activity = v;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}

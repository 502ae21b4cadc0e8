/*
 * Clears the fragment's editing flag whenever the days dialog closes, so the next save after a new
 * time pick creates a reminder instead of editing one.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.content.DialogInterface;

class DaysDismissListener implements DialogInterface.OnDismissListener {
    final ReminderFragment owner;


    DaysDismissListener(ReminderFragment paramReminderFragment) {
        this.owner = paramReminderFragment;
    }

    public void onDismiss(DialogInterface dialog) {
        this.owner.editing = false;

    }
}

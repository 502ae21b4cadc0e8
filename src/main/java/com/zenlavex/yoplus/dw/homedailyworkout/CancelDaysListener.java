/*
 * Attached to the days dialog's cancel button. It holds the fragment but takes no action, so
 * nothing is saved.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.content.DialogInterface;

class CancelDaysListener implements DialogInterface.OnClickListener {

    final ReminderFragment owner;

    CancelDaysListener(ReminderFragment owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {

    }
}

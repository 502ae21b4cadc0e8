/*
 * Handles the negative button of the reminder delete dialog; it only dismisses the dialog and
 * leaves the reminder and the adapter's selection unchanged.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final ReminderListAdapter adapter;

    CancelDeleteListener(ReminderListAdapter listAdapter) {
        adapter = listAdapter;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}

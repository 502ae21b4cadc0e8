/*
 * Handles the positive button of the delete dialog by passing the adapter's selectedReminderId to
 * the adapter's ReminderActionListener, which deletes the reminder the delete icon last selected.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final ReminderListAdapter adapter;

    ConfirmDeleteListener(ReminderListAdapter listAdapter) {
        adapter = listAdapter;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        adapter.listener.onDeleteReminder(adapter.selectedReminderId);
    }
}

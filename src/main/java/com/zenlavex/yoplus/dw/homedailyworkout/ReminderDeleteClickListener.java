/*
 * Handles a tap on a row's delete icon. It stores the row's reminder id in the adapter before
 * showing the shared delete dialog, because the confirm handler reads that id, and the isShowing
 * check prevents showing the dialog twice.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.view.View;

class ReminderDeleteClickListener implements View.OnClickListener {
    final ReminderListAdapter adapter;
    final Reminder reminder;

    ReminderDeleteClickListener(ReminderListAdapter listAdapter, Reminder reminder1) {
        adapter = listAdapter;
        reminder = reminder1;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedReminderId = reminder.getId();
        if (!adapter.deleteDialog.isShowing()) {
            adapter.deleteDialog.show();
        }
    }
}

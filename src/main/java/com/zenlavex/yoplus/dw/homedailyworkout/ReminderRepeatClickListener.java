/*
 * Handles a tap on a row's repeat label by asking the adapter's ReminderActionListener to edit the
 * repeat days of that row's reminder, passing the reminder's id.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.view.View;

class ReminderRepeatClickListener implements View.OnClickListener {
    final ReminderListAdapter adapter;
    final Reminder reminder;

    ReminderRepeatClickListener(ReminderListAdapter listAdapter, Reminder reminder1) {
        adapter = listAdapter;
        reminder = reminder1;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onEditDays(reminder.getId());
    }
}

/*
 * When the time label is tapped, opens a 12-hour TimePickerDialog preset to the row reminder's
 * hours and minutes. The chosen time goes to ReminderTimeSetListener, which reads this object's
 * adapter and reminder fields.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.app.TimePickerDialog;
import android.view.View;

class ReminderTimeClickListener implements View.OnClickListener {
    final ReminderListAdapter adapter;
    final Reminder reminder;

    ReminderTimeClickListener(ReminderListAdapter listAdapter, Reminder reminder1) {
        adapter = listAdapter;
        reminder = reminder1;
    }

    @Override
    public void onClick(View view) {
        (new TimePickerDialog(adapter.context, new ReminderTimeSetListener(this), reminder.getHours(), reminder.getMinutes(), false)).show();
    }
}

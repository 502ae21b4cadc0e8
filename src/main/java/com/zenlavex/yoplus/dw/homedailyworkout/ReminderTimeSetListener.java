/*
 * Receives the time chosen in the picker opened by ReminderTimeClickListener and reports it
 * through onTimeChanged with that click listener's reminder id, the hour of day from 0 to 23 and
 * the minute. It reports only while the picker view is shown.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class ReminderTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final ReminderTimeClickListener timeClickListener;

    ReminderTimeSetListener(ReminderTimeClickListener clickListener) {
        timeClickListener = clickListener;
    }

    @Override
    public void onTimeSet(TimePicker timepicker, int hourOfDay, int minute) {
        if (timepicker.isShown()) {
            timeClickListener.adapter.listener.onTimeChanged(timeClickListener.reminder.getId(), hourOfDay, minute);
        }
    }
}

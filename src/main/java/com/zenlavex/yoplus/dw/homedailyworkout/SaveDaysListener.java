/*
 * Handles saving the weekday dialog. It turns the fragment's checked boxes into Calendar day
 * numbers, then either replaces the weekdays of the reminder being edited or creates and schedules
 * a new reminder at the fragment's chosen hour and minute.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.content.DialogInterface;

import java.util.Calendar;

class SaveDaysListener implements DialogInterface.OnClickListener {
    final ReminderFragment owner;

    SaveDaysListener(ReminderFragment paramReminderFragment) {
        this.owner = paramReminderFragment;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        // n counts the checked days. Days fill the array from the front in Sunday-to-Saturday
        // order and unused slots stay 0, so Monday and Friday give {2, 6, 0, 0, 0, 0, 0};
        // insertWeekdays skips the zeros.
        int n = 0;
        int[] weekdays = new int[7];
        if (this.owner.sunCheckBox.isChecked())
            weekdays[(n++)] = Calendar.SUNDAY;
        if (this.owner.monCheckBox.isChecked())
            weekdays[(n++)] = Calendar.MONDAY;
        if (this.owner.tueCheckBox.isChecked())
            weekdays[(n++)] = Calendar.TUESDAY;
        if (this.owner.wedCheckBox.isChecked())
            weekdays[(n++)] = Calendar.WEDNESDAY;
        if (this.owner.thuCheckBox.isChecked())
            weekdays[(n++)] = Calendar.THURSDAY;
        if (this.owner.friCheckBox.isChecked())
            weekdays[(n++)] = Calendar.FRIDAY;
        if (this.owner.satCheckBox.isChecked())
            weekdays[(n++)] = Calendar.SATURDAY;
        //if is in editing mode we will update the reminder other ways we will add
        // an new reminder
        if (this.owner.editing) {
            // An edit changes only the weekday rows; the alarm time and schedule are left as they
            // were.
            this.owner.reminderDatabase.replaceWeekdays(this.owner.editingId, weekdays);
            this.owner.reloadReminders();
            return;
        } else {
            this.owner.scheduleNewReminder(weekdays, this.owner.hour, this.owner.minute);
            return;
        }
    }
}

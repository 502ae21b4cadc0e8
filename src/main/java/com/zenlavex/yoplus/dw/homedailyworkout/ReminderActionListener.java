/*
 * Callbacks raised by the reminder list. The ids are Reminder ids, and state is 1 when the switch
 * is on and 0 when it is off.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

public interface ReminderActionListener {
    public abstract void onStateChanged(int state, int reminderId);

    public abstract void onTimeChanged(int reminderId, int hour, int minute);

    public abstract void onEditDays(int reminderId);

    public abstract void onDeleteReminder(int reminderId);
}

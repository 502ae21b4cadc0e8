package com.zenlavex.yoplus.dw.homedailyworkout;

public interface ReminderActionListener {
    /**
     * The first argument is the new state, 1 for on and 0 for off; the second is the reminder id.
     */
    public abstract void onStateChanged(int i, int j);

    public abstract void onTimeChanged(int i, int j, int k);

    public abstract void onEditDays(int i);

    public abstract void onDeleteReminder(int i);
}

package com.zenlavex.yoplus.dw.homedailyworkout;

import android.widget.CompoundButton;

/**
 * Maps the switch state to 1 for on and 0 for off before passing it on with the reminder id.
 */
class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final ReminderListAdapter adapter;
    final Reminder reminder;

    ReminderSwitchListener(ReminderListAdapter listAdapter, Reminder reminder1) {
        adapter = listAdapter;
        reminder = reminder1;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        int flag1;
        if (flag) {
            flag1 = 1;
        } else {
            flag1 = 0;
        }
        adapter.listener.onStateChanged(flag1, reminder.getId());
    }
}

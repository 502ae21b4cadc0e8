/*
 * Forwards a row switch toggle to the adapter's ReminderActionListener, sending state 1 when
 * checked and 0 when unchecked along with the row's reminder id. The adapter attaches it only
 * after setting the switch's initial position.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.widget.CompoundButton;

class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final ReminderListAdapter adapter;
    final Reminder reminder;

    ReminderSwitchListener(ReminderListAdapter listAdapter, Reminder reminder1) {
        adapter = listAdapter;
        reminder = reminder1;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean isChecked) {
        adapter.listener.onStateChanged(isChecked ? 1 : 0, reminder.getId());
    }
}

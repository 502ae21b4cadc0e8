/*
 * Supplies the rows of a reminder list, one for each Reminder in the list it holds, showing each
 * reminder's time, repeat days and on/off switch. Each row control gets a small listener object
 * bound to that row's reminder, and these forward the user's actions to the ReminderActionListener
 * passed to the constructor. Deleting goes through a single confirmation dialog built once in the
 * constructor. The delete icon's listener stores the reminder id in selectedReminderId and shows
 * the dialog, and the confirm button reads that id back.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;

public class ReminderListAdapter extends BaseAdapter {
    Context context;
    /**
     * A raw list whose elements getView casts to Reminder.
     */
    ArrayList reminders;
    int itemLayoutId;
    ReminderActionListener listener;
    /**
     * Shared by every row; when confirmed, it acts on whatever id selectedReminderId holds at that
     * moment.
     */
    AlertDialog deleteDialog;
    /**
     * Set by a row's delete listener just before the dialog opens, and read by
     * ConfirmDeleteListener.
     */
    int selectedReminderId;
    private AlertDialog.Builder deleteDialogBuilder;

    public ReminderListAdapter(
            Context context, ArrayList reminders, int itemLayoutId, ReminderActionListener listener) {
        super();
        this.context = context;
        this.reminders = reminders;
        this.itemLayoutId = itemLayoutId;
        this.listener = listener;
        // Building the dialog here means it exists before any row's delete icon can be tapped.
        initDeleteDialog();
    }

    /**
     * Pads values below 10 with one leading zero; for example, 7 becomes "07" and 12 stays "12".
     */
    public String formatTwoDigits(int time) {
        String digits;
        if (time < 10) {
            digits = "0" + time;
        }
        else {
            digits = "" + time;
        }
        return digits;
    }

    public void initDeleteDialog() {
        deleteDialogBuilder = new AlertDialog.Builder(context);
        deleteDialogBuilder.setTitle(R.string.alert_delete_reminder);
        // Cancel only dismisses the dialog, while OK passes the selected id to the action
        // listener.
        deleteDialogBuilder.setNegativeButton(R.string.cancel, new CancelDeleteListener(this));
        deleteDialogBuilder.setPositiveButton(R.string.okey, new ConfirmDeleteListener(this));
        deleteDialog = deleteDialogBuilder.create();
    }

    /**
     * Keeps the given list itself, and notifyDataSetChanged makes the list view rebuild its rows
     * from it.
     */
    public void setReminders(ArrayList reminders) {
        this.reminders = reminders;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return reminders.size();
    }

    @Override
    public Object getItem(int position) {
        return reminders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are, so every value and listener below is set again for
        // this position.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
        final Reminder reminder = (Reminder) this.getItem(position);
        TextView txtTime = (TextView) convertView.findViewById(R.id.txt_time_reminder);
        TextView txtRepeatDetail = (TextView) convertView.findViewById(R.id.txt_repeat_detail_reminder);
        TextView txtRepeat = (TextView) convertView.findViewById(R.id.txt_repeat_reminder);
        SwitchCompat switchActive = (SwitchCompat) convertView.findViewById(R.id.switch_reminder);
        AppCompatImageView btnDelete = (AppCompatImageView) convertView.findViewById(R.id.btn_delete_reminder);
        // Any nonzero state shows the switch as on. A recycled row still carries the previous
        // reminder's listener, so it is cleared first and filling the row is not a user change.
        switchActive.setOnCheckedChangeListener(null);
        if (reminder.getState() == 0) {
            switchActive.setChecked(false);
        } else {
            switchActive.setChecked(true);
        }

        switchActive.setOnCheckedChangeListener(new ReminderSwitchListener(this, reminder));

        // New listeners replace those left on a recycled row, so taps act on this position's
        // reminder.
        btnDelete.setOnClickListener(new ReminderDeleteClickListener(this, reminder));

        txtRepeat.setOnClickListener(new ReminderRepeatClickListener(this, reminder));

        txtTime.setOnClickListener(new ReminderTimeClickListener(this, reminder));

        // For example, hours 7 and minutes 5 show as 07h05.
        txtTime.setText(formatTwoDigits(reminder.getHours()) + "h" + formatTwoDigits(reminder.getMinutes()));
        String strRepeat = "";
        int[] repeatDays = reminder.getDays();
        if (repeatDays != null && repeatDays.length > 0) {
            for (int i = 0; i < repeatDays.length; i++) {
                // Day values are the Calendar constants, from 1 for Sunday to 7 for Saturday; any
                // other value adds nothing.
                switch (repeatDays[i]) {
                    case Calendar.SUNDAY: {
                        strRepeat += "Sun, ";
                        break;
                    }
                    case Calendar.MONDAY: {
                        strRepeat += "Mon, ";
                        break;
                    }
                    case Calendar.TUESDAY: {
                        strRepeat += "Tue, ";
                        break;
                    }
                    case Calendar.WEDNESDAY: {
                        strRepeat += "Wed, ";
                        break;
                    }
                    case Calendar.THURSDAY: {
                        strRepeat += "Thu, ";
                        break;
                    }
                    case Calendar.FRIDAY: {
                        strRepeat += "Fri, ";
                        break;
                    }
                    case Calendar.SATURDAY: {
                        strRepeat += "Sat, ";
                        break;
                    }
                    default: {
                        strRepeat = "" + strRepeat;
                        break;
                    }
                }
            }
            txtRepeat.setText("Repeat");
            // Drops the trailing comma and space; for example, "Mon, Wed, " becomes "Mon, Wed".
            strRepeat = strRepeat.substring(0, strRepeat.length() - 2);
        } else {
            // A null or empty day array means no repeat and leaves the detail text empty.
            txtRepeat.setText("No Repeat");
        }
        txtRepeatDetail.setText(strRepeat);

        return convertView;
    }
}

/*
 * Runs the reminder screen. It lists reminders from ReminderDatabase. Adding one opens a time
 * picker and then a weekday dialog, whose save listener either stores a new reminder and schedules
 * a daily repeating AlarmManager broadcast to ReminderReceiver, or replaces the weekdays of an
 * existing reminder. The fields editing, editingId, hour, minute and the day checkboxes are shared
 * with SaveDaysListener and DaysDismissListener: onEditDays and onTimeSet fill them, the save
 * listener reads them, and dismissal clears editing. Every database change is followed by
 * reloadReminders so the adapter shows the current rows. onCreate sets reminderDatabase,
 * alarmManager and daysDialog, which the other methods use, so it must run before them.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;

public class ReminderFragment extends android.support.v4.app.Fragment implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, DialogInterface.OnClickListener, View.OnClickListener, ReminderActionListener {
    final Context context = getContext();
    /**
     * The time chosen in the time picker, kept here until SaveDaysListener reads it to create a
     * new reminder.
     */
    int hour, minute;
    private android.support.v7.app.AlertDialog.Builder dialogBuilder;
    private Dialog daysDialog;
    /**
     * SaveDaysListener and onEditDays read these fields directly. dayCheckBoxes holds the same
     * seven, Monday first, for checking or clearing them all at once.
     */
    AppCompatCheckBox monCheckBox, tueCheckBox, wedCheckBox, thuCheckBox, friCheckBox, satCheckBox, sunCheckBox;
    private TimePickerDialog timePickerDialog;
    private DatePickerDialog datePickerDialog;
    /**
     * True while the days dialog edits the existing reminder editingId. onEditDays sets it and
     * DaysDismissListener clears it, and it decides whether saving updates weekdays or creates a
     * reminder.
     */
    boolean editing;
    int editingId;
    private FloatingActionButton addButton;
    ListView reminderList;
    ReminderListAdapter adapter;
    View rootView;
    ReminderDatabase reminderDatabase;
    private ArrayList reminders;
    ArrayList dayCheckBoxes;
    private AlarmManager alarmManager;

    /**
     * Saves a new enabled reminder (state 1) and schedules its alarm for today at hour:minute,
     * keeping the current seconds and milliseconds, or for tomorrow when that time has already
     * passed today. The alarm repeats every AlarmManager.INTERVAL_DAY, one day, whatever days
     * were chosen; the days are only written to the database here.
     */
    void scheduleNewReminder(int[] days, int hour, int minute) {
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(System.currentTimeMillis());
        long now = current.getTimeInMillis();
        current.set(Calendar.HOUR_OF_DAY, hour);
        current.set(Calendar.MINUTE, minute);
        // a start in the past would make the repeating alarm fire at once
        if (current.getTimeInMillis() < now) {
            current.add(Calendar.DAY_OF_MONTH, 1);
        }

        /* Save reminder to the database and get its id */
        int reminderId = reminderDatabase.insertReminder(hour, minute, days, 1);

        // The database id doubles as the PendingIntent request code, so each reminder has its own
        // alarm. scheduleUpdatedReminder and cancelAlarm rebuild the same PendingIntent from that
        // id.
        Intent intent = new Intent(getContext(), ReminderReceiver.class);
        //extras
        intent.putExtra("requestcode", reminderId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getContext(),
                reminderId, intent, 0);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, current
                .getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        /* reload the list of reminders */
        reloadReminders();
        return;
    }

    /**
     * Builds the list from all stored reminders through ReminderListAdapter, with this fragment as
     * its action listener. reminderDatabase must already be set by onCreate.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_reminder, container, false);

        addButton = (FloatingActionButton) rootView.findViewById(R.id.fab_add);
        addButton.setOnClickListener(this);

        reminders = reminderDatabase.getAllReminders();
        adapter = new ReminderListAdapter(getContext(), reminders, R.layout.item_reminder_layout, this);
        reminderList = (ListView) rootView.findViewById(R.id.list_reminder);
        reminderList.setAdapter(adapter);

        // An empty footer row with the height of reminder_layout_bottom_space leaves blank space
        // below the last reminder when the list is scrolled to its end.
        View view = new View(getContext());
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(
                        R.dimen.reminder_layout_bottom_space)
        );
        view.setLayoutParams(layoutParams);
        reminderList.addFooterView(view);

        return rootView;
    }

    /**
     * Builds the weekday dialog once, and the same dialog and checkboxes are reused for new
     * reminders and for edits. SaveDaysListener and CancelDaysListener are attached as its two
     * buttons, and DaysDismissListener runs whenever it closes.
     */
    public void setupDaysDialog() {
        //initialize all the componets of the "set days dialog"

        /* layout inflater instance to get our xml layout for our dialog box */
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        /* view variable to hold our xml layout for our dialog box */
        View view = layoutInflater.inflate(R.layout.selsect_days_dialog, null);

        /* instantiate our dialog box */
        dialogBuilder = new android.support.v7.app.AlertDialog.Builder(getContext());

        /* tell the alert dialog builder which view to inflate */
        dialogBuilder.setView(view);

        // This list runs Monday to Sunday, while the database stores Calendar numbers with
        // Sunday=1 to Saturday=7. Only the bulk loops use the list; mapping a day number to a box
        // always goes through the named fields.
        dayCheckBoxes = new ArrayList();
        monCheckBox = (AppCompatCheckBox) view.findViewById(R.id.monCheckbox);
        dayCheckBoxes.add(monCheckBox);
        tueCheckBox = (AppCompatCheckBox) view.findViewById(R.id.tueCheckbox);
        dayCheckBoxes.add(tueCheckBox);
        wedCheckBox = (AppCompatCheckBox) view.findViewById(R.id.wedCheckbox);
        dayCheckBoxes.add(wedCheckBox);
        thuCheckBox = (AppCompatCheckBox) view.findViewById(R.id.thuCheckbox);
        dayCheckBoxes.add(thuCheckBox);
        friCheckBox = (AppCompatCheckBox) view.findViewById(R.id.friCheckbox);
        dayCheckBoxes.add(friCheckBox);
        satCheckBox = (AppCompatCheckBox) view.findViewById(R.id.satCheckbox);
        dayCheckBoxes.add(satCheckBox);
        sunCheckBox = (AppCompatCheckBox) view.findViewById(R.id.sunCheckbox);
        dayCheckBoxes.add(sunCheckBox);

        /* set the confirm button */
        dialogBuilder.setPositiveButton(R.string.okey, new SaveDaysListener(this));

        /* set the cancel button */
        dialogBuilder.setNegativeButton(R.string.cancel, new CancelDaysListener(this));

        /* disable the back button on our dialog */
        dialogBuilder.setCancelable(false);
        /* instantiate our dialog box */
        daysDialog = dialogBuilder.create();
        daysDialog.setOnDismissListener(new DaysDismissListener(this));
    }

    /**
     * Reschedules an existing reminder at a new time. The PendingIntent has the same receiver and
     * request code as before, so it matches the earlier one and setRepeating replaces that alarm
     * instead of adding a second. As for a new reminder, the first trigger is the next time that
     * hour:minute comes round.
     */
    private void scheduleUpdatedReminder(int reminderId, int hour, int minute) {
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(System.currentTimeMillis());
        long now = current.getTimeInMillis();
        current.set(Calendar.HOUR_OF_DAY, hour);
        current.set(Calendar.MINUTE, minute);
        // a start in the past would make the repeating alarm fire at once
        if (current.getTimeInMillis() < now) {
            current.add(Calendar.DAY_OF_MONTH, 1);
        }

        Intent intent = new Intent(getContext(), ReminderReceiver.class);
        //extras
        intent.putExtra("requestcode", reminderId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getContext(),
                reminderId, intent, 0);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, current
                .getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

        Toast.makeText(getContext(), "reminder is updated successful", Toast.LENGTH_SHORT).show();
    }

    /**
     * Deletes the row, reloads the list, then cancels the alarm; cancelAlarm reloads the list once
     * more.
     */
    @Override
    public void onDeleteReminder(int reminderId) {
        /* Delete on deleting */
        reminderDatabase.deleteReminder(reminderId);
        /* Reload reminders to fill any gaps from the deleted reminder */
        reloadReminders();
        cancelAlarm(reminderId);
    }

    /**
     * Opens the days dialog for an existing reminder. It sets the editing state first so that
     * saving updates this reminder, clears all seven boxes, then checks the days stored in the
     * database. When getWeekdays returns null, every box stays unchecked.
     */
    @Override
    public void onEditDays(int reminderId) {
        editing = true;
        editingId = reminderId;

        if(!daysDialog.isShowing()){
            daysDialog.show();
        }
        // first set all checkboxes to unchecked
        for (int i = 0; i < dayCheckBoxes.size(); i++) {
            AppCompatCheckBox checkBox = (AppCompatCheckBox) dayCheckBoxes.get(i);
            checkBox.setChecked(false);
        }

        // then set the correct weekdays according to the database
        int[] weekdays = reminderDatabase.getWeekdays(reminderId);
        if (weekdays == null) {
            return;
        }
        // Stored values follow the Calendar constants, so a stored 2 checks monCheckBox. Values
        // outside 1 to 7 match no case and are ignored.
        for (int weekday : weekdays) {
            /**
             * 1 = Sunday, 2 = Monday, 3 = Tuesday, 4 = Wednesday, 5 =
             * Thursday, 6 = Friday, 7 = Saturday.
             */
            switch (weekday) {
                case Calendar.SUNDAY:
                    sunCheckBox.setChecked(true);
                    break;
                case Calendar.MONDAY:
                    monCheckBox.setChecked(true);
                    break;
                case Calendar.TUESDAY:
                    tueCheckBox.setChecked(true);
                    break;
                case Calendar.WEDNESDAY:
                    wedCheckBox.setChecked(true);
                    break;
                case Calendar.THURSDAY:
                    thuCheckBox.setChecked(true);
                    break;
                case Calendar.FRIDAY:
                    friCheckBox.setChecked(true);
                    break;
                case Calendar.SATURDAY:
                    satCheckBox.setChecked(true);
                    break;
            }
        }
    }

    /**
     * Only the stored state changes; the scheduled alarm is neither cancelled nor set here.
     */
    @Override
    public void onStateChanged(int isEnabled, int reminderId) {
        reminderDatabase.updateState(reminderId, isEnabled);
    }

    /**
     * Stores the new time, replaces the alarm under the same id, then reloads so the list shows
     * the new time.
     */
    @Override
    public void onTimeChanged(int reminderId, int hour, int minute) {
        reminderDatabase.updateTime(reminderId, hour, minute);
        scheduleUpdatedReminder(reminderId, hour, minute);
        reloadReminders();
    }

    /**
     * Creates the objects the other methods rely on: the database singleton, the alarm manager, a
     * time picker preset to the current hour and minute, and the days dialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reminderDatabase = ReminderDatabase.getInstance(getContext());
        alarmManager = (AlarmManager) getActivity().getSystemService(
                Context.ALARM_SERVICE);
        /* set the current calendar (day/month/year/hour/minute */
        Calendar current = Calendar.getInstance();
        /* set the current time in milleseconds */
        current.setTimeInMillis(System.currentTimeMillis());

        timePickerDialog = new TimePickerDialog(getContext(), this, current.get(Calendar.HOUR_OF_DAY),
                current.get(Calendar.MINUTE), false);

        datePickerDialog = new DatePickerDialog(getContext(), this, 0, 0, 0);
        setupDaysDialog();
    }

    /**
     * The home item is consumed without any action; every other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Re-reads every reminder and hands the new list to the adapter; it is called after each
     * database change.
     */
    public void reloadReminders() {
        reminders = reminderDatabase.getAllReminders();
        adapter.setReminders(reminders);
    }

    /**
     * This Intent carries no extras, but extras are ignored when PendingIntents are matched. It
     * therefore matches the one scheduled with the same request code, and that reminder's alarm is
     * cancelled.
     */
    public void cancelAlarm(int reminderId) {
        Intent intent = new Intent(getContext(), ReminderReceiver.class);
        PendingIntent displayIntent = PendingIntent.getBroadcast(getContext(),
                reminderId, intent, 0);
        alarmManager.cancel(displayIntent);
        reloadReminders();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    /**
     * The add button builds a fresh time picker on each click, so it opens at the current time
     * rather than the time at which the fragment was set up.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_add:
                Calendar current = Calendar.getInstance();
                /* set the current time in milleseconds */
                current.setTimeInMillis(System.currentTimeMillis());
                timePickerDialog = new TimePickerDialog(getContext(), this, current.get(Calendar.HOUR_OF_DAY),
                        current.get(Calendar.MINUTE), false);
                timePickerDialog.show();
                break;
        }
        return;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {

    }

    /**
     * Acts only while the picker view is shown. It keeps the chosen time and pre-checks all seven
     * days, so a reminder saved without changes gets every weekday. The editing flag was cleared
     * when the days dialog last closed, so saving creates a new reminder.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        if (view.isShown()) {
            hour = hourOfDay;
            this.minute = minute;
            //let's make every date checked
            for (int i = 0; i < dayCheckBoxes.size(); i++) {
                AppCompatCheckBox checkbox = (AppCompatCheckBox) dayCheckBoxes.get(i);
                checkbox.setChecked(true);
            }

            daysDialog.show();
        }

    }

}

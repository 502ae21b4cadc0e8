/*
 * Robolectric tests of the reminder screen. A reminder is added through the add button, then the
 * time picker, then the days dialog, and the test checks its list row, its database record and its
 * AlarmManager alarm. Editing time, days and the on switch, and deleting with confirmation, are
 * checked the same way. Firing the newest alarm must post a notification only while the reminder
 * is on and today is one of its days, or when it has no days at all. setUp clears the
 * ReminderDatabase singleton by reflection, so each test starts with no reminders.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    /** The day boxes by Calendar.DAY_OF_WEEK - 1, Sunday first. */
    private static final int[] DAY_BOXES = {R.id.sunCheckbox, R.id.monCheckbox, R.id.tueCheckbox,
            R.id.wedCheckbox, R.id.thuCheckbox, R.id.friCheckbox, R.id.satCheckbox};
    private MainActivity activity;
    private ReminderDatabase database;

    @Before
    public void openFromDrawer() throws Exception {
        // one database per process: a fresh one for each test
        Field instance = ReminderDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // instance is static, so null stands for the target object; clearing it before the
        // activity is built makes getInstance create a new database.
        instance.set(null, null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView navigationView = (NavigationView) activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(navigationView.getMenu().findItem(R.id.nav_reminder));
        idle();
        database = ReminderDatabase.getInstance(activity);
    }

    private static void idle() {
        // Runs only what is due now on the main looper, with no advance of time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void press(android.app.Dialog dialog, int button) {
        // The days dialog is a support AlertDialog, while TimePickerDialog extends the platform
        // AlertDialog, so each is cast to its own type.
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(button).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(button).performClick();
        }
        // Idling after the click lets work posted by the button's handler run before the test
        // looks.
        idle();
    }

    private TimePickerDialog picker() {
        return (TimePickerDialog) ShadowDialog.getLatestDialog();
    }

    private void assertPickerAt(int hour, int minute) {
        assertEquals(hour, shadowOf(picker()).getHourOfDay());
        assertEquals(minute, shadowOf(picker()).getMinute());
    }

    private void setTime(int hour, int minute) {
        TimePickerDialog picker = picker();
        // updateTime only moves the picker; OK then hands that hour and minute to the dialog's
        // listener.
        picker.updateTime(hour, minute);
        press(picker, DialogInterface.BUTTON_POSITIVE);
    }

    private AlertDialog daysDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static CheckBox box(AlertDialog dialog, int dayOfWeek) {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so box(dialog, Calendar.MONDAY)
        // reads index 1, the Monday box.
        return (CheckBox) dialog.findViewById(DAY_BOXES[dayOfWeek - 1]);
    }

    /** Checks exactly the given days (Calendar.DAY_OF_WEEK values) and presses OK. */
    private void saveDays(int... days) {
        AlertDialog dialog = daysDialog();
        // Every box is cleared first because the dialog may open with days already checked;
        // calling with no days saves a reminder with none.
        for (int day = 1; day <= 7; day++) {
            box(dialog, day).setChecked(false);
        }
        for (int day : days) {
            box(dialog, day).setChecked(true);
        }
        press(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    private void addReminder(int hour, int minute, int... days) {
        // The add button opens the time picker, and that picker's OK leads on to the days dialog.
        activity.findViewById(R.id.fab_add).performClick();
        setTime(hour, minute);
        saveDays(days);
    }

    private View row(int position) {
        ListView list = (ListView) activity.findViewById(R.id.list_reminder);
        // populateItems builds the rows without a layout pass, so getChildAt can find them.
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private List<ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    private int reminderCount() {
        return database.getAllReminders().size();
    }

    /** The alarm's first trigger is the next time the chosen time comes round, not in the past. */
    private void assertNextTriggerAt(int hour, int minute) {
        // Reads the first alarm, so callers use it only where one alarm exists.
        long trigger = alarms().get(0).triggerAtTime;
        long now = System.currentTimeMillis();
        // Bounding the trigger to the next 24 hours forces a time already gone today onto
        // tomorrow: at 10:00, a 09:59 reminder next fires at 09:59 tomorrow, 23 h 59 min away.
        assertTrue(trigger >= now && trigger <= now + AlarmManager.INTERVAL_DAY);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(trigger);
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));
    }

    @Test
    public void addReminderWithAllDaysSchedulesDailyAlarm() {
        activity.findViewById(R.id.fab_add).performClick();
        Calendar now = Calendar.getInstance();
        // A new reminder's picker opens at the current hour and minute.
        assertPickerAt(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        setTime(7, 5);
        AlertDialog dialog = daysDialog();
        // The days dialog for a new reminder starts with every day checked.
        for (int day = 1; day <= 7; day++) {
            assertTrue(box(dialog, day).isChecked());
        }
        press(dialog, DialogInterface.BUTTON_POSITIVE);

        View row = row(0);
        // Two-digit hour, "h", two-digit minute: 7:05 reads "07h05".
        assertEquals("07h05", text(row, R.id.txt_time_reminder));
        assertEquals("Repeat", text(row, R.id.txt_repeat_reminder));
        // Chosen days are joined by ", " in order from Sunday to Saturday.
        assertEquals("Sun, Mon, Tue, Wed, Thu, Fri, Sat", text(row, R.id.txt_repeat_detail_reminder));
        assertTrue(((SwitchCompat) row.findViewById(R.id.switch_reminder)).isChecked());

        Reminder reminder = (Reminder) database.getAllReminders().get(0);
        // State 1 means on; the switch steps in editTimeDaysAndSwitch show 0 for off.
        assertEquals(1, reminder.getState());
        ScheduledAlarm alarm = alarms().get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // A daily wake-up alarm whose request code is the reminder's id, so each reminder owns a
        // separate PendingIntent, sent to ReminderReceiver.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertEquals(reminder.getId(), shadowOf(alarm.operation).getRequestCode());
        assertEquals(ReminderReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertNextTriggerAt(7, 5);
    }

    @Test
    public void passedTimesStartTomorrow() {
        Calendar earlier = Calendar.getInstance();
        // Calendar.add carries the minute back across an hour or midnight, and only hour and
        // minute are compared, so the test holds at any time of day.
        earlier.add(Calendar.MINUTE, -1);
        addReminder(earlier.get(Calendar.HOUR_OF_DAY), earlier.get(Calendar.MINUTE));
        assertNextTriggerAt(earlier.get(Calendar.HOUR_OF_DAY), earlier.get(Calendar.MINUTE));

        earlier.add(Calendar.MINUTE, -1);
        // Editing to a time two minutes ago must also move the alarm to tomorrow.
        row(0).findViewById(R.id.txt_time_reminder).performClick();
        setTime(earlier.get(Calendar.HOUR_OF_DAY), earlier.get(Calendar.MINUTE));
        assertNextTriggerAt(earlier.get(Calendar.HOUR_OF_DAY), earlier.get(Calendar.MINUTE));
    }

    @Test
    public void chosenDaysOrCancelStoreNothingElse() {
        addReminder(18, 30, Calendar.MONDAY, Calendar.FRIDAY);
        assertEquals("Mon, Fri", text(row(0), R.id.txt_repeat_detail_reminder));

        activity.findViewById(R.id.fab_add).performClick();
        setTime(9, 0);
        // Cancelling the days dialog after picking a time discards the whole new reminder, leaving
        // one record and one alarm.
        press(daysDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, reminderCount());
        assertEquals(1, alarms().size());

        addReminder(6, 0);
        // A reminder saved with no days reads "No Repeat"; it is row 1 although 06:00 comes before
        // 18:30, so rows keep the order they were added in.
        assertEquals("No Repeat", text(row(1), R.id.txt_repeat_reminder));
    }

    @Test
    public void editTimeDaysAndSwitch() {
        addReminder(7, 5, Calendar.MONDAY, Calendar.FRIDAY);
        int id = ((Reminder) database.getAllReminders().get(0)).getId();

        row(0).findViewById(R.id.txt_time_reminder).performClick();
        assertPickerAt(7, 5);
        setTime(8, 30);
        assertEquals("reminder is updated successful", ShadowToast.getTextOfLatestToast());
        assertEquals(8, database.getReminder(id).getHours());
        assertEquals("08h30", text(row(0), R.id.txt_time_reminder));
        // The edit replaces the alarm rather than adding a second one.
        assertEquals(1, alarms().size());
        assertNextTriggerAt(8, 30);

        row(0).findViewById(R.id.txt_repeat_reminder).performClick();
        AlertDialog dialog = daysDialog();
        // Reopened for a stored reminder, the dialog shows exactly its saved days.
        for (int day = 1; day <= 7; day++) {
            assertEquals(day == Calendar.MONDAY || day == Calendar.FRIDAY, box(dialog, day).isChecked());
        }
        saveDays(Calendar.SUNDAY, Calendar.FRIDAY);
        assertEquals("Sun, Fri", text(row(0), R.id.txt_repeat_detail_reminder));
        // Changing the days updates the same reminder rather than adding one.
        assertEquals(1, reminderCount());

        // Each tap on the switch flips the stored state between 1 and 0.
        row(0).findViewById(R.id.switch_reminder).performClick();
        assertEquals(0, database.getReminder(id).getState());
        row(0).findViewById(R.id.switch_reminder).performClick();
        assertEquals(1, database.getReminder(id).getState());
    }

    @Test
    public void deleteAsksFirst() {
        addReminder(7, 5, Calendar.MONDAY);
        addReminder(8, 0);
        addReminder(9, 0);
        // Turns the middle reminder off; the three alarms counted below show that switching off
        // leaves its alarm scheduled.
        row(1).findViewById(R.id.switch_reminder).performClick();
        int middle = ((Reminder) database.getAllReminders().get(1)).getId();
        row(0).findViewById(R.id.btn_delete_reminder).performClick();
        // Negative on the confirm dialog leaves every reminder and alarm in place.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, reminderCount());
        assertEquals(3, alarms().size());

        row(0).findViewById(R.id.btn_delete_reminder).performClick();
        // Positive deletes the first reminder, cancels its alarm and removes its row from the
        // adapter.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, reminderCount());
        assertEquals(2, alarms().size());
        ReminderFragment fragment = (ReminderFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertEquals(2, fragment.adapter.getCount());
        // the rows move up: each keeps its own reminder's stored state
        assertFalse(((SwitchCompat) row(0).findViewById(R.id.switch_reminder)).isChecked());
        assertEquals(0, database.getReminder(middle).getState());
        assertTrue(((SwitchCompat) row(1).findViewById(R.id.switch_reminder)).isChecked());
    }

    /** Fires the alarm of the newest reminder and returns what it posted. */
    private List<Notification> fire() {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing first means only what this alarm posts is returned.
        manager.cancelAll();
        // Picks the highest request code, that is, the highest reminder id, which the callers take
        // to be the reminder added last.
        ScheduledAlarm newest = alarms().get(0);
        for (ScheduledAlarm alarm : alarms()) {
            if (shadowOf(alarm.operation).getRequestCode() > shadowOf(newest.operation).getRequestCode()) {
                newest = alarm;
            }
        }
        // fireAlarm sends the alarm's PendingIntent, and idle lets the receiver run and post.
        shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).fireAlarm(newest);
        idle();
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void alarmNotifiesOnChosenDaysWhileOn() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        addReminder(7, 5, today);
        List<Notification> posted = fire();
        assertEquals(1, posted.size());
        // The notification's title is the app name and its text is content_reminder; tapping it
        // opens MainActivity.
        assertEquals(activity.getString(R.string.app_name), posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(activity.getString(R.string.content_reminder), posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());

        // Switched off, the reminder's alarm still fires but posts nothing.
        row(0).findViewById(R.id.switch_reminder).performClick();
        assertTrue(fire().isEmpty());

        // today % 7 + 1 is tomorrow's DAY_OF_WEEK, wrapping Saturday's 7 to Sunday's 1, so this
        // reminder is not set for today and stays silent.
        addReminder(8, 0, today % 7 + 1);
        assertTrue(fire().isEmpty());

        // A reminder with no days posts whenever its alarm fires, whatever day it is.
        addReminder(9, 0);
        assertEquals(1, fire().size());
    }
}

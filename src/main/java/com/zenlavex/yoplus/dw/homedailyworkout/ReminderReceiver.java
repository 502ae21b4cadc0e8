/*
 * Handles a reminder broadcast whose requestcode extra holds a reminder id. It loads that reminder
 * and its weekdays from ReminderDatabase. It posts a notification only if the reminder's state is
 * 1 and today is one of its weekdays, or if it has no weekdays at all. Tapping the notification
 * opens MainActivity and removes the notification.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import java.util.Calendar;

public class ReminderReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ReminderDatabase database = ReminderDatabase.getInstance(context);
        Calendar calendar = Calendar.getInstance();
        // Calendar numbers days from 1 for Sunday to 7 for Saturday, and these values are compared
        // directly with the weekday values.
        int today = calendar.get(Calendar.DAY_OF_WEEK);
        int code = intent.getExtras().getInt("requestcode");
        int[] weekdays = database.getWeekdays(code);
        Reminder reminder = database.getReminder(code);
        boolean hasPushAlarm = false;
        if (weekdays != null && weekdays.length > 0) {
            for (int i = 0; i < weekdays.length; i++) {
                if (weekdays[i] == today) {
                    hasPushAlarm = true;
                }
            }
        } else {
            hasPushAlarm = true;
        }
        if (hasPushAlarm && reminder.getState() == 1) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setSmallIcon(R.drawable.icon);
            builder.setContentTitle(context.getResources().getString(R.string.app_name));
            builder.setContentText(context.getResources().getString(R.string.content_reminder));
            builder.setAutoCancel(true);
            Intent launchIntent = new Intent(context, MainActivity.class);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses a single pending intent for every
            // reminder and updates it in place.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(contentIntent);
            NotificationManager notificationManager = (NotificationManager) context.
                    getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = builder.build();
            // The fixed id 1 means a newer reminder notification replaces one that is still on
            // screen.
            notificationManager.notify(1, notification);
        }
    }
}

/*
 * Static list of workout date strings shared by all callers. load replaces the list with the
 * entries stored under Calendar_0 up to Calendar_(size-1); save writes it back under the same
 * keys, with Calendar_size as the count. contains sees only what was loaded or added since.
 */
package com.zenlavex.yoplus.dw.homedailyworkout.calendar;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;

// Workout dates kept in the default shared preferences
public class WorkoutHistory {
    public static ArrayList dates = new ArrayList();

    public WorkoutHistory() {

    }

    public static void load(Context appContext) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(appContext);

        dates.clear();
        // With no stored count, size defaults to 0 and the list stays empty; a missing entry below
        // the count is added as null.
        int i, size = pref.getInt("Calendar_size", 0);
        for (i = 0; i < size; i++)
            dates.add(pref.getString("Calendar_" + i, null));
    }

    public static boolean contains(String date) {
        return dates.contains(date);
    }


    public static boolean save(Context appContext) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(appContext).edit();

        editor.putInt("Calendar_size", dates.size());
        for (int i = 0; i < dates.size(); i++) {
            // Keys at or past the new size are left in place, but load ignores them: after saving
            // 5 dates and then 3, Calendar_3 and Calendar_4 remain, yet only 0 to 2 are read.
            editor.remove("Calendar_" + i);
            editor.putString("Calendar_" + i, (String)dates.get(i));
        }

        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }
}

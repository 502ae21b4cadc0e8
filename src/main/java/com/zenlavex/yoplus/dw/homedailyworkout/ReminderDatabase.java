/*
 * Stores reminders in SQLite, in a reminder table (id, hours, minutes, state) and a weekday_table
 * with one row per reminder and Calendar weekday number. A single shared instance copies
 * bodybilding.db from the app assets into the databases directory when the file is missing, then
 * opens it through DatabaseHelper. ensureTables later creates either table if the file lacks it.
 * Reading a reminder combines its row with its weekday rows, and weekdays are changed by deleting
 * and re-inserting them. All SQL goes through one writable SQLiteDatabase that stays open for the
 * life of the instance.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ReminderDatabase {
    public final String hoursColumn = "reminder_hours";

    public final String minutesColumn = "reminder_minutes";

    public final String stateColumn = "reminder_state";

    public final String repeatColumn = "reminder_repeat";

    /**
     * The hours column allows null, but minutes and state do not. Ids come from autoincrement, so
     * an id is not handed out again after its reminder is deleted.
     */
    public final String createReminderSql = "create table IF NOT EXISTS reminder"
            + "(reminder_id integer primary key autoincrement, "
            + hoursColumn
            + " tinyint null, "
            + minutesColumn
            + " tinyint not null, "
            + stateColumn
            + " tinyint not null) ;";


    /**
     * The composite primary key allows each weekday only once per reminder, and on delete cascade
     * ties the weekday rows to their reminder row.
     */
    public final String createWeekdaysSql = "create table IF NOT EXISTS weekday_table"
            + "(reminder_id integer  not null,weekdays tinyint not null, primary key ('reminder_id', 'weekdays'),foreign key (reminder_id) references reminder (reminder_id) on delete cascade);";


    public final String reminderTable = "reminder";
    public final String reminderIdColumn = "reminder_id";


    public final String weekdayTable = "weekday_table";
    public final String weekdaysColumn = "weekdays";

    private static ReminderDatabase instance = null;
    private SQLiteOpenHelper helper = null;
    private SQLiteDatabase database = null;
    private Context context;
    public String packageName;
    public String databaseDir;
    String dbPath = "";

    /**
     * Creates the instance on the first call only. The Context from that first call is kept, and
     * the argument of any later call is ignored.
     */
    public static ReminderDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new ReminderDatabase(context);
        }
        return instance;
    }

    /**
     * The order matters. dbPath must be built before the copy, and the copy must finish before
     * opening, otherwise the helper would open or create a file of that name without the asset
     * contents.
     */
    private ReminderDatabase(Context context) {
        this.context = context;
        this.packageName = this.context.getPackageName();
        databaseDir = ("data/data/" + packageName + "/databases");
        dbPath = databaseDir + "/bodybilding.db";
        copyDatabaseFromAssets(context, "bodybilding.db");
        openDatabase();
    }

    /**
     * Builds the same path as dbPath when filename is the database name.
     */
    private boolean databaseFileExists(String filename) {
        String path = "data/data/" + packageName + "/databases/" + filename;
        File file = new File(path);
        return file.exists();
    }

    /**
     * Each object is created once, and later calls reuse it.
     */
    private void openDatabase() {
        if (helper == null) {
            helper = new DatabaseHelper(this, context, "bodybilding.db", null, 1);
        }
        if (database == null) {
            database = helper.getWritableDatabase();
        }
    }

    /**
     * Inserts the reminder row, then its weekday rows under the new id, and returns that id.
     * insert yields -1 when the row cannot be added.
     */
    public int insertReminder(int hours, int minutes, int[] days, int isEnabled) {
        if (!tableExists(reminderTable)) {
            database.execSQL(createReminderSql);
        }
        if (!tableExists(weekdayTable)) {
            database.execSQL(createWeekdaysSql);
        }
        ContentValues cv = new ContentValues();
        cv.put(hoursColumn, hours);
        cv.put(minutesColumn, minutes);
        cv.put(stateColumn, isEnabled);

        long i = database.insert(reminderTable,
                null, cv);
        insertWeekdays((int) i, days);
        return (int) i;
    }

    /**
     * Returns one Reminder per reminder row, each with its weekdays from a separate query, null
     * when it has none. An exception while reading stops the loop and returns the reminders
     * collected so far. An empty table gives an empty list.
     */
    public ArrayList getAllReminders() {
        /**
         * a little paranoid; I will check the tables here each time the reminder screen is reloaded
         * this will protect against certain cases where the database
         * or table is deleted after the application starts
         */
        ensureTables();
        ArrayList reminders = new ArrayList();
        Reminder reminder;
        Cursor cursor = database.rawQuery("select * from "
                + reminderTable, null);

        try {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        reminder = new Reminder();

                        int id = cursor.getInt(cursor
                                .getColumnIndex(reminderIdColumn));
                        int[] weekdays = getWeekdays(id);

                        reminder.setId(id);
                        reminder.setHours(cursor.getInt(cursor
                                .getColumnIndex(hoursColumn)));
                        reminder.setMinutes(cursor.getInt(cursor
                                .getColumnIndex(minutesColumn)));
                        reminder.setDays(weekdays);
                        reminder.setState(cursor.getInt(cursor
                                .getColumnIndex(stateColumn)));

                        reminders.add(reminder);

                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception ex) {

        } finally {
            if (cursor != null)
                cursor.close();
        }
        return reminders;
    }

    /**
     * isEnabled is stored as given. An id with no row updates nothing and reports no error.
     */
    public void updateState(int id, int isEnabled) {
        ContentValues cv = new ContentValues();
        cv.put(stateColumn, isEnabled);
        database.update(reminderTable, cv, reminderIdColumn + "=" + id, null);
    }

    /**
     * Only hours and minutes change; the weekday rows and the alarm are left untouched.
     */
    public void updateTime(int id, int hours, int minutes) {
        ContentValues cv = new ContentValues();
        cv.put(hoursColumn, hours);
        cv.put(minutesColumn, minutes);
        database.update(reminderTable, cv, reminderIdColumn + "=" + id, null);
    }

    /**
     * Writes one row per positive value, so the zero padding from SaveDaysListener is skipped: {2,
     * 6, 0} stores (id, 2) and (id, 6). A day already stored for the id breaks the primary key,
     * and insert then returns -1 instead of throwing.
     */
    public void insertWeekdays(int id, int[] days) {
        for (int i = 0; i < days.length; i++) {
            if (days[i] > 0) {
                ContentValues cv = new ContentValues();
                cv.put(reminderIdColumn, id);
                cv.put(weekdaysColumn, days[i]);
                database.insert(weekdayTable, null, cv);
            }
        }
    }

    /**
     * Copies the asset only when the file is missing. An existing file is deleted first when the
     * saved db_version is not 1. Because the default is 1, a missing preference keeps the file. A
     * successful copy sets db_version to 1. An IO failure is printed, the copy stops, and the
     * preference is not changed.
     */
    public void copyDatabaseFromAssets(Context context, String sourceName) {
        SharedPreferences settingsPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        //delete the old dc file and copy the latest it we need update it
        if (databaseFileExists(sourceName)) {
            int dbVesion = settingsPreferences.getInt("db_version", 1);
            if (dbVesion != 1) {
                if (!new File(dbPath).delete()) {
                    System.out.println("eo delete dc db");
                }
            }
        }
        if (!databaseFileExists(sourceName)) {
            try {
                File dbDir = new File(databaseDir);

                if (!dbDir.exists()) {
                    dbDir.mkdirs();
                }

                AssetManager assetManager = context.getAssets();

                File destinationFile = new File(dbPath);

                FileOutputStream out = new FileOutputStream(destinationFile);

                InputStream in = assetManager.open(sourceName);

                BufferedInputStream bin = new BufferedInputStream(in);

                // Reads 1024-byte chunks until read returns -1, writing only count bytes each time
                // so the last partial chunk is copied at its true length.
                byte[] b = new byte[1024];

                int count = 0;

                while (true) {
                    count = bin.read(b, 0, b.length);
                    if (count == -1) {
                        break;
                    }
                    out.write(b, 0, count);
                }

                out.flush();

                out.close();

                in.close();

                bin.close();

                SharedPreferences.Editor settingsEditor = settingsPreferences.edit();
                settingsEditor.putInt("db_version", 1);
                settingsEditor.commit();
            } catch (FileNotFoundException e) {
                e.printStackTrace();

            } catch (IOException e) {
                e.printStackTrace();

            }
        }

    }

    /**
     * Looks the name up in sqlite_master; any matching row means the table exists.
     */
    public boolean tableExists(String tableName) {
        String tableStatement = "SELECT name FROM sqlite_master WHERE type = 'table' AND name = '"
                + tableName + "'";

        Cursor tableCursor = database
                .rawQuery(tableStatement, null);

        try {
            if (tableCursor.getCount() > 0) {
                return true;
            } else {
                return false;
            }
        } finally {
            tableCursor.close();
        }
    }

    /**
     * Returns the stored weekday numbers in cursor order. It returns null, not an empty array,
     * when the reminder has none or reading fails, so callers must check for null as onEditDays
     * does.
     */
    public int[] getWeekdays(int reminderId) {
        Cursor cursor = database.rawQuery("select * from "
                + weekdayTable + " where " + reminderIdColumn + " = "
                + reminderId, null);

        int[] days = null;
        try {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    days = new int[cursor.getCount()];
                    int counter = 0;
                    do {
                        days[counter++] = cursor.getInt(cursor
                                .getColumnIndex(weekdaysColumn));
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception ex) {

        } finally {
            if (cursor != null)
                cursor.close();
        }
        return days;
    }

    /**
     * Runs the create statements only for missing tables, and is called on every list load.
     */
    public void ensureTables() {
        if (!tableExists(reminderTable)) {
            database.execSQL(createReminderSql);
        }
        if (!tableExists(weekdayTable)) {
            database.execSQL(createWeekdaysSql);
        }
    }

    public void deleteWeekdays(int reminderId) {
        database.delete(weekdayTable, reminderIdColumn + " = " + reminderId,
                null);
    }

    /**
     * Deletes, then re-inserts, so the stored set becomes exactly the positive values given:
     * replacing {2, 6} with {1, 0, 0} leaves only Sunday.
     */
    public void replaceWeekdays(int reminderId, int[] weekdays) {
        deleteWeekdays(reminderId);
        insertWeekdays(reminderId, weekdays);
    }

    /**
     * Returns null when no row has this id. The id of the returned Reminder is not set and stays
     * 0, so callers needing it must use reminderId.
     */
    public Reminder getReminder(int reminderId) {
        Reminder reminder = null;
        Cursor cursor = database.rawQuery("select * from "
                + reminderTable + " WHERE " + reminderIdColumn + " = "
                + reminderId, null);

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                reminder = new Reminder();
                reminder.setHours(cursor.getInt(cursor
                        .getColumnIndex(hoursColumn)));
                reminder.setMinutes(cursor.getInt(cursor
                        .getColumnIndex(minutesColumn)));
                reminder.setState(cursor.getInt(cursor
                        .getColumnIndex(stateColumn)));
                reminder.setDays(getWeekdays(reminderId));
            }
        }
        cursor.close();
        return reminder;
    }

    /**
     * Removes only the reminder row here; the weekday rows are tied to it by the cascade declared
     * in createWeekdaysSql.
     */
    public void deleteReminder(int reminderId) {
        database.delete(reminderTable, reminderIdColumn + "=" + reminderId,
                null);
    }
}

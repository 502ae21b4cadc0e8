/*
 * Opens bodybilding.db at schema version 1 for ReminderDatabase. onCreate only prints a message
 * and onUpgrade does nothing, so the tables come from the copied asset file or from
 * ReminderDatabase.ensureTables.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DatabaseHelper extends SQLiteOpenHelper {

    final ReminderDatabase owner;

    DatabaseHelper(ReminderDatabase reminderDatabase, Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.owner = reminderDatabase;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        System.out.println("Database.Database(...).new SQLiteOpenHelper() {...}.onCreate()");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

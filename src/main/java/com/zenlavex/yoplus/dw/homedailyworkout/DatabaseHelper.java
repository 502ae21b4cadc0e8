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

    DatabaseHelper(ReminderDatabase paramDatabase, Context context, String paramString, SQLiteDatabase.CursorFactory paramCursorFactory, int paramInt) {
        super(context, paramString, paramCursorFactory, paramInt);
        this.owner = paramDatabase;
    }


    @Override
    public void onCreate(SQLiteDatabase paramSQLiteDatabase) {
        System.out.println("Database.Database(...).new SQLiteOpenHelper() {...}.onCreate()");
    }

    @Override
    public void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2) {
    }
}

package com.altano.onkyouniversalremote.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: "remote" holds every button of the remotes known on the phone (main_frame: the
 * comma-separated pattern in microseconds), "fragment_menu_name" the saved remotes, "power" is only cleared.
 */
public class DbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "remote.db";
    private static final int DATABASE_VERSION = 1;

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE remote (_id INTEGER PRIMARY KEY AUTOINCREMENT, fragment TEXT, "
                + "button_fragment TEXT, device TEXT, brand TEXT, frequency TEXT, main_frame TEXT)");
        db.execSQL("CREATE TABLE fragment_menu_name (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "remote_fragment TEXT, device TEXT)");
        db.execSQL("CREATE TABLE power (_id INTEGER PRIMARY KEY AUTOINCREMENT, fragment TEXT, "
                + "frequency TEXT, main_frame TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

/*
 * Each getInstance() call makes a new wrapper with its own DbHelper. The helper is built on the
 * application context, so no activity is kept alive. close() does nothing until open() has set the
 * database.
 */
package com.altano.onkyouniversalremote.remotecontrol;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.altano.onkyouniversalremote.data.DbHelper;

/** Opens and closes the app's database; opening it the first time creates its tables. */
public class DatabaseAccess {
    private final DbHelper openHelper;
    private SQLiteDatabase database;

    private DatabaseAccess(Context context) {
        openHelper = new DbHelper(context);
    }

    public static DatabaseAccess getInstance(Context context) {
        return new DatabaseAccess(context.getApplicationContext());
    }

    public void open() {
        database = openHelper.getWritableDatabase();
    }

    public void close() {
        if (database != null) {
            database.close();
        }
    }
}

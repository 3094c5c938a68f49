/*
 * Persists host-to-IP records in one SQLite table through SQLiteOpenHelper, which creates the
 * table the first time the database is opened. Reads return every row in insertion order, and
 * writes either append a row or rewrite the IP of every row with a given host. The access methods
 * are synchronized on the helper, so calls from several threads run one at a time.
 */
package com.alibaba.sdk.android.httpdns.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/** The host records in SQLite, table "host" (id, host, ip). */
class RecordDatabase extends SQLiteOpenHelper {
    private static final String NAME = "aliyun_httpdns.db";
    private static final String TABLE = "host";

    RecordDatabase(Context context) {
        // Version 1 with no cursor factory; onCreate runs only when the database file doesn't
        // exist yet.
        super(context, NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The autoincrement id gives the insertion order that getRecords sorts by; host has no
        // unique constraint.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, host TEXT, ip TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    synchronized List<HostRecord> getRecords() {
        List<HostRecord> records = new ArrayList<HostRecord>();
        // Ordered by id, so records come back in the order they were added; an empty table gives
        // an empty list.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"host", "ip"}, null, null, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                records.add(new HostRecord(cursor.getString(0), cursor.getString(1)));
            }
        } finally {
            // Closed in finally, so a failure while reading rows doesn't leak the cursor.
            cursor.close();
        }
        return records;
    }

    synchronized void addRecord(HostRecord record) {
        ContentValues values = new ContentValues();
        values.put("host", record.hostName);
        values.put("ip", record.ip);
        // Always inserts, so adding a host already present leaves two rows for it.
        getWritableDatabase().insert(TABLE, null, values);
    }

    synchronized void updateRecord(String host, String ip) {
        ContentValues values = new ContentValues();
        values.put("ip", ip);
        // Changes every row with that host; if none matches, nothing is written and no row is
        // added.
        getWritableDatabase().update(TABLE, values, "host = ?", new String[]{host});
    }
}

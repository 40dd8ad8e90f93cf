/*
 * Upgrades the schema while keeping rows. It lists all user tables, renames each to a _OLD name,
 * creates the current schema, then copies the columns present in both versions before dropping the
 * old table.
 */
package com.sollator.sdk.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.sollator.sdk.greendao.DaoMaster;

import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库升级: unlike DevOpenHelper it keeps the rows. Each table is renamed aside, the new schema
 * is created, the columns both versions share are copied back, and the old table is dropped.
 */
public class GreenDaoUpDataHelper extends DaoMaster.OpenHelper {

    public GreenDaoUpDataHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        List<String> tables = new ArrayList<>();
        // Excludes SQLite internal tables and android_metadata, so only app tables are moved.
        Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name NOT LIKE ? AND name != ?",
                new String[]{"table", "sqlite_%", "android_metadata"});
        try {
            while (c.moveToNext()) {
                tables.add(c.getString(0));
            }
        } finally {
            c.close();
        }
        for (String table : tables) {
            // All tables are renamed before createAllTables, so every current table is created
            // fresh rather than skipped as existing.
            db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + table + "_OLD\"");
        }
        DaoMaster.createAllTables(db, true);
        for (String table : tables) {
            List<String> common = columns(db, table);
            // Columns match by name. Old A,B,C and new A,B,D copy A and B, and D takes its
            // default.
            common.retainAll(columns(db, table + "_OLD"));
            // A table no longer in the schema has no columns under its own name. Nothing is
            // copied, and its rows go when the _OLD copy is dropped.
            if (!common.isEmpty()) {
                String cols = "\"" + TextUtils.join("\",\"", common) + "\"";
                db.execSQL("INSERT INTO \"" + table + "\" (" + cols + ") SELECT " + cols + " FROM \"" + table + "_OLD\"");
            }
            db.execSQL("DROP TABLE \"" + table + "_OLD\"");
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> cols = new ArrayList<>();
        Cursor c = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (c.moveToNext()) {
                cols.add(c.getString(c.getColumnIndex("name")));
            }
        } finally {
            c.close();
        }
        return cols;
    }
}

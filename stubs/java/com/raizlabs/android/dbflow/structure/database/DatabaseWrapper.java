// Stand-in for the DBFlow library, which is not served: only the members this app calls.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * The open SQLite database of one database definition.
 */
public class DatabaseWrapper {

    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public DatabaseStatement compileStatement(String sql) {
        return new DatabaseStatement(database.compileStatement(sql));
    }

    public Cursor rawQuery(String sql, String[] args) {
        return database.rawQuery(sql, args);
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    /**
     * Values for rawQuery, which binds text only: booleans become 1/0.
     */
    public static String[] toStringArgs(List<Object> args) {
        String[] strings = new String[args.size()];
        for (int i = 0; i < strings.length; i++) {
            Object value = args.get(i);
            if (value instanceof Boolean) {
                strings[i] = (Boolean) value ? "1" : "0";
            } else {
                strings[i] = value == null ? null : value.toString();
            }
        }
        return strings;
    }
}

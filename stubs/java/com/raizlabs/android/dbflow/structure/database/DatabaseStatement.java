// Stand-in for the DBFlow library, which is not served: only the members this app calls.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteStatement;

import java.util.List;

/**
 * A compiled SQL statement; parameter indexes are 1-based.
 */
public class DatabaseStatement {

    /**
     * This stub is a class wrapping the Android SQLiteStatement directly; in DBFlow,
     * DatabaseStatement is an interface, with the Android-backed statement as a separate
     * implementing class.
     */
    private final SQLiteStatement statement;

    DatabaseStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    /**
     * Binds the values in order from parameter 1, each by its type.
     */
    public void bindAll(List<Object> args) {
        for (int i = 0; i < args.size(); i++) {
            Object value = args.get(i);
            int index = i + 1;
            if (value == null) {
                bindNull(index);
            } else if (value instanceof Boolean) {
                bindLong(index, (Boolean) value ? 1 : 0);
            } else if (value instanceof Float || value instanceof Double) {
                bindDouble(index, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                bindLong(index, ((Number) value).longValue());
            } else {
                bindString(index, value.toString());
            }
        }
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public long executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    public void close() {
        statement.close();
    }
}

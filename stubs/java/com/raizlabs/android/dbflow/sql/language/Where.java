// Stand-in for the DBFlow library, which is not served: only the members this app calls.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A select with its WHERE conditions (joined with AND), run against the model's database. The
 * values of the conditions are bound as parameters.
 */
public class Where<T> {

    private final From<T> from;
    private final ConditionGroup conditions = ConditionGroup.clause();

    Where(From<T> from, SQLOperator... conditions) {
        this.from = from;
        if (conditions != null) {
            for (SQLOperator condition : conditions) {
                this.conditions.and(condition);
            }
        }
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.getTable());
        DatabaseWrapper database = FlowManager.getDatabaseForTable(from.getTable()).getWritableDatabase();
        List<Object> args = new ArrayList<>();
        String sql = "SELECT " + from.getSelect().getColumnsQuery() + " FROM " + adapter.getTableName()
                + whereQuery(args);
        List<T> list = new ArrayList<>();
        // The real library writes each condition value into the SQL text as an escaped literal;
        // this stub passes the values as rawQuery arguments instead, so every one of them, numbers
        // included, is bound as text.
        Cursor cursor = database.rawQuery(sql, DatabaseWrapper.toStringArgs(args));
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * The number of rows that match, whatever columns were selected.
     */
    public long count(DatabaseWrapper database) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.getTable());
        List<Object> args = new ArrayList<>();
        String sql = "SELECT COUNT(*) FROM " + adapter.getTableName() + whereQuery(args);
        DatabaseStatement statement = database.compileStatement(sql);
        try {
            statement.bindAll(args);
            return statement.simpleQueryForLong();
        } finally {
            statement.close();
        }
    }

    private String whereQuery(List<Object> args) {
        if (conditions.size() == 0) {
            return "";
        }
        StringBuilder query = new StringBuilder(" WHERE ");
        conditions.appendConditionToQuery(query, args);
        return query.toString();
    }
}

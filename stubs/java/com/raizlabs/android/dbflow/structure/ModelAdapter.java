// Stand-in for the DBFlow library, which is not served: only the members this app calls.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Maps one model class to its table. The generated subclass says how a model binds to SQL and
 * loads from a cursor; this class saves, updates and deletes with that, always binding the
 * values as parameters.
 */
public abstract class ModelAdapter<TModel> {

    private final DatabaseDefinition databaseDefinition;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public abstract Class<TModel> getModelClass();

    public abstract String getTableName();

    public abstract IProperty[] getAllColumnProperties();

    public abstract void bindToInsertValues(ContentValues contentValues, TModel model);

    public abstract void bindToContentValues(ContentValues contentValues, TModel model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, TModel model, int start);

    public abstract void bindToStatement(DatabaseStatement statement, TModel model);

    protected abstract String getInsertStatementQuery();

    protected abstract String getCompiledStatementQuery();

    public abstract String getCreationQuery();

    public abstract void loadFromCursor(Cursor cursor, TModel model);

    public abstract boolean exists(TModel model, DatabaseWrapper wrapper);

    public abstract ConditionGroup getPrimaryConditionClause(TModel model);

    public abstract TModel newInstance();

    public abstract BaseProperty getProperty(String columnName);

    /**
     * Updates the row with the model's primary key, or inserts it when there is none.
     */
    public boolean save(TModel model) {
        DatabaseWrapper database = databaseDefinition.getWritableDatabase();
        if (exists(model, database)) {
            return update(model, database);
        }
        return insert(model, database) > -1;
    }

    /**
     * @return the new row id, or -1
     */
    public long insert(TModel model, DatabaseWrapper database) {
        DatabaseStatement statement = database.compileStatement(getInsertStatementQuery());
        try {
            bindToInsertStatement(statement, model, 0);
            // The real library also writes a new row id above -1 back into the model's
            // auto-increment field and tells model listeners about the insert; this stub only
            // returns the id and sets nothing on the model.
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    public boolean update(TModel model, DatabaseWrapper database) {
        ContentValues values = new ContentValues();
        bindToContentValues(values, model);
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder("UPDATE ").append(getTableName()).append(" SET ");
        boolean first = true;
        for (Map.Entry<String, Object> entry : values.valueSet()) {
            if (!first) {
                sql.append(", ");
            }
            first = false;
            sql.append(QueryBuilder.quoteIfNeeded(entry.getKey())).append("=?");
            args.add(entry.getValue());
        }
        sql.append(" WHERE ");
        getPrimaryConditionClause(model).appendConditionToQuery(sql, args);
        // The real library also notifies model listeners after an update or a delete; this stub
        // sends no notification for either.
        return executeUpdateDelete(database, sql.toString(), args) > 0;
    }

    public boolean delete(TModel model) {
        DatabaseWrapper database = databaseDefinition.getWritableDatabase();
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder("DELETE FROM ").append(getTableName()).append(" WHERE ");
        getPrimaryConditionClause(model).appendConditionToQuery(sql, args);
        return executeUpdateDelete(database, sql.toString(), args) > 0;
    }

    private long executeUpdateDelete(DatabaseWrapper database, String sql, List<Object> args) {
        DatabaseStatement statement = database.compileStatement(sql);
        try {
            statement.bindAll(args);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}

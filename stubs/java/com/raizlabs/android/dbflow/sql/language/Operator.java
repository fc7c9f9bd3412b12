// Stand-in for the DBFlow library, which is not served: only the members this app calls.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * A comparison of one column with one value, the value passed as a parameter. A null value is
 * compared with IS NULL, as "= NULL" matches nothing in SQL.
 */
public class Operator<T> implements SQLOperator {

    private final String columnQuery;
    private final String operation;
    private final T value;

    public Operator(String columnQuery, String operation, T value) {
        this.columnQuery = columnQuery;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(columnQuery);
        if (value == null && "=".equals(operation)) {
            query.append(" IS NULL");
        } else {
            query.append(operation).append('?');
            args.add(value);
        }
    }
}

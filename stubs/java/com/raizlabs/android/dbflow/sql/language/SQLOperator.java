// Stand-in for the DBFlow library, which is not served: only the members this app calls.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * A piece of a WHERE clause. It appends its SQL with ? placeholders and adds the values for
 * them, in order, to args.
 */
public interface SQLOperator {
    void appendConditionToQuery(StringBuilder query, List<Object> args);
}

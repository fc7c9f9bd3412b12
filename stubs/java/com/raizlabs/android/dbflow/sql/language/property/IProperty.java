// Stand-in for the DBFlow library, which is not served: only the members this app calls.
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * A column (or an expression) of a query.
 */
public interface IProperty {

    /**
     * The SQL for it, e.g. `name` or COUNT(*).
     */
    String getQuery();

    /**
     * The bare column name, as used for a cursor column or a ContentValues key.
     */
    String getCursorKey();
}

// Stand-in for the DBFlow library, which is not served: only the members this app calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;

/**
 * An SQL function used as a selected column.
 */
public class Method extends BaseProperty {

    private final String query;

    private Method(String query) {
        this.query = query;
    }

    /**
     * COUNT(*)
     */
    public static Method count() {
        return new Method("COUNT(*)");
    }

    @Override
    public String getQuery() {
        return query;
    }

    @Override
    public String getCursorKey() {
        return query;
    }
}

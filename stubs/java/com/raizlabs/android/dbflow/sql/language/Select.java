// Stand-in for the DBFlow library, which is not served: only the members this app calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * SELECT of the given columns (all columns when none are given).
 */
public class Select {

    private final IProperty[] properties;

    public Select(IProperty... properties) {
        this.properties = properties;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }

    String getColumnsQuery() {
        if (properties == null || properties.length == 0) {
            return "*";
        }
        StringBuilder columns = new StringBuilder();
        for (int i = 0; i < properties.length; i++) {
            if (i > 0) {
                columns.append(", ");
            }
            columns.append(properties[i].getQuery());
        }
        return columns.toString();
    }
}

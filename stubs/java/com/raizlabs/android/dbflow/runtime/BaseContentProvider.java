// Stand-in for the DBFlow library, which is not served: only the members this app calls
// (the PropertyConverter that the generated _Table classes expose).
package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public abstract class BaseContentProvider {

    /**
     * Turns a column name into the table's property.
     */
    public interface PropertyConverter {
        IProperty fromName(String columnName);
    }
}

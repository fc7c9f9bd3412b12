// Stand-in for the DBFlow library, which is not served: only the members this app calls.
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * Base of the column and expression properties.
 */
public abstract class BaseProperty implements IProperty {

    @Override
    public String toString() {
        return getQuery();
    }
}

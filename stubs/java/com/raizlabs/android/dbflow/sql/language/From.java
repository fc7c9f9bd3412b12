// Stand-in for the DBFlow library, which is not served: only the members this app calls.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * The FROM part of a select over one model's table.
 */
public class From<T> {

    private final Select select;
    private final Class<T> table;

    From(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    /**
     * Every row of the table, in insertion order.
     */
    public List<T> queryList() {
        return new Where<>(this).queryList();
    }

    Select getSelect() {
        return select;
    }

    Class<T> getTable() {
        return table;
    }
}

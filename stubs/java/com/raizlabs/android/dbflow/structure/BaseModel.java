// Stand-in for the DBFlow library, which is not served: only the members this app calls.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Base of a table's model: saves and deletes itself through its table's adapter.
 */
public class BaseModel {

    /**
     * Inserts the row, or updates it when one with the same primary key exists.
     */
    public boolean save() {
        return getModelAdapter().save(this);
    }

    /**
     * Deletes the row with this model's primary key.
     */
    public boolean delete() {
        return getModelAdapter().delete(this);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private ModelAdapter<BaseModel> getModelAdapter() {
        return (ModelAdapter) FlowManager.getModelAdapter(getClass());
    }
}

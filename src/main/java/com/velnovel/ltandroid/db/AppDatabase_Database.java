package com.velnovel.ltandroid.db;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.velnovel.ltandroid.model.SearchHotWord_Adapter;

/**
 * The definition of {@link AppDatabase} that DBFlow's annotation processor would generate; this
 * build runs no processor, so it is written out here. It holds the SearchHotWord table.
 */
public final class AppDatabase_Database extends DatabaseDefinition {

    public AppDatabase_Database(DatabaseHolder holder) {
        addModelAdapter(new SearchHotWord_Adapter(holder, this), holder);
    }

    @Override
    public final String getDatabaseName() {
        return AppDatabase.NAME;
    }

    @Override
    public final int getDatabaseVersion() {
        return AppDatabase.VERSION;
    }
}

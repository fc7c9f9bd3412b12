package com.raizlabs.android.dbflow.config;

import com.velnovel.ltandroid.db.AppDatabase_Database;

/**
 * The app's database holder that DBFlow's annotation processor would generate (FlowManager.init
 * loads it by this name); this build runs no processor, so it is written out here. The app has
 * one database, AppDatabase.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

    public GeneratedDatabaseHolder() {
        new AppDatabase_Database(this);
    }
}

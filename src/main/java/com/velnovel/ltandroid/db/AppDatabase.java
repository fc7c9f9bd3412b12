package com.velnovel.ltandroid.db;

/**
 * Holds the local database name and its schema version as constants.
 */
public class AppDatabase {

    //local DB name
    public static final String NAME = "AppDatabase";

    //DB version
    public static final int VERSION = 1;
}

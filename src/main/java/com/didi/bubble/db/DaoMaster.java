/*
 * Ties the four DAOs into one schema at version 1. The constructor registers each DAO class, which
 * fills the daoConfigMap that every new DaoSession copies. createAllTables and dropAllTables call
 * each DAO's static table method in turn. OpenHelper creates the tables when the database is first
 * made, and DevOpenHelper handles a version change by dropping every table and creating them
 * again.
 */
package com.didi.bubble.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Opens the schema: registers every DAO and creates or drops all their tables.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This value is passed to both the master and the open helper; raising it sends an existing
     * database through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BB_ChatDao.createTable(db, ifNotExists);
        BB_LabelDao.createTable(db, ifNotExists);
        BB_MoodDao.createTable(db, ifNotExists);
        BB_UserDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        BB_ChatDao.dropTable(db, ifExists);
        BB_LabelDao.dropTable(db, ifExists);
        BB_MoodDao.dropTable(db, ifExists);
        BB_UserDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps Android's SQLiteDatabase in greenDAO's Database interface, then registers the DAOs
        // as the other constructor does.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BB_ChatDao.class);
        registerDaoClass(BB_LabelDao.class);
        registerDaoClass(BB_MoodDao.class);
        registerDaoClass(BB_UserDao.class);
    }

    public DaoSession newSession() {
        // Session scope makes this session's DAOs return the same object for the same key while
        // the session lives.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passes false because onCreate runs only for a new database, where none of the tables
            // exist yet.
            createAllTables(db, false);
        }
    }

    /** On a schema version change, drops every table and creates them again; stored rows are lost. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}

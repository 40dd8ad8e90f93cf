/*
 * Sets up a local SQLite schema of nine entity tables through greenDAO. Static helpers create or
 * drop each table, and the constructor registers each DAO class so the base class keeps one
 * DaoConfig per DAO, which newSession hands to a DaoSession. The nested open helpers tie this into
 * Android's database lifecycle: OpenHelper creates every table when a new database is first opened
 * at SCHEMA_VERSION, and DevOpenHelper upgrades by dropping and recreating every table, which
 * discards all stored rows.
 */
package com.sollator.sdk.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the base master and to the open helpers; raising it makes an existing
     * database file go through onUpgrade when it is next opened.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, this can run against a database that already holds some of these
        // tables; a new entity needs a line here, in dropAllTables, in the constructor and in
        // DaoSession.
        CardpakageMineDao.createTable(db, ifNotExists);
        DeviceInfoDao.createTable(db, ifNotExists);
        DownFateBeanDao.createTable(db, ifNotExists);
        DryerModelBeanDao.createTable(db, ifNotExists);
        EleModelBeanDao.createTable(db, ifNotExists);
        MsgPushDao.createTable(db, ifNotExists);
        WashingModelInfoDao.createTable(db, ifNotExists);
        WaterRateInfoDao.createTable(db, ifNotExists);
        ConsumeGreenInfoDao.createTable(db,ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CardpakageMineDao.dropTable(db, ifExists);
        DeviceInfoDao.dropTable(db, ifExists);
        DownFateBeanDao.dropTable(db, ifExists);
        DryerModelBeanDao.dropTable(db, ifExists);
        EleModelBeanDao.dropTable(db, ifExists);
        MsgPushDao.dropTable(db, ifExists);
        WashingModelInfoDao.dropTable(db, ifExists);
        WaterRateInfoDao.dropTable(db, ifExists);
        ConsumeGreenInfoDao.dropTable(db,ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file and runs onCreate or onUpgrade as needed before
        // returning, so the tables exist by the time the session is built.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database adapter so both constructors share
        // one registration path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration reads the DAO's table metadata into a DaoConfig kept in daoConfigMap;
        // DaoSession looks these entries up by DAO class, so a DAO left out here makes session
        // creation fail.
        registerDaoClass(CardpakageMineDao.class);
        registerDaoClass(DeviceInfoDao.class);
        registerDaoClass(DownFateBeanDao.class);
        registerDaoClass(DryerModelBeanDao.class);
        registerDaoClass(EleModelBeanDao.class);
        registerDaoClass(MsgPushDao.class);
        registerDaoClass(WashingModelInfoDao.class);
        registerDaoClass(WaterRateInfoDao.class);
        registerDaoClass(ConsumeGreenInfoDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so within one session repeated loads of the
        // same row return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate only runs for a database that has no tables
            // yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so a table missing from the old schema does not abort the upgrade;
            // for example, going from version 1 to 2 drops all nine tables and onCreate then
            // rebuilds them empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}

/*
 * Maps WaterRateInfo objects to rows of the WATER_RATE_INFO SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long id. The column order set in Properties is shared by
 * createTable, both bindValues overloads and both readEntity methods. Bind parameters are that
 * index plus one, and cursor columns are that index plus offset. When an entity is inserted with a
 * null id, SQLite picks the key and updateKeyAfterInsert copies it back onto the entity. Every
 * field except id and ConsumeDT is a non-null int, so only those two are checked for null.
 */
package com.sollator.sdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sollator.sdk.databean.WaterRateInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WATER_RATE_INFO".
 */
public class WaterRateInfoDao extends AbstractDao<WaterRateInfo, Long> {

    /**
     * Matches the quoted table name written out in createTable and dropTable.
     */
    public static final String TABLENAME = "WATER_RATE_INFO";

    /**
     * Properties of entity WaterRateInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal that readEntity uses relative to offset and
         * that bindValues uses plus one. Reordering a property means changing all of those methods
         * together. Only id is flagged as primary key, and it maps to the column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Rate1 = new Property(1, int.class, "Rate1", false, "RATE1");
        public final static Property MinMoney = new Property(2, int.class, "MinMoney", false, "MIN_MONEY");
        public final static Property Rate3 = new Property(3, int.class, "Rate3", false, "RATE3");
        public final static Property Rate2 = new Property(4, int.class, "Rate2", false, "RATE2");
        public final static Property AutoDisConTime = new Property(5, int.class, "AutoDisConTime", false, "AUTO_DIS_CON_TIME");
        public final static Property UseCount = new Property(6, int.class, "UseCount", false, "USE_COUNT");
        public final static Property MinChargeUnit = new Property(7, int.class, "MinChargeUnit", false, "MIN_CHARGE_UNIT");
        public final static Property AccStatusID = new Property(8, int.class, "AccStatusID", false, "ACC_STATUS_ID");
        public final static Property ParaTypeID = new Property(9, int.class, "ParaTypeID", false, "PARA_TYPE_ID");
        public final static Property PerMoney = new Property(10, int.class, "PerMoney", false, "PER_MONEY");
        /**
         * ConsumeDT is the only String field and is stored as TEXT. Apart from id, it is the only
         * column that may hold NULL.
         */
        public final static Property ConsumeDT = new Property(11, String.class, "ConsumeDT", false, "CONSUME_DT");
        public final static Property ChargeMethod = new Property(12, int.class, "ChargeMethod", false, "CHARGE_METHOD");
        public final static Property DevStatusID = new Property(13, int.class, "DevStatusID", false, "DEV_STATUS_ID");
        public final static Property MinTime = new Property(14, int.class, "MinTime", false, "MIN_TIME");
        /**
         * createTable declares this column NOT NULL UNIQUE, so a plain insert of a second row with
         * an existing DevTypeID violates the constraint.
         */
        public final static Property DevTypeID = new Property(15, int.class, "DevTypeID", false, "DEV_TYPE_ID");
    }


    public WaterRateInfoDao(DaoConfig config) {
        super(config);
    }

    public WaterRateInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "WATER_RATE_INFO"
        // (...), so running it against a database that already has the table does nothing instead
        // of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY is SQLite's rowid alias, which is why binding no id on insert
        // lets the database choose the key.
        db.execSQL("CREATE TABLE " + constraint + "\"WATER_RATE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"RATE1\" INTEGER NOT NULL ," + // 1: Rate1
                "\"MIN_MONEY\" INTEGER NOT NULL ," + // 2: MinMoney
                "\"RATE3\" INTEGER NOT NULL ," + // 3: Rate3
                "\"RATE2\" INTEGER NOT NULL ," + // 4: Rate2
                "\"AUTO_DIS_CON_TIME\" INTEGER NOT NULL ," + // 5: AutoDisConTime
                "\"USE_COUNT\" INTEGER NOT NULL ," + // 6: UseCount
                "\"MIN_CHARGE_UNIT\" INTEGER NOT NULL ," + // 7: MinChargeUnit
                "\"ACC_STATUS_ID\" INTEGER NOT NULL ," + // 8: AccStatusID
                "\"PARA_TYPE_ID\" INTEGER NOT NULL ," + // 9: ParaTypeID
                "\"PER_MONEY\" INTEGER NOT NULL ," + // 10: PerMoney
                "\"CONSUME_DT\" TEXT," + // 11: ConsumeDT
                "\"CHARGE_METHOD\" INTEGER NOT NULL ," + // 12: ChargeMethod
                "\"DEV_STATUS_ID\" INTEGER NOT NULL ," + // 13: DevStatusID
                "\"MIN_TIME\" INTEGER NOT NULL ," + // 14: MinTime
                "\"DEV_TYPE_ID\" INTEGER NOT NULL UNIQUE );"); // 15: DevTypeID
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WATER_RATE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WaterRateInfo entity) {
        // Bindings are cleared first because a statement keeps its old values between uses. A
        // skipped bind for a null id or ConsumeDT would otherwise reuse the previous entity's
        // value instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite assigns the next rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRate1());
        stmt.bindLong(3, entity.getMinMoney());
        stmt.bindLong(4, entity.getRate3());
        stmt.bindLong(5, entity.getRate2());
        stmt.bindLong(6, entity.getAutoDisConTime());
        stmt.bindLong(7, entity.getUseCount());
        stmt.bindLong(8, entity.getMinChargeUnit());
        stmt.bindLong(9, entity.getAccStatusID());
        stmt.bindLong(10, entity.getParaTypeID());
        stmt.bindLong(11, entity.getPerMoney());
 
        // A null ConsumeDT leaves parameter 12 as NULL, which the TEXT column accepts.
        String ConsumeDT = entity.getConsumeDT();
        if (ConsumeDT != null) {
            stmt.bindString(12, ConsumeDT);
        }
        stmt.bindLong(13, entity.getChargeMethod());
        stmt.bindLong(14, entity.getDevStatusID());
        stmt.bindLong(15, entity.getMinTime());
        stmt.bindLong(16, entity.getDevTypeID());
    }

    /**
     * Same binding for Android's own SQLiteStatement type; this overload and the DatabaseStatement
     * one must stay identical in parameter order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WaterRateInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRate1());
        stmt.bindLong(3, entity.getMinMoney());
        stmt.bindLong(4, entity.getRate3());
        stmt.bindLong(5, entity.getRate2());
        stmt.bindLong(6, entity.getAutoDisConTime());
        stmt.bindLong(7, entity.getUseCount());
        stmt.bindLong(8, entity.getMinChargeUnit());
        stmt.bindLong(9, entity.getAccStatusID());
        stmt.bindLong(10, entity.getParaTypeID());
        stmt.bindLong(11, entity.getPerMoney());
 
        String ConsumeDT = entity.getConsumeDT();
        if (ConsumeDT != null) {
            stmt.bindString(12, ConsumeDT);
        }
        stmt.bindLong(13, entity.getChargeMethod());
        stmt.bindLong(14, entity.getDevStatusID());
        stmt.bindLong(15, entity.getMinTime());
        stmt.bindLong(16, entity.getDevTypeID());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset and returns null for a NULL _id, rather than letting
        // getLong turn it into a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WaterRateInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity from 16 consecutive columns starting at offset, in the order the
        // WaterRateInfo constructor expects. For example, with offset 3 Rate1 comes from column 4
        // and DevTypeID from column 18.
        WaterRateInfo entity = new WaterRateInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // Rate1
            cursor.getInt(offset + 2), // MinMoney
            cursor.getInt(offset + 3), // Rate3
            cursor.getInt(offset + 4), // Rate2
            cursor.getInt(offset + 5), // AutoDisConTime
            cursor.getInt(offset + 6), // UseCount
            cursor.getInt(offset + 7), // MinChargeUnit
            cursor.getInt(offset + 8), // AccStatusID
            cursor.getInt(offset + 9), // ParaTypeID
            cursor.getInt(offset + 10), // PerMoney
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ConsumeDT
            cursor.getInt(offset + 12), // ChargeMethod
            cursor.getInt(offset + 13), // DevStatusID
            cursor.getInt(offset + 14), // MinTime
            cursor.getInt(offset + 15) // DevTypeID
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WaterRateInfo entity, int offset) {
        // Refills an existing entity in place using the same column layout as the constructor
        // path. The NOT NULL int columns are read with getInt without a null check.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRate1(cursor.getInt(offset + 1));
        entity.setMinMoney(cursor.getInt(offset + 2));
        entity.setRate3(cursor.getInt(offset + 3));
        entity.setRate2(cursor.getInt(offset + 4));
        entity.setAutoDisConTime(cursor.getInt(offset + 5));
        entity.setUseCount(cursor.getInt(offset + 6));
        entity.setMinChargeUnit(cursor.getInt(offset + 7));
        entity.setAccStatusID(cursor.getInt(offset + 8));
        entity.setParaTypeID(cursor.getInt(offset + 9));
        entity.setPerMoney(cursor.getInt(offset + 10));
        entity.setConsumeDT(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setChargeMethod(cursor.getInt(offset + 12));
        entity.setDevStatusID(cursor.getInt(offset + 13));
        entity.setMinTime(cursor.getInt(offset + 14));
        entity.setDevTypeID(cursor.getInt(offset + 15));
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(WaterRateInfo entity, long rowId) {
        // rowId is the key SQLite produced for the insert. Storing it on the entity lets later
        // updates and deletes by key find the row. For example, rowId 7 sets id to 7 and is
        // returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WaterRateInfo entity) {
        // A null entity yields a null key here rather than an exception. hasKey below has no such
        // check and needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WaterRateInfo entity) {
        // An entity counts as keyed only while its id is non-null; a new entity gets one when
        // updateKeyAfterInsert runs.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update operations on rows of this table.
        return true;
    }
    
}

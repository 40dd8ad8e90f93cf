/*
 * Maps DownFateBean objects to and from rows of the DOWN_FATE_BEAN SQLite table for greenDAO's
 * AbstractDao, which calls the bind and read methods here. createTable builds the table and a
 * unique index on SMALL_TYPE_ID, and dropTable removes the table. On writes, each bindValues
 * overload copies the entity's fields into statement parameters 1 to 14. On reads, readEntity
 * turns cursor columns offset+0 to offset+13 back into a bean. The entity has no primary key (the
 * key type is Void), so every key hook returns null or false.
 */
package com.sollator.sdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sollator.sdk.databean.DownFateBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DOWN_FATE_BEAN".
*/
public class DownFateBeanDao extends AbstractDao<DownFateBean, Void> {

    /**
     * Must stay equal to the quoted table name used in createTable, dropTable and the index
     * statement.
     */
    public static final String TABLENAME = "DOWN_FATE_BEAN";

    /**
     * Properties of entity DownFateBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal. readEntity reads it at
         * offset+ordinal, and bindValues binds it at parameter ordinal+1. The false flag marks the
         * property as not a primary key.
         */
        public final static Property SmallTypeId = new Property(0, int.class, "smallTypeId", false, "SMALL_TYPE_ID");
        public final static Property AccountId = new Property(1, int.class, "accountId", false, "ACCOUNT_ID");
        /**
         * The only long-typed property here. It is bound with bindLong and read with getLong, so
         * values beyond the int range survive a round trip.
         */
        public final static Property AutoDisConTime = new Property(2, long.class, "autoDisConTime", false, "AUTO_DIS_CON_TIME");
        public final static Property ChargeMethod = new Property(3, int.class, "chargeMethod", false, "CHARGE_METHOD");
        /**
         * String properties map to nullable TEXT columns. Amounts such as givenMoney and realMoney
         * are stored as text, not as numbers.
         */
        public final static Property ConsumeDate = new Property(4, String.class, "consumeDate", false, "CONSUME_DATE");
        public final static Property DownData = new Property(5, String.class, "downData", false, "DOWN_DATA");
        public final static Property GivenMoney = new Property(6, String.class, "givenMoney", false, "GIVEN_MONEY");
        public final static Property MinChargeUnit = new Property(7, String.class, "minChargeUnit", false, "MIN_CHARGE_UNIT");
        public final static Property MinMoney = new Property(8, String.class, "minMoney", false, "MIN_MONEY");
        public final static Property MinTime = new Property(9, String.class, "minTime", false, "MIN_TIME");
        public final static Property PerMoney = new Property(10, String.class, "perMoney", false, "PER_MONEY");
        public final static Property Rate = new Property(11, String.class, "rate", false, "RATE");
        public final static Property RealMoney = new Property(12, String.class, "realMoney", false, "REAL_MONEY");
        public final static Property UseCount = new Property(13, int.class, "useCount", false, "USE_COUNT");
    }

    /**
     * Builds the DAO from a DaoConfig alone, with no session attached.
     */
    public DownFateBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with the owning DaoSession attached as well.
     */
    public DownFateBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix serves both the table and the index. Calling this again with ifNotExists=true
        // therefore fails on neither statement.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get INTEGER NOT NULL and String fields get plain TEXT. The column order
        // here must match the Property ordinals and the bind and read order below.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWN_FATE_BEAN\" (" +
                "\"SMALL_TYPE_ID\" INTEGER NOT NULL ," + // 0: smallTypeId
                "\"ACCOUNT_ID\" INTEGER NOT NULL ," + // 1: accountId
                "\"AUTO_DIS_CON_TIME\" INTEGER NOT NULL ," + // 2: autoDisConTime
                "\"CHARGE_METHOD\" INTEGER NOT NULL ," + // 3: chargeMethod
                "\"CONSUME_DATE\" TEXT," + // 4: consumeDate
                "\"DOWN_DATA\" TEXT," + // 5: downData
                "\"GIVEN_MONEY\" TEXT," + // 6: givenMoney
                "\"MIN_CHARGE_UNIT\" TEXT," + // 7: minChargeUnit
                "\"MIN_MONEY\" TEXT," + // 8: minMoney
                "\"MIN_TIME\" TEXT," + // 9: minTime
                "\"PER_MONEY\" TEXT," + // 10: perMoney
                "\"RATE\" TEXT," + // 11: rate
                "\"REAL_MONEY\" TEXT," + // 12: realMoney
                "\"USE_COUNT\" INTEGER NOT NULL );"); // 13: useCount
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DOWN_FATE_BEAN_SMALL_TYPE_ID ON \"DOWN_FATE_BEAN\"" +
                " (\"SMALL_TYPE_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also drops IDX_DOWN_FATE_BEAN_SMALL_TYPE_ID, so no
        // separate DROP INDEX is issued.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWN_FATE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownFateBean entity) {
        // greenDAO reuses prepared statements, so old bindings must be cleared first. Otherwise a
        // null string that is skipped below would keep the previous entity's value instead of
        // becoming SQL NULL.
        stmt.clearBindings();
        // Parameters are 1-based, so ordinal 0 (smallTypeId) goes to parameter 1. The unique index
        // makes an insert fail when another row already has the same smallTypeId.
        stmt.bindLong(1, entity.getSmallTypeId());
        stmt.bindLong(2, entity.getAccountId());
        stmt.bindLong(3, entity.getAutoDisConTime());
        stmt.bindLong(4, entity.getChargeMethod());
 
        String consumeDate = entity.getConsumeDate();
        // A null field is simply not bound. After clearBindings, that leaves parameter 5 as SQL
        // NULL, which the nullable TEXT column accepts.
        if (consumeDate != null) {
            stmt.bindString(5, consumeDate);
        }
 
        String downData = entity.getDownData();
        if (downData != null) {
            stmt.bindString(6, downData);
        }
 
        String givenMoney = entity.getGivenMoney();
        if (givenMoney != null) {
            stmt.bindString(7, givenMoney);
        }
 
        String minChargeUnit = entity.getMinChargeUnit();
        if (minChargeUnit != null) {
            stmt.bindString(8, minChargeUnit);
        }
 
        String minMoney = entity.getMinMoney();
        if (minMoney != null) {
            stmt.bindString(9, minMoney);
        }
 
        String minTime = entity.getMinTime();
        if (minTime != null) {
            stmt.bindString(10, minTime);
        }
 
        String perMoney = entity.getPerMoney();
        if (perMoney != null) {
            stmt.bindString(11, perMoney);
        }
 
        String rate = entity.getRate();
        if (rate != null) {
            stmt.bindString(12, rate);
        }
 
        String realMoney = entity.getRealMoney();
        if (realMoney != null) {
            stmt.bindString(13, realMoney);
        }
        // useCount is a NOT NULL int column, so it is bound unconditionally, like the first four
        // fields.
        stmt.bindLong(14, entity.getUseCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownFateBean entity) {
        // Same binding sequence as the DatabaseStatement overload, used when greenDAO works with a
        // raw Android SQLiteStatement. Both overloads must change together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSmallTypeId());
        stmt.bindLong(2, entity.getAccountId());
        stmt.bindLong(3, entity.getAutoDisConTime());
        stmt.bindLong(4, entity.getChargeMethod());
 
        String consumeDate = entity.getConsumeDate();
        if (consumeDate != null) {
            stmt.bindString(5, consumeDate);
        }
 
        String downData = entity.getDownData();
        if (downData != null) {
            stmt.bindString(6, downData);
        }
 
        String givenMoney = entity.getGivenMoney();
        if (givenMoney != null) {
            stmt.bindString(7, givenMoney);
        }
 
        String minChargeUnit = entity.getMinChargeUnit();
        if (minChargeUnit != null) {
            stmt.bindString(8, minChargeUnit);
        }
 
        String minMoney = entity.getMinMoney();
        if (minMoney != null) {
            stmt.bindString(9, minMoney);
        }
 
        String minTime = entity.getMinTime();
        if (minTime != null) {
            stmt.bindString(10, minTime);
        }
 
        String perMoney = entity.getPerMoney();
        if (perMoney != null) {
            stmt.bindString(11, perMoney);
        }
 
        String rate = entity.getRate();
        if (rate != null) {
            stmt.bindString(12, rate);
        }
 
        String realMoney = entity.getRealMoney();
        if (realMoney != null) {
            stmt.bindString(13, realMoney);
        }
        stmt.bindLong(14, entity.getUseCount());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so nothing is read from the cursor.
        return null;    }

    @Override
    public DownFateBean readEntity(Cursor cursor, int offset) {
        // offset lets the entity's columns start anywhere in a wider cursor. For example, with
        // offset 3, smallTypeId comes from column 3 and useCount from column 16. isNull checks
        // keep NULL TEXT columns as null rather than reading them with getString.
        DownFateBean entity = new DownFateBean(
            cursor.getInt(offset + 0), // smallTypeId
            cursor.getInt(offset + 1), // accountId
            cursor.getLong(offset + 2), // autoDisConTime
            cursor.getInt(offset + 3), // chargeMethod
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // consumeDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // downData
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // givenMoney
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // minChargeUnit
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // minMoney
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // minTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // perMoney
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // rate
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // realMoney
            cursor.getInt(offset + 13) // useCount
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DownFateBean entity, int offset) {
        // Overwrites every field of the given entity in place, including setting strings back to
        // null when their column is NULL.
        entity.setSmallTypeId(cursor.getInt(offset + 0));
        entity.setAccountId(cursor.getInt(offset + 1));
        entity.setAutoDisConTime(cursor.getLong(offset + 2));
        entity.setChargeMethod(cursor.getInt(offset + 3));
        entity.setConsumeDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDownData(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGivenMoney(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMinChargeUnit(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMinMoney(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMinTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPerMoney(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRealMoney(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUseCount(cursor.getInt(offset + 13));
     }
    
    /**
     * The rowId SQLite assigns on insert is ignored, because there is no key property to store it
     * in.
     */
    @Override
    protected final Void updateKeyAfterInsert(DownFateBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(DownFateBean entity) {
        // No key can be extracted, so key-based lookups and caching have nothing to work with for
        // this entity.
        return null;
    }

    @Override
    public boolean hasKey(DownFateBean entity) {
        // Returning false makes greenDAO treat every entity of this type as having no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that readEntity(cursor, entity, offset) may refresh an existing
        // DownFateBean in place.
        return true;
    }
    
}

/*
 * Stores ConsumeGreenInfo objects in the CONSUME_GREEN_INFO SQLite table through greenDAO's
 * AbstractDao, which calls these methods to write, read and key the rows. Each field has one
 * ordinal in Properties. That ordinal places its column in createTable, its slot (ordinal + 1) in
 * both bindValues methods, and its cursor position (offset + ordinal) in both readEntity methods.
 * Integer fields are NOT NULL columns, and text fields may be NULL and round-trip as null.
 * Inserting an entity without an id lets SQLite choose the row id, which is then stored on the
 * entity.
 */
package com.sollator.sdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sollator.sdk.entitydao.ConsumeGreenInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONSUME_GREEN_INFO".
*/
public class ConsumeGreenInfoDao extends AbstractDao<ConsumeGreenInfo, Long> {

    /**
     * Must match the quoted table name used in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "CONSUME_GREEN_INFO";

    /**
     * Properties of entity ConsumeGreenInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key. It is the only Long property, so it can be null before the first
         * insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PrjID = new Property(1, int.class, "PrjID", false, "PRJ_ID");
        public final static Property AccID = new Property(2, int.class, "AccID", false, "ACC_ID");
        public final static Property DevID = new Property(3, int.class, "DevID", false, "DEV_ID");
        public final static Property GroupID = new Property(4, int.class, "GroupID", false, "GROUP_ID");
        /**
         * UpMoney, PerMoney and ConsumeDT are kept as text. Queries on them compare strings, not
         * numbers or dates.
         */
        public final static Property UpMoney = new Property(5, String.class, "UpMoney", false, "UP_MONEY");
        public final static Property PerMoney = new Property(6, String.class, "PerMoney", false, "PER_MONEY");
        public final static Property ConsumeDT = new Property(7, String.class, "ConsumeDT", false, "CONSUME_DT");
        public final static Property DevType = new Property(8, int.class, "devType", false, "DEV_TYPE");
        public final static Property LoginCode = new Property(9, String.class, "loginCode", false, "LOGIN_CODE");
        public final static Property PhoneSystem = new Property(10, String.class, "phoneSystem", false, "PHONE_SYSTEM");
        public final static Property Version = new Property(11, String.class, "version", false, "VERSION");
        /**
         * RealAccMoney, unlike the other amount fields, is an int stored in an INTEGER NOT NULL
         * column.
         */
        public final static Property RealAccMoney = new Property(12, int.class, "RealAccMoney", false, "REAL_ACC_MONEY");
        public final static Property XFDT = new Property(13, String.class, "XFDT", false, "XFDT");
        public final static Property ConsumeMode = new Property(14, int.class, "consumeMode", false, "CONSUME_MODE");
        public final static Property XfMode = new Property(15, int.class, "xfMode", false, "XF_MODE");
    }


    public ConsumeGreenInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Takes the session as well as the config and hands both to the base class.
     */
    public ConsumeGreenInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS, so repeated calls on the same database do not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here follows the Property ordinals 0 to 15. The INTEGER NOT NULL columns
        // match int fields and the TEXT columns match String fields.
        db.execSQL("CREATE TABLE " + constraint + "\"CONSUME_GREEN_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PRJ_ID\" INTEGER NOT NULL ," + // 1: PrjID
                "\"ACC_ID\" INTEGER NOT NULL ," + // 2: AccID
                "\"DEV_ID\" INTEGER NOT NULL ," + // 3: DevID
                "\"GROUP_ID\" INTEGER NOT NULL ," + // 4: GroupID
                "\"UP_MONEY\" TEXT," + // 5: UpMoney
                "\"PER_MONEY\" TEXT," + // 6: PerMoney
                "\"CONSUME_DT\" TEXT," + // 7: ConsumeDT
                "\"DEV_TYPE\" INTEGER NOT NULL ," + // 8: devType
                "\"LOGIN_CODE\" TEXT," + // 9: loginCode
                "\"PHONE_SYSTEM\" TEXT," + // 10: phoneSystem
                "\"VERSION\" TEXT," + // 11: version
                "\"REAL_ACC_MONEY\" INTEGER NOT NULL ," + // 12: RealAccMoney
                "\"XFDT\" TEXT," + // 13: XFDT
                "\"CONSUME_MODE\" INTEGER NOT NULL ," + // 14: consumeMode
                "\"XF_MODE\" INTEGER NOT NULL );"); // 15: xfMode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Passing false gives a plain DROP TABLE, which fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONSUME_GREEN_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConsumeGreenInfo entity) {
        // Cleared first so that slots skipped for null strings bind as NULL and do not keep a
        // value from an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unbound id is NULL, so SQLite assigns a new row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The four int fields fill slots 2 to 5, each one above its Property ordinal.
        stmt.bindLong(2, entity.getPrjID());
        stmt.bindLong(3, entity.getAccID());
        stmt.bindLong(4, entity.getDevID());
        stmt.bindLong(5, entity.getGroupID());
 
        // A String field is bound only when non-null. For example, a null UpMoney leaves slot 6 as
        // NULL.
        String UpMoney = entity.getUpMoney();
        if (UpMoney != null) {
            stmt.bindString(6, UpMoney);
        }
 
        String PerMoney = entity.getPerMoney();
        if (PerMoney != null) {
            stmt.bindString(7, PerMoney);
        }
 
        String ConsumeDT = entity.getConsumeDT();
        if (ConsumeDT != null) {
            stmt.bindString(8, ConsumeDT);
        }
        stmt.bindLong(9, entity.getDevType());
 
        String loginCode = entity.getLoginCode();
        if (loginCode != null) {
            stmt.bindString(10, loginCode);
        }
 
        String phoneSystem = entity.getPhoneSystem();
        if (phoneSystem != null) {
            stmt.bindString(11, phoneSystem);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(12, version);
        }
        // RealAccMoney has ordinal 12, so it goes to slot 13 and is read back from column offset +
        // 12.
        stmt.bindLong(13, entity.getRealAccMoney());
 
        String XFDT = entity.getXFDT();
        if (XFDT != null) {
            stmt.bindString(14, XFDT);
        }
        stmt.bindLong(15, entity.getConsumeMode());
        stmt.bindLong(16, entity.getXfMode());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ConsumeGreenInfo entity) {
        // Mirrors the DatabaseStatement version slot for slot for Android's SQLiteStatement. A
        // change to one method must be made in the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPrjID());
        stmt.bindLong(3, entity.getAccID());
        stmt.bindLong(4, entity.getDevID());
        stmt.bindLong(5, entity.getGroupID());
 
        String UpMoney = entity.getUpMoney();
        if (UpMoney != null) {
            stmt.bindString(6, UpMoney);
        }
 
        String PerMoney = entity.getPerMoney();
        if (PerMoney != null) {
            stmt.bindString(7, PerMoney);
        }
 
        String ConsumeDT = entity.getConsumeDT();
        if (ConsumeDT != null) {
            stmt.bindString(8, ConsumeDT);
        }
        stmt.bindLong(9, entity.getDevType());
 
        String loginCode = entity.getLoginCode();
        if (loginCode != null) {
            stmt.bindString(10, loginCode);
        }
 
        String phoneSystem = entity.getPhoneSystem();
        if (phoneSystem != null) {
            stmt.bindString(11, phoneSystem);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(12, version);
        }
        stmt.bindLong(13, entity.getRealAccMoney());
 
        String XFDT = entity.getXFDT();
        if (XFDT != null) {
            stmt.bindString(14, XFDT);
        }
        stmt.bindLong(15, entity.getConsumeMode());
        stmt.bindLong(16, entity.getXfMode());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the id column at offset. A NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ConsumeGreenInfo readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward. With offset 0, ConsumeDT comes from column 7. With
        // offset 16, as when another entity's 16 columns come first, it comes from column 23.
        // Nullable text is guarded by isNull, and int columns are read with getInt.
        ConsumeGreenInfo entity = new ConsumeGreenInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // PrjID
            cursor.getInt(offset + 2), // AccID
            cursor.getInt(offset + 3), // DevID
            cursor.getInt(offset + 4), // GroupID
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // UpMoney
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // PerMoney
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ConsumeDT
            cursor.getInt(offset + 8), // devType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // loginCode
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // phoneSystem
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // version
            cursor.getInt(offset + 12), // RealAccMoney
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // XFDT
            cursor.getInt(offset + 14), // consumeMode
            cursor.getInt(offset + 15) // xfMode
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ConsumeGreenInfo entity, int offset) {
        // Overwrites every field of the given object from the row, using the same column order as
        // the constructor call.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPrjID(cursor.getInt(offset + 1));
        entity.setAccID(cursor.getInt(offset + 2));
        entity.setDevID(cursor.getInt(offset + 3));
        entity.setGroupID(cursor.getInt(offset + 4));
        entity.setUpMoney(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPerMoney(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setConsumeDT(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDevType(cursor.getInt(offset + 8));
        entity.setLoginCode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPhoneSystem(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVersion(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRealAccMoney(cursor.getInt(offset + 12));
        entity.setXFDT(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setConsumeMode(cursor.getInt(offset + 14));
        entity.setXfMode(cursor.getInt(offset + 15));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ConsumeGreenInfo entity, long rowId) {
        // Stores the row id produced by the insert on the entity and returns it as the new key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ConsumeGreenInfo entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ConsumeGreenInfo entity) {
        // An id counts as present once the caller sets it or updateKeyAfterInsert fills it in.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class refresh and update existing instances in place through the
        // setters.
        return true;
    }
    
}

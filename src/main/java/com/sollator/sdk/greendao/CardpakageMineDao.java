/*
 * Maps CardpakageMine objects to rows of the CARDPAKAGE_MINE SQLite table through greenDAO's
 * AbstractDao. The Properties list fixes each field's ordinal and column name. createTable builds
 * the columns in that same order, bindValues writes fields into statement slots numbered ordinal
 * plus one, and both readEntity methods read cursor columns at offset plus ordinal. The _id column
 * is the key: when an entity has no id it is left unbound, so SQLite assigns a row id, which
 * updateKeyAfterInsert copies back onto the entity. Adding or reordering a field means changing
 * all of these places together.
 */
package com.sollator.sdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sollator.sdk.databean.CardpakageMine;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CARDPAKAGE_MINE".
*/
public class CardpakageMineDao extends AbstractDao<CardpakageMine, Long> {

    /**
     * The table name appears again, quoted, in the SQL of createTable and dropTable, and the two
     * must match.
     */
    public static final String TABLENAME = "CARDPAKAGE_MINE";

    /**
     * Properties of entity CardpakageMine.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, which sets the bind slot (ordinal + 1) and the cursor
         * column (offset + ordinal). The fourth argument marks Id as the primary key, which is
         * stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Depositxtype (column DEPOSITXTYPE, ordinal 1) and Deposittype (column DEPOSITTYPE,
         * ordinal 12) are two separate columns, so queries must pick the right one.
         */
        public final static Property Depositxtype = new Property(1, int.class, "depositxtype", false, "DEPOSITXTYPE");
        public final static Property YKTCtype = new Property(2, int.class, "YKTCtype", false, "YKTCTYPE");
        public final static Property YKTCtimes = new Property(3, String.class, "YKTCtimes", false, "YKTCTIMES");
        public final static Property MonthHadTimes = new Property(4, int.class, "MonthHadTimes", false, "MONTH_HAD_TIMES");
        public final static Property YKmoney = new Property(5, String.class, "YKmoney", false, "YKMONEY");
        public final static Property MonthTimes = new Property(6, int.class, "MonthTimes", false, "MONTH_TIMES");
        public final static Property MonthcardID = new Property(7, String.class, "monthcardID", false, "MONTHCARD_ID");
        public final static Property Monthbuyday = new Property(8, int.class, "Monthbuyday", false, "MONTHBUYDAY");
        public final static Property TelPhone = new Property(9, String.class, "TelPhone", false, "TEL_PHONE");
        public final static Property Ktyxq = new Property(10, String.class, "Ktyxq", false, "KTYXQ");
        public final static Property Accid = new Property(11, int.class, "accid", false, "ACCID");
        public final static Property Deposittype = new Property(12, int.class, "deposittype", false, "DEPOSITTYPE");
        public final static Property YKname = new Property(13, String.class, "YKname", false, "YKNAME");
        public final static Property TimeId = new Property(14, String.class, "timeId", false, "TIME_ID");
        public final static Property AreaID = new Property(15, int.class, "AreaID", false, "AREA_ID");
    }


    public CardpakageMineDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This is the same as the single-argument constructor, but it also passes the DaoSession on to
     * the base class.
     */
    public CardpakageMineDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a table that already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // int fields get INTEGER NOT NULL columns because a primitive cannot hold null. String
        // fields get plain TEXT columns that may be NULL. Declaring _id as INTEGER PRIMARY KEY
        // makes it SQLite's row id.
        db.execSQL("CREATE TABLE " + constraint + "\"CARDPAKAGE_MINE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DEPOSITXTYPE\" INTEGER NOT NULL ," + // 1: depositxtype
                "\"YKTCTYPE\" INTEGER NOT NULL ," + // 2: YKTCtype
                "\"YKTCTIMES\" TEXT," + // 3: YKTCtimes
                "\"MONTH_HAD_TIMES\" INTEGER NOT NULL ," + // 4: MonthHadTimes
                "\"YKMONEY\" TEXT," + // 5: YKmoney
                "\"MONTH_TIMES\" INTEGER NOT NULL ," + // 6: MonthTimes
                "\"MONTHCARD_ID\" TEXT," + // 7: monthcardID
                "\"MONTHBUYDAY\" INTEGER NOT NULL ," + // 8: Monthbuyday
                "\"TEL_PHONE\" TEXT," + // 9: TelPhone
                "\"KTYXQ\" TEXT," + // 10: Ktyxq
                "\"ACCID\" INTEGER NOT NULL ," + // 11: accid
                "\"DEPOSITTYPE\" INTEGER NOT NULL ," + // 12: deposittype
                "\"YKNAME\" TEXT," + // 13: YKname
                "\"TIME_ID\" TEXT," + // 14: timeId
                "\"AREA_ID\" INTEGER NOT NULL );"); // 15: AreaID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CARDPAKAGE_MINE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CardpakageMine entity) {
        // Clearing first is needed because null fields below are skipped rather than bound.
        // Without it, a reused statement would keep the previous entity's value in those slots
        // instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 unbound, so on insert SQLite picks the next free row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive int getters are bound as longs without a null check, which matches the NOT
        // NULL columns.
        stmt.bindLong(2, entity.getDepositxtype());
        stmt.bindLong(3, entity.getYKTCtype());
 
        // A null YKTCtimes leaves slot 4 empty, so YKTCTIMES is stored as NULL, and readEntity
        // later gives back null for it, not an empty string.
        String YKTCtimes = entity.getYKTCtimes();
        if (YKTCtimes != null) {
            stmt.bindString(4, YKTCtimes);
        }
        stmt.bindLong(5, entity.getMonthHadTimes());
 
        String YKmoney = entity.getYKmoney();
        if (YKmoney != null) {
            stmt.bindString(6, YKmoney);
        }
        stmt.bindLong(7, entity.getMonthTimes());
 
        String monthcardID = entity.getMonthcardID();
        if (monthcardID != null) {
            stmt.bindString(8, monthcardID);
        }
        stmt.bindLong(9, entity.getMonthbuyday());
 
        String TelPhone = entity.getTelPhone();
        if (TelPhone != null) {
            stmt.bindString(10, TelPhone);
        }
 
        String Ktyxq = entity.getKtyxq();
        if (Ktyxq != null) {
            stmt.bindString(11, Ktyxq);
        }
        stmt.bindLong(12, entity.getAccid());
        stmt.bindLong(13, entity.getDeposittype());
 
        String YKname = entity.getYKname();
        if (YKname != null) {
            stmt.bindString(14, YKname);
        }
 
        String timeId = entity.getTimeId();
        if (timeId != null) {
            stmt.bindString(15, timeId);
        }
        stmt.bindLong(16, entity.getAreaID());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CardpakageMine entity) {
        // Binds exactly as the DatabaseStatement version does, but for a plain Android
        // SQLiteStatement. The slot order in the two methods must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDepositxtype());
        stmt.bindLong(3, entity.getYKTCtype());
 
        String YKTCtimes = entity.getYKTCtimes();
        if (YKTCtimes != null) {
            stmt.bindString(4, YKTCtimes);
        }
        stmt.bindLong(5, entity.getMonthHadTimes());
 
        String YKmoney = entity.getYKmoney();
        if (YKmoney != null) {
            stmt.bindString(6, YKmoney);
        }
        stmt.bindLong(7, entity.getMonthTimes());
 
        String monthcardID = entity.getMonthcardID();
        if (monthcardID != null) {
            stmt.bindString(8, monthcardID);
        }
        stmt.bindLong(9, entity.getMonthbuyday());
 
        String TelPhone = entity.getTelPhone();
        if (TelPhone != null) {
            stmt.bindString(10, TelPhone);
        }
 
        String Ktyxq = entity.getKtyxq();
        if (Ktyxq != null) {
            stmt.bindString(11, Ktyxq);
        }
        stmt.bindLong(12, entity.getAccid());
        stmt.bindLong(13, entity.getDeposittype());
 
        String YKname = entity.getYKname();
        if (YKname != null) {
            stmt.bindString(14, YKname);
        }
 
        String timeId = entity.getTimeId();
        if (timeId != null) {
            stmt.bindString(15, timeId);
        }
        stmt.bindLong(16, entity.getAreaID());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key, which is the first of this entity's columns starting at offset, and
        // returns null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CardpakageMine readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row. At offset 0, YKTCtimes is
        // column 3. If 16 columns of another entity came first, it would be column 19. TEXT
        // columns are checked with isNull so they can yield null, while int columns use getInt
        // directly.
        CardpakageMine entity = new CardpakageMine(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // depositxtype
            cursor.getInt(offset + 2), // YKTCtype
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // YKTCtimes
            cursor.getInt(offset + 4), // MonthHadTimes
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // YKmoney
            cursor.getInt(offset + 6), // MonthTimes
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // monthcardID
            cursor.getInt(offset + 8), // Monthbuyday
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // TelPhone
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Ktyxq
            cursor.getInt(offset + 11), // accid
            cursor.getInt(offset + 12), // deposittype
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // YKname
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // timeId
            cursor.getInt(offset + 15) // AreaID
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CardpakageMine entity, int offset) {
        // Refills an existing object in place, reading columns in the same order as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDepositxtype(cursor.getInt(offset + 1));
        entity.setYKTCtype(cursor.getInt(offset + 2));
        entity.setYKTCtimes(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMonthHadTimes(cursor.getInt(offset + 4));
        entity.setYKmoney(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMonthTimes(cursor.getInt(offset + 6));
        entity.setMonthcardID(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMonthbuyday(cursor.getInt(offset + 8));
        entity.setTelPhone(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setKtyxq(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAccid(cursor.getInt(offset + 11));
        entity.setDeposittype(cursor.getInt(offset + 12));
        entity.setYKname(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTimeId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAreaID(cursor.getInt(offset + 15));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CardpakageMine entity, long rowId) {
        // Writes the row id returned by the insert back onto the entity, so later updates and
        // deletes address the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CardpakageMine entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CardpakageMine entity) {
        // True only after an id has been set, either by the caller or by updateKeyAfterInsert
        // following an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that existing entity instances may be changed in
        // place, which setId and the three-argument readEntity rely on.
        return true;
    }
    
}

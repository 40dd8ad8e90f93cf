/*
 * Maps WashingModelInfo objects to rows of WASHING_MODEL_INFO for greenDAO's AbstractDao.
 * bindValues fills insert and update statements, the readEntity methods build or refresh objects
 * from a cursor, and the key methods manage the Long _id. Each property's ordinal n fixes its
 * column position, its bind index n + 1 and its cursor position offset + n. typeId is the only NOT
 * NULL value column; the seven strings may be null. ELE_MODEL_BEAN holds similar fields, but
 * unlike it this table has no click tag column, and its columns come in a different order.
 */
package com.sollator.sdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sollator.sdk.databean.WashingModelInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "WASHING_MODEL_INFO".
*/
public class WashingModelInfoDao extends AbstractDao<WashingModelInfo, Long> {

    public static final String TABLENAME = "WASHING_MODEL_INFO";

    /**
     * Properties of entity WashingModelInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Descname is last here, at ordinal 8, so it binds at index 9 and is read from offset + 8.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TypeId = new Property(1, int.class, "typeId", false, "TYPE_ID");
        public final static Property ProjectId = new Property(2, String.class, "projectId", false, "PROJECT_ID");
        public final static Property SmallTypeId = new Property(3, String.class, "smallTypeId", false, "SMALL_TYPE_ID");
        public final static Property TypeName = new Property(4, String.class, "typeName", false, "TYPE_NAME");
        public final static Property Money = new Property(5, String.class, "money", false, "MONEY");
        public final static Property Times = new Property(6, String.class, "times", false, "TIMES");
        public final static Property TypeValue = new Property(7, String.class, "typeValue", false, "TYPE_VALUE");
        public final static Property Descname = new Property(8, String.class, "descname", false, "DESCNAME");
    }


    public WashingModelInfoDao(DaoConfig config) {
        super(config);
    }
    
    public WashingModelInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise creating over an
        // existing table fails.
        db.execSQL("CREATE TABLE " + constraint + "\"WASHING_MODEL_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TYPE_ID\" INTEGER NOT NULL ," + // 1: typeId
                "\"PROJECT_ID\" TEXT," + // 2: projectId
                "\"SMALL_TYPE_ID\" TEXT," + // 3: smallTypeId
                "\"TYPE_NAME\" TEXT," + // 4: typeName
                "\"MONEY\" TEXT," + // 5: money
                "\"TIMES\" TEXT," + // 6: times
                "\"TYPE_VALUE\" TEXT," + // 7: typeValue
                "\"DESCNAME\" TEXT);"); // 8: descname
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping an absent table does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WASHING_MODEL_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WashingModelInfo entity) {
        // SQLite keeps old bindings on a reused statement, so clearing them makes each skipped
        // null string bind as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving a null id unbound lets SQLite pick the rowid, since _id is INTEGER PRIMARY KEY.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // typeId is a primitive int, always bound to its NOT NULL column.
        stmt.bindLong(2, entity.getTypeId());
 
        String projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindString(3, projectId);
        }
 
        String smallTypeId = entity.getSmallTypeId();
        if (smallTypeId != null) {
            stmt.bindString(4, smallTypeId);
        }
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(5, typeName);
        }
 
        String money = entity.getMoney();
        if (money != null) {
            stmt.bindString(6, money);
        }
 
        String times = entity.getTimes();
        if (times != null) {
            stmt.bindString(7, times);
        }
 
        String typeValue = entity.getTypeValue();
        if (typeValue != null) {
            stmt.bindString(8, typeValue);
        }
 
        String descname = entity.getDescname();
        if (descname != null) {
            // The last bind index is 9 for nine columns, one more than the ordinal of Descname.
            stmt.bindString(9, descname);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for raw SQLiteStatement; keep both in sync
     * when columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WashingModelInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTypeId());
 
        String projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindString(3, projectId);
        }
 
        String smallTypeId = entity.getSmallTypeId();
        if (smallTypeId != null) {
            stmt.bindString(4, smallTypeId);
        }
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(5, typeName);
        }
 
        String money = entity.getMoney();
        if (money != null) {
            stmt.bindString(6, money);
        }
 
        String times = entity.getTimes();
        if (times != null) {
            stmt.bindString(7, times);
        }
 
        String typeValue = entity.getTypeValue();
        if (typeValue != null) {
            stmt.bindString(8, typeValue);
        }
 
        String descname = entity.getDescname();
        if (descname != null) {
            stmt.bindString(9, descname);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // This entity's columns begin at offset, so the key is read at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WashingModelInfo readEntity(Cursor cursor, int offset) {
        // Argument order must follow the WashingModelInfo constructor and the columns. Each
        // nullable column is checked with isNull so that NULL becomes Java null.
        WashingModelInfo entity = new WashingModelInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // typeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // projectId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // smallTypeId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // typeName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // money
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // times
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // typeValue
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // descname
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WashingModelInfo entity, int offset) {
        // Overwrites every field of an existing object from the row, using the same offsets.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // typeId is read without an isNull check because its column is NOT NULL.
        entity.setTypeId(cursor.getInt(offset + 1));
        entity.setProjectId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSmallTypeId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTypeName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMoney(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTimes(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTypeValue(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDescname(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WashingModelInfo entity, long rowId) {
        // Stores the rowid SQLite assigned, so the entity now has a key for a later update or
        // delete.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WashingModelInfo entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WashingModelInfo entity) {
        // True only after an id is set by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

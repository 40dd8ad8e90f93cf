/*
 * Maps EleModelBean objects to rows of the ELE_MODEL_BEAN table for greenDAO's AbstractDao, which
 * calls these hooks during inserts, updates, loads and refreshes. Column order is the one contract
 * that ties everything together: a property's ordinal n is its CREATE TABLE position, its bind
 * index n + 1 and its cursor column offset + n. bindValues writes an entity into a prepared
 * statement, the readEntity methods build or refresh one from a cursor, and the key methods expose
 * the Long _id that SQLite assigns on insert.
 */
package com.sollator.sdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sollator.sdk.databean.EleModelBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ELE_MODEL_BEAN".
*/
public class EleModelBeanDao extends AbstractDao<EleModelBean, Long> {

    /**
     * Table name that matches the quoted name used in createTable and dropTable; changing one
     * means changing all three.
     */
    public static final String TABLENAME = "ELE_MODEL_BEAN";

    /**
     * Properties of entity EleModelBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must match column positions. For example, Money has ordinal 2, so it is bound
         * at index 3 and read from offset + 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Descname = new Property(1, String.class, "descname", false, "DESCNAME");
        public final static Property Money = new Property(2, String.class, "money", false, "MONEY");
        public final static Property ProjectId = new Property(3, String.class, "projectId", false, "PROJECT_ID");
        public final static Property SmallTypeId = new Property(4, String.class, "smallTypeId", false, "SMALL_TYPE_ID");
        public final static Property Times = new Property(5, String.class, "times", false, "TIMES");
        /**
         * TypeId and ClickTag use the primitive int type, so their columns are NOT NULL and always
         * bound, unlike the nullable String columns.
         */
        public final static Property TypeId = new Property(6, int.class, "typeId", false, "TYPE_ID");
        public final static Property TypeName = new Property(7, String.class, "typeName", false, "TYPE_NAME");
        public final static Property TypeValue = new Property(8, String.class, "typeValue", false, "TYPE_VALUE");
        public final static Property ClickTag = new Property(9, int.class, "clickTag", false, "CLICK_TAG");
    }


    public EleModelBeanDao(DaoConfig config) {
        super(config);
    }
    
    public EleModelBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite makes it the rowid and assigns a value when an
        // insert leaves it unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"ELE_MODEL_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DESCNAME\" TEXT," + // 1: descname
                "\"MONEY\" TEXT," + // 2: money
                "\"PROJECT_ID\" TEXT," + // 3: projectId
                "\"SMALL_TYPE_ID\" TEXT," + // 4: smallTypeId
                "\"TIMES\" TEXT," + // 5: times
                "\"TYPE_ID\" INTEGER NOT NULL ," + // 6: typeId
                "\"TYPE_NAME\" TEXT," + // 7: typeName
                "\"TYPE_VALUE\" TEXT," + // 8: typeValue
                "\"CLICK_TAG\" INTEGER NOT NULL );"); // 9: clickTag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ELE_MODEL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EleModelBean entity) {
        // A statement may be reused for several entities, and SQLite keeps earlier bindings.
        // Clearing first makes every skipped null field go in as NULL rather than as the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so an insert gets a new rowid, while a set id targets that
        // exact row.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String descname = entity.getDescname();
        if (descname != null) {
            stmt.bindString(2, descname);
        }
 
        String money = entity.getMoney();
        if (money != null) {
            stmt.bindString(3, money);
        }
 
        String projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindString(4, projectId);
        }
 
        String smallTypeId = entity.getSmallTypeId();
        if (smallTypeId != null) {
            stmt.bindString(5, smallTypeId);
        }
 
        String times = entity.getTimes();
        if (times != null) {
            stmt.bindString(6, times);
        }
        // typeId is a primitive and always bound, matching its NOT NULL column.
        stmt.bindLong(7, entity.getTypeId());
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(8, typeName);
        }
 
        String typeValue = entity.getTypeValue();
        if (typeValue != null) {
            stmt.bindString(9, typeValue);
        }
        // Index 10 is the last of the ten columns, because bind indexes are one-based while
        // property ordinals start at 0.
        stmt.bindLong(10, entity.getClickTag());
    }

    /**
     * Same binding as the DatabaseStatement overload, for the raw SQLiteStatement path. The two
     * must stay identical, or rows will differ depending on which path wrote them.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EleModelBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String descname = entity.getDescname();
        if (descname != null) {
            stmt.bindString(2, descname);
        }
 
        String money = entity.getMoney();
        if (money != null) {
            stmt.bindString(3, money);
        }
 
        String projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindString(4, projectId);
        }
 
        String smallTypeId = entity.getSmallTypeId();
        if (smallTypeId != null) {
            stmt.bindString(5, smallTypeId);
        }
 
        String times = entity.getTimes();
        if (times != null) {
            stmt.bindString(6, times);
        }
        stmt.bindLong(7, entity.getTypeId());
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(8, typeName);
        }
 
        String typeValue = entity.getTypeValue();
        if (typeValue != null) {
            stmt.bindString(9, typeValue);
        }
        stmt.bindLong(10, entity.getClickTag());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets this entity's columns start partway through a cursor row, as when other
        // columns come before them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EleModelBean readEntity(Cursor cursor, int offset) {
        // Argument order must follow EleModelBean's constructor and the column order. Nullable
        // columns are checked with isNull first so a NULL becomes Java null, and the int columns
        // are read directly since they are NOT NULL.
        EleModelBean entity = new EleModelBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // descname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // money
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // projectId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // smallTypeId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // times
            cursor.getInt(offset + 6), // typeId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // typeName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // typeValue
            cursor.getInt(offset + 9) // clickTag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EleModelBean entity, int offset) {
        // Refreshes an existing object in place, using the same offsets as the constructing
        // readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDescname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMoney(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProjectId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSmallTypeId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTimes(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTypeId(cursor.getInt(offset + 6));
        entity.setTypeName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTypeValue(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setClickTag(cursor.getInt(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EleModelBean entity, long rowId) {
        // After an insert, stores the rowid SQLite chose back on the entity so that later updates
        // and deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EleModelBean entity) {
        // A null entity gives a null key here rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EleModelBean entity) {
        // True only once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

/*
 * Maps DryerModelBean objects to and from rows of the DRYER_MODEL_BEAN table through greenDAO's
 * AbstractDao. createTable and dropTable manage the table. The two bindValues overloads write
 * typeId and seven nullable strings into statement parameters 1 to 8, and readEntity reads columns
 * offset+0 to offset+7 back into a bean. There is no key and no index (key type Void), so key
 * hooks return null or false and the schema allows duplicate rows.
 */
package com.sollator.sdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sollator.sdk.databean.DryerModelBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DRYER_MODEL_BEAN".
*/
public class DryerModelBeanDao extends AbstractDao<DryerModelBean, Void> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "DRYER_MODEL_BEAN";

    /**
     * Properties of entity DryerModelBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 7 fix the column order: readEntity reads offset+ordinal, and bindValues
         * writes parameter ordinal+1.
         */
        public final static Property TypeId = new Property(0, int.class, "typeId", false, "TYPE_ID");
        public final static Property ProjectId = new Property(1, String.class, "projectId", false, "PROJECT_ID");
        /**
         * Unlike the int smallTypeId in DownFateBeanDao, this smallTypeId is a nullable String
         * stored as TEXT.
         */
        public final static Property SmallTypeId = new Property(2, String.class, "smallTypeId", false, "SMALL_TYPE_ID");
        public final static Property Money = new Property(3, String.class, "money", false, "MONEY");
        public final static Property Times = new Property(4, String.class, "times", false, "TIMES");
        public final static Property TypeName = new Property(5, String.class, "typeName", false, "TYPE_NAME");
        public final static Property TypeValue = new Property(6, String.class, "typeValue", false, "TYPE_VALUE");
        public final static Property Descname = new Property(7, String.class, "descname", false, "DESCNAME");
    }


    /**
     * Builds the DAO without a session.
     */
    public DryerModelBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO attached to its DaoSession.
     */
    public DryerModelBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only TYPE_ID is NOT NULL. No unique index is created, so rows with equal values can
        // coexist.
        db.execSQL("CREATE TABLE " + constraint + "\"DRYER_MODEL_BEAN\" (" +
                "\"TYPE_ID\" INTEGER NOT NULL ," + // 0: typeId
                "\"PROJECT_ID\" TEXT," + // 1: projectId
                "\"SMALL_TYPE_ID\" TEXT," + // 2: smallTypeId
                "\"MONEY\" TEXT," + // 3: money
                "\"TIMES\" TEXT," + // 4: times
                "\"TYPE_NAME\" TEXT," + // 5: typeName
                "\"TYPE_VALUE\" TEXT," + // 6: typeValue
                "\"DESCNAME\" TEXT);"); // 7: descname
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, this throws if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRYER_MODEL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DryerModelBean entity) {
        // Clearing first ensures that a null string skipped below binds as SQL NULL instead of a
        // value left over from the last entity.
        stmt.clearBindings();
        // typeId has ordinal 0 and goes to parameter 1. It is a primitive int, so it is always
        // bound.
        stmt.bindLong(1, entity.getTypeId());
 
        String projectId = entity.getProjectId();
        // A null projectId is left unbound and stored as NULL.
        if (projectId != null) {
            stmt.bindString(2, projectId);
        }
 
        String smallTypeId = entity.getSmallTypeId();
        if (smallTypeId != null) {
            stmt.bindString(3, smallTypeId);
        }
 
        String money = entity.getMoney();
        if (money != null) {
            stmt.bindString(4, money);
        }
 
        String times = entity.getTimes();
        if (times != null) {
            stmt.bindString(5, times);
        }
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(6, typeName);
        }
 
        String typeValue = entity.getTypeValue();
        if (typeValue != null) {
            stmt.bindString(7, typeValue);
        }
 
        String descname = entity.getDescname();
        if (descname != null) {
            stmt.bindString(8, descname);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DryerModelBean entity) {
        // Mirrors the DatabaseStatement overload for raw Android statements. Keep the parameter
        // order identical in both.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTypeId());
 
        String projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindString(2, projectId);
        }
 
        String smallTypeId = entity.getSmallTypeId();
        if (smallTypeId != null) {
            stmt.bindString(3, smallTypeId);
        }
 
        String money = entity.getMoney();
        if (money != null) {
            stmt.bindString(4, money);
        }
 
        String times = entity.getTimes();
        if (times != null) {
            stmt.bindString(5, times);
        }
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(6, typeName);
        }
 
        String typeValue = entity.getTypeValue();
        if (typeValue != null) {
            stmt.bindString(7, typeValue);
        }
 
        String descname = entity.getDescname();
        if (descname != null) {
            stmt.bindString(8, descname);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read.
        return null;    }

    @Override
    public DryerModelBean readEntity(Cursor cursor, int offset) {
        // With offset 2, for example, typeId comes from column 2 and descname from column 9. NULL
        // TEXT columns become null fields.
        DryerModelBean entity = new DryerModelBean(
            cursor.getInt(offset + 0), // typeId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // projectId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // smallTypeId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // money
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // times
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // typeName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // typeValue
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // descname
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DryerModelBean entity, int offset) {
        // Overwrites all eight fields of an existing bean, nulls included.
        entity.setTypeId(cursor.getInt(offset + 0));
        entity.setProjectId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSmallTypeId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMoney(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTimes(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTypeName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTypeValue(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDescname(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /**
     * The insert rowId is discarded because there is no key field to assign.
     */
    @Override
    protected final Void updateKeyAfterInsert(DryerModelBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(DryerModelBean entity) {
        // This entity never yields a key.
        return null;
    }

    @Override
    public boolean hasKey(DryerModelBean entity) {
        // Every DryerModelBean counts as keyless.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows readEntity(cursor, entity, offset) to refresh an existing bean in place.
        return true;
    }
    
}

/*
 * Maps DeviceInfo objects to rows of the SQLite table DEVICE_INFO through greenDAO's AbstractDao,
 * keyed by a nullable Long id. The Properties list, the CREATE TABLE statement, both bindValues
 * methods and both readEntity methods share one fixed column order. Property ordinal n is table
 * column n, bind parameter n+1 when writing, and cursor column offset+n when reading. createTable
 * must run before any reads or writes, and it also builds a unique index on DEV_MAC. After an
 * insert, the row id that SQLite assigns is copied back into the entity as its key.
 */
package com.sollator.sdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sollator.sdk.databean.DeviceInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEVICE_INFO".
*/
public class DeviceInfoDao extends AbstractDao<DeviceInfo, Long> {

    /**
     * Must match the quoted table name written into the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "DEVICE_INFO";

    /**
     * Properties of entity DeviceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, property name, primary-key flag and column name.
         * The ordinal must equal the column's position in createTable and the offset used in
         * readEntity. Id is the only property flagged as primary key, and it maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DevDescript = new Property(1, String.class, "DevDescript", false, "DEV_DESCRIPT");
        /**
         * DevID is a primitive int, so its column is INTEGER NOT NULL and bindValues always binds
         * it rather than skipping it when empty.
         */
        public final static Property DevID = new Property(2, int.class, "DevID", false, "DEV_ID");
        public final static Property DevName = new Property(3, String.class, "DevName", false, "DEV_NAME");
        public final static Property DevStatusID = new Property(4, int.class, "DevStatusID", false, "DEV_STATUS_ID");
        public final static Property DevTypeID = new Property(5, int.class, "DevTypeID", false, "DEV_TYPE_ID");
        public final static Property DevTypeName = new Property(6, String.class, "DevTypeName", false, "DEV_TYPE_NAME");
        public final static Property DsbName = new Property(7, String.class, "DsbName", false, "DSB_NAME");
        public final static Property Dsbtypeid = new Property(8, int.class, "Dsbtypeid", false, "DSBTYPEID");
        public final static Property FJID = new Property(9, int.class, "FJID", false, "FJID");
        public final static Property FJName = new Property(10, String.class, "FJName", false, "FJNAME");
        public final static Property IsUse = new Property(11, int.class, "IsUse", false, "IS_USE");
        public final static Property LCID = new Property(12, int.class, "LCID", false, "LCID");
        public final static Property LCName = new Property(13, String.class, "LCName", false, "LCNAME");
        public final static Property LDID = new Property(14, int.class, "LDID", false, "LDID");
        public final static Property LDName = new Property(15, String.class, "LDName", false, "LDNAME");
        public final static Property PrjID = new Property(16, int.class, "PrjID", false, "PRJ_ID");
        public final static Property PrjName = new Property(17, String.class, "PrjName", false, "PRJ_NAME");
        public final static Property QUID = new Property(18, int.class, "QUID", false, "QUID");
        public final static Property QUName = new Property(19, String.class, "QUName", false, "QUNAME");
        public final static Property ConfuseSecret = new Property(20, String.class, "confuseSecret", false, "CONFUSE_SECRET");
        public final static Property DevMac = new Property(21, String.class, "devMac", false, "DEV_MAC");
        public final static Property DevTypeStatus = new Property(22, int.class, "devTypeStatus", false, "DEV_TYPE_STATUS");
        public final static Property IsAliPayDevice = new Property(23, int.class, "isAliPayDevice", false, "IS_ALI_PAY_DEVICE");
        public final static Property IsOnline = new Property(24, int.class, "isOnline", false, "IS_ONLINE");
        public final static Property SnCode = new Property(25, String.class, "snCode", false, "SN_CODE");
        public final static Property IsNewDryer = new Property(26, int.class, "isNewDryer", false, "IS_NEW_DRYER");
        public final static Property KeyType = new Property(27, int.class, "keyType", false, "KEY_TYPE");
        public final static Property KeyNo = new Property(28, String.class, "keyNo", false, "KEY_NO");
        /**
         * The only boolean property; it is stored in an INTEGER column as 1 or 0.
         */
        public final static Property IsBle = new Property(29, boolean.class, "isBle", false, "IS_BLE");
        /**
         * The last ordinal is 30, so this is bind parameter 31 and cursor column offset+30. A new
         * property would take ordinal 31 and need matching changes in createTable, both bindValues
         * and both readEntity methods.
         */
        public final static Property RealMac = new Property(30, String.class, "realMac", false, "REAL_MAC");
    }


    public DeviceInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also receives the DaoSession, which it passes on to AbstractDao.
     */
    public DeviceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to both the table and the index. With ifNotExists true, a
        // repeated call therefore skips both instead of failing on whichever already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Int and boolean columns are NOT NULL because their Java fields cannot hold null, while
        // String columns and "_id" accept NULL. "_id" INTEGER PRIMARY KEY makes it SQLite's rowid,
        // so inserting NULL there lets SQLite pick the next id. The unique index that follows
        // rejects a second row with the same non-null DEV_MAC, though SQLite does not treat
        // several NULL DEV_MAC values as duplicates.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DEV_DESCRIPT\" TEXT," + // 1: DevDescript
                "\"DEV_ID\" INTEGER NOT NULL ," + // 2: DevID
                "\"DEV_NAME\" TEXT," + // 3: DevName
                "\"DEV_STATUS_ID\" INTEGER NOT NULL ," + // 4: DevStatusID
                "\"DEV_TYPE_ID\" INTEGER NOT NULL ," + // 5: DevTypeID
                "\"DEV_TYPE_NAME\" TEXT," + // 6: DevTypeName
                "\"DSB_NAME\" TEXT," + // 7: DsbName
                "\"DSBTYPEID\" INTEGER NOT NULL ," + // 8: Dsbtypeid
                "\"FJID\" INTEGER NOT NULL ," + // 9: FJID
                "\"FJNAME\" TEXT," + // 10: FJName
                "\"IS_USE\" INTEGER NOT NULL ," + // 11: IsUse
                "\"LCID\" INTEGER NOT NULL ," + // 12: LCID
                "\"LCNAME\" TEXT," + // 13: LCName
                "\"LDID\" INTEGER NOT NULL ," + // 14: LDID
                "\"LDNAME\" TEXT," + // 15: LDName
                "\"PRJ_ID\" INTEGER NOT NULL ," + // 16: PrjID
                "\"PRJ_NAME\" TEXT," + // 17: PrjName
                "\"QUID\" INTEGER NOT NULL ," + // 18: QUID
                "\"QUNAME\" TEXT," + // 19: QUName
                "\"CONFUSE_SECRET\" TEXT," + // 20: confuseSecret
                "\"DEV_MAC\" TEXT," + // 21: devMac
                "\"DEV_TYPE_STATUS\" INTEGER NOT NULL ," + // 22: devTypeStatus
                "\"IS_ALI_PAY_DEVICE\" INTEGER NOT NULL ," + // 23: isAliPayDevice
                "\"IS_ONLINE\" INTEGER NOT NULL ," + // 24: isOnline
                "\"SN_CODE\" TEXT," + // 25: snCode
                "\"IS_NEW_DRYER\" INTEGER NOT NULL ," + // 26: isNewDryer
                "\"KEY_TYPE\" INTEGER NOT NULL ," + // 27: keyType
                "\"KEY_NO\" TEXT," + // 28: keyNo
                "\"IS_BLE\" INTEGER NOT NULL ," + // 29: isBle
                "\"REAL_MAC\" TEXT);"); // 30: realMac
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DEVICE_INFO_DEV_MAC" +
                " ON \"DEVICE_INFO\"" +
                " (\"DEV_MAC\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw. SQLite
        // removes the DEV_MAC index together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Writes the entity's 31 values into stmt as parameters 1 to 31, in Property order. The
     * DatabaseStatement overload below does the same, and both must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceInfo entity) {
        // Statements are reused across entities, and null fields are skipped rather than bound.
        // Clearing first ensures a skipped parameter becomes NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        // An unset id stays unbound (NULL), so on insert SQLite assigns the key, which
        // updateKeyAfterInsert then stores on the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null String is left unbound and so stored as NULL. readEntity turns that back into
        // null through its isNull check on the same column.
        String DevDescript = entity.getDevDescript();
        if (DevDescript != null) {
            stmt.bindString(2, DevDescript);
        }
        // Worked example: DevID 7 is bound as parameter 3 (ordinal 2 plus one) and is read back by
        // readEntity from cursor column offset+2.
        stmt.bindLong(3, entity.getDevID());
 
        String DevName = entity.getDevName();
        if (DevName != null) {
            stmt.bindString(4, DevName);
        }
        stmt.bindLong(5, entity.getDevStatusID());
        stmt.bindLong(6, entity.getDevTypeID());
 
        String DevTypeName = entity.getDevTypeName();
        if (DevTypeName != null) {
            stmt.bindString(7, DevTypeName);
        }
 
        String DsbName = entity.getDsbName();
        if (DsbName != null) {
            stmt.bindString(8, DsbName);
        }
        stmt.bindLong(9, entity.getDsbtypeid());
        stmt.bindLong(10, entity.getFJID());
 
        String FJName = entity.getFJName();
        if (FJName != null) {
            stmt.bindString(11, FJName);
        }
        stmt.bindLong(12, entity.getIsUse());
        stmt.bindLong(13, entity.getLCID());
 
        String LCName = entity.getLCName();
        if (LCName != null) {
            stmt.bindString(14, LCName);
        }
        stmt.bindLong(15, entity.getLDID());
 
        String LDName = entity.getLDName();
        if (LDName != null) {
            stmt.bindString(16, LDName);
        }
        stmt.bindLong(17, entity.getPrjID());
 
        String PrjName = entity.getPrjName();
        if (PrjName != null) {
            stmt.bindString(18, PrjName);
        }
        stmt.bindLong(19, entity.getQUID());
 
        String QUName = entity.getQUName();
        if (QUName != null) {
            stmt.bindString(20, QUName);
        }
 
        String confuseSecret = entity.getConfuseSecret();
        if (confuseSecret != null) {
            stmt.bindString(21, confuseSecret);
        }
 
        String devMac = entity.getDevMac();
        // A devMac already stored in another row makes this insert or update fail on the unique
        // index.
        if (devMac != null) {
            stmt.bindString(22, devMac);
        }
        stmt.bindLong(23, entity.getDevTypeStatus());
        stmt.bindLong(24, entity.getIsAliPayDevice());
        stmt.bindLong(25, entity.getIsOnline());
 
        String snCode = entity.getSnCode();
        if (snCode != null) {
            stmt.bindString(26, snCode);
        }
        stmt.bindLong(27, entity.getIsNewDryer());
        stmt.bindLong(28, entity.getKeyType());
 
        String keyNo = entity.getKeyNo();
        if (keyNo != null) {
            stmt.bindString(29, keyNo);
        }
        // The boolean becomes 1 or 0; readEntity reverses this with getShort != 0.
        stmt.bindLong(30, entity.getIsBle() ? 1L: 0L);
 
        String realMac = entity.getRealMac();
        if (realMac != null) {
            stmt.bindString(31, realMac);
        }
    }

    /**
     * Same binding as the SQLiteStatement overload, but through greenDAO's Database abstraction.
     * Parameter positions and null handling must stay identical between the two.
     */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, DeviceInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String DevDescript = entity.getDevDescript();
        if (DevDescript != null) {
            stmt.bindString(2, DevDescript);
        }
        stmt.bindLong(3, entity.getDevID());
 
        String DevName = entity.getDevName();
        if (DevName != null) {
            stmt.bindString(4, DevName);
        }
        stmt.bindLong(5, entity.getDevStatusID());
        stmt.bindLong(6, entity.getDevTypeID());
 
        String DevTypeName = entity.getDevTypeName();
        if (DevTypeName != null) {
            stmt.bindString(7, DevTypeName);
        }
 
        String DsbName = entity.getDsbName();
        if (DsbName != null) {
            stmt.bindString(8, DsbName);
        }
        stmt.bindLong(9, entity.getDsbtypeid());
        stmt.bindLong(10, entity.getFJID());
 
        String FJName = entity.getFJName();
        if (FJName != null) {
            stmt.bindString(11, FJName);
        }
        stmt.bindLong(12, entity.getIsUse());
        stmt.bindLong(13, entity.getLCID());
 
        String LCName = entity.getLCName();
        if (LCName != null) {
            stmt.bindString(14, LCName);
        }
        stmt.bindLong(15, entity.getLDID());
 
        String LDName = entity.getLDName();
        if (LDName != null) {
            stmt.bindString(16, LDName);
        }
        stmt.bindLong(17, entity.getPrjID());
 
        String PrjName = entity.getPrjName();
        if (PrjName != null) {
            stmt.bindString(18, PrjName);
        }
        stmt.bindLong(19, entity.getQUID());
 
        String QUName = entity.getQUName();
        if (QUName != null) {
            stmt.bindString(20, QUName);
        }
 
        String confuseSecret = entity.getConfuseSecret();
        if (confuseSecret != null) {
            stmt.bindString(21, confuseSecret);
        }
 
        String devMac = entity.getDevMac();
        if (devMac != null) {
            stmt.bindString(22, devMac);
        }
        stmt.bindLong(23, entity.getDevTypeStatus());
        stmt.bindLong(24, entity.getIsAliPayDevice());
        stmt.bindLong(25, entity.getIsOnline());
 
        String snCode = entity.getSnCode();
        if (snCode != null) {
            stmt.bindString(26, snCode);
        }
        stmt.bindLong(27, entity.getIsNewDryer());
        stmt.bindLong(28, entity.getKeyType());
 
        String keyNo = entity.getKeyNo();
        if (keyNo != null) {
            stmt.bindString(29, keyNo);
        }
        stmt.bindLong(30, entity.getIsBle() ? 1L: 0L);
 
        String realMac = entity.getRealMac();
        if (realMac != null) {
            stmt.bindString(31, realMac);
        }
    }

    /**
     * Returning true lets AbstractDao issue UPDATE statements for DeviceInfo rows, with the
     * entity's id selecting the row.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at column offset+0, the same position readEntity uses for id; a NULL value
        // yields null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DeviceInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row whose columns start at offset. offset is non-zero when
        // the cursor holds other columns before these. Strings are null-checked, but int columns
        // are read directly, which relies on their NOT NULL constraint. Arguments are positional,
        // so their order must match DeviceInfo's constructor parameters.
        DeviceInfo entity = new DeviceInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // DevDescript
            cursor.getInt(offset + 2), // DevID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // DevName
            cursor.getInt(offset + 4), // DevStatusID
            cursor.getInt(offset + 5), // DevTypeID
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // DevTypeName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // DsbName
            cursor.getInt(offset + 8), // Dsbtypeid
            cursor.getInt(offset + 9), // FJID
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // FJName
            cursor.getInt(offset + 11), // IsUse
            cursor.getInt(offset + 12), // LCID
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // LCName
            cursor.getInt(offset + 14), // LDID
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // LDName
            cursor.getInt(offset + 16), // PrjID
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // PrjName
            cursor.getInt(offset + 18), // QUID
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // QUName
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // confuseSecret
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // devMac
            cursor.getInt(offset + 22), // devTypeStatus
            cursor.getInt(offset + 23), // isAliPayDevice
            cursor.getInt(offset + 24), // isOnline
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // snCode
            cursor.getInt(offset + 26), // isNewDryer
            cursor.getInt(offset + 27), // keyType
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // keyNo
            cursor.getShort(offset + 29) != 0, // isBle
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30) // realMac
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DeviceInfo entity, int offset) {
        // Refills an existing entity in place from the same columns. The reading of each column
        // must stay identical to the constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDevDescript(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDevID(cursor.getInt(offset + 2));
        entity.setDevName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDevStatusID(cursor.getInt(offset + 4));
        entity.setDevTypeID(cursor.getInt(offset + 5));
        entity.setDevTypeName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDsbName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDsbtypeid(cursor.getInt(offset + 8));
        entity.setFJID(cursor.getInt(offset + 9));
        entity.setFJName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsUse(cursor.getInt(offset + 11));
        entity.setLCID(cursor.getInt(offset + 12));
        entity.setLCName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLDID(cursor.getInt(offset + 14));
        entity.setLDName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPrjID(cursor.getInt(offset + 16));
        entity.setPrjName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setQUID(cursor.getInt(offset + 18));
        entity.setQUName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setConfuseSecret(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDevMac(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDevTypeStatus(cursor.getInt(offset + 22));
        entity.setIsAliPayDevice(cursor.getInt(offset + 23));
        entity.setIsOnline(cursor.getInt(offset + 24));
        entity.setSnCode(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setIsNewDryer(cursor.getInt(offset + 26));
        entity.setKeyType(cursor.getInt(offset + 27));
        entity.setKeyNo(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        // Any non-zero value reads as true, so a stored 1 gives true and 0 gives false.
        entity.setIsBle(cursor.getShort(offset + 29) != 0);
        entity.setRealMac(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DeviceInfo entity, long rowId) {
        // rowId is the row's rowid, which is the "_id" value SQLite assigned or the id that was
        // bound. Storing it on the entity makes getKey and hasKey see the key from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DeviceInfo entity) {
        // Null-safe: a null entity yields null rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DeviceInfo entity) {
        // Unlike getKey, this needs a non-null entity. It returns false while id is unset, until
        // an insert fills it in through updateKeyAfterInsert.
        return entity.getId() != null;
    }

}

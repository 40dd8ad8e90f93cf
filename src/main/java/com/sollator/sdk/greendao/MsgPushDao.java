/*
 * Maps MsgPush objects to rows of MSG_PUSH for greenDAO's AbstractDao, which calls these hooks
 * when inserting, updating, loading and refreshing. Property ordinal n is both the column position
 * in createTable and the cursor position offset + n, and it binds at index n + 1. pushId,
 * messageId and readStatus are primitives stored in NOT NULL columns, while the five text columns
 * accept null. The Long _id is left for SQLite to assign when unset and is written back after
 * insert.
 */
package com.sollator.sdk.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sollator.sdk.databean.MsgPush;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MSG_PUSH".
*/
public class MsgPushDao extends AbstractDao<MsgPush, Long> {

    public static final String TABLENAME = "MSG_PUSH";

    /**
     * Properties of entity MsgPush.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must track column order. For example, PushURL has ordinal 7, so it binds at
         * index 8 and is read at offset + 7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * pushId and messageId are Java long values, stored as INTEGER NOT NULL.
         */
        public final static Property PushId = new Property(1, long.class, "pushId", false, "PUSH_ID");
        public final static Property MessageId = new Property(2, long.class, "messageId", false, "MESSAGE_ID");
        public final static Property PushTime = new Property(3, String.class, "pushTime", false, "PUSH_TIME");
        public final static Property PushTitle = new Property(4, String.class, "pushTitle", false, "PUSH_TITLE");
        public final static Property ContentTxt = new Property(5, String.class, "contentTxt", false, "CONTENT_TXT");
        public final static Property PushContent = new Property(6, String.class, "pushContent", false, "PUSH_CONTENT");
        public final static Property PushURL = new Property(7, String.class, "pushURL", false, "PUSH_URL");
        public final static Property ReadStatus = new Property(8, int.class, "readStatus", false, "READ_STATUS");
    }


    public MsgPushDao(DaoConfig config) {
        super(config);
    }
    
    public MsgPushDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, which makes repeated creation a no-op instead of an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY is the SQLite rowid, filled in automatically when an insert
        // leaves it unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_PUSH\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PUSH_ID\" INTEGER NOT NULL ," + // 1: pushId
                "\"MESSAGE_ID\" INTEGER NOT NULL ," + // 2: messageId
                "\"PUSH_TIME\" TEXT," + // 3: pushTime
                "\"PUSH_TITLE\" TEXT," + // 4: pushTitle
                "\"CONTENT_TXT\" TEXT," + // 5: contentTxt
                "\"PUSH_CONTENT\" TEXT," + // 6: pushContent
                "\"PUSH_URL\" TEXT," + // 7: pushURL
                "\"READ_STATUS\" INTEGER NOT NULL );"); // 8: readStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_PUSH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgPush entity) {
        // Clearing first matters when the statement is reused: skipped null strings then bind as
        // NULL instead of keeping the previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unset id is left unbound so that the insert assigns a fresh rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The two long ids and readStatus are always bound, as their columns reject NULL.
        stmt.bindLong(2, entity.getPushId());
        stmt.bindLong(3, entity.getMessageId());
 
        String pushTime = entity.getPushTime();
        if (pushTime != null) {
            stmt.bindString(4, pushTime);
        }
 
        String pushTitle = entity.getPushTitle();
        if (pushTitle != null) {
            stmt.bindString(5, pushTitle);
        }
 
        String contentTxt = entity.getContentTxt();
        if (contentTxt != null) {
            stmt.bindString(6, contentTxt);
        }
 
        String pushContent = entity.getPushContent();
        if (pushContent != null) {
            stmt.bindString(7, pushContent);
        }
 
        String pushURL = entity.getPushURL();
        if (pushURL != null) {
            stmt.bindString(8, pushURL);
        }
        stmt.bindLong(9, entity.getReadStatus());
    }

    /**
     * Mirror of the DatabaseStatement version for raw SQLiteStatement; any change to one must be
     * copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgPush entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPushId());
        stmt.bindLong(3, entity.getMessageId());
 
        String pushTime = entity.getPushTime();
        if (pushTime != null) {
            stmt.bindString(4, pushTime);
        }
 
        String pushTitle = entity.getPushTitle();
        if (pushTitle != null) {
            stmt.bindString(5, pushTitle);
        }
 
        String contentTxt = entity.getContentTxt();
        if (contentTxt != null) {
            stmt.bindString(6, contentTxt);
        }
 
        String pushContent = entity.getPushContent();
        if (pushContent != null) {
            stmt.bindString(7, pushContent);
        }
 
        String pushURL = entity.getPushURL();
        if (pushURL != null) {
            stmt.bindString(8, pushURL);
        }
        stmt.bindLong(9, entity.getReadStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, which start at offset in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MsgPush readEntity(Cursor cursor, int offset) {
        // Argument order must match MsgPush's constructor and the column order: id, the two long
        // ids, five nullable strings, then readStatus.
        MsgPush entity = new MsgPush(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // pushId
            cursor.getLong(offset + 2), // messageId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pushTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pushTitle
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // contentTxt
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pushContent
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // pushURL
            cursor.getInt(offset + 8) // readStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MsgPush entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The NOT NULL columns are read directly, with no isNull check.
        entity.setPushId(cursor.getLong(offset + 1));
        entity.setMessageId(cursor.getLong(offset + 2));
        entity.setPushTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPushTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContentTxt(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPushContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPushURL(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setReadStatus(cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MsgPush entity, long rowId) {
        // Copies the rowid SQLite assigned onto the entity so it can later be updated or deleted
        // by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MsgPush entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MsgPush entity) {
        // True once id has been set, by the caller or after insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

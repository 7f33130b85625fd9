/*
 * Maps BB_Chat objects to rows of the BB__CHAT table for greenDAO's AbstractDao. The Properties
 * list, the CREATE TABLE statement, bindValues and readEntity all share one column order, from the
 * auto-increment _id through TIME. Writes go through bindValues, which fills a statement's 1-based
 * parameters from the entity's getters. Reads go through readEntity, which pulls columns from a
 * cursor offset into the constructor or the setters. After an insert, updateKeyAfterInsert puts
 * the new row id on the object, and getKey and hasKey let the base class tell stored entities from
 * unsaved ones.
 */
package com.didi.bubble.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BB__CHAT".
 */
public class BB_ChatDao extends AbstractDao<BB_Chat, Long>{

    /**
     * Must match the table name written into the createTable and dropTable SQL strings.
     */
    public static final String TABLENAME = "BB__CHAT";

    /**
     * Properties of entity BB_Chat.
    */
    public static class Properties {
        /**
         * The first argument is the 0-based ordinal that readEntity adds to its cursor offset,
         * true marks the primary key, and the last argument is the SQL column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ChatType = new Property(1, int.class, "chatType", false, "CHAT_TYPE");
        public final static Property UserId = new Property(2, Long.class, "userId", false, "USER_ID");
        public final static Property UserHeadPhoto = new Property(3, String.class, "userHeadPhoto", false, "USER_HEAD_PHOTO");
        public final static Property ToUserId = new Property(4, Long.class, "toUserId", false, "TO_USER_ID");
        public final static Property ToUserHeadPhoto = new Property(5, String.class, "toUserHeadPhoto", false, "TO_USER_HEAD_PHOTO");
        public final static Property ToUserNick = new Property(6, String.class, "toUserNick", false, "TO_USER_NICK");
        public final static Property Content = new Property(7, String.class, "content", false, "CONTENT");
        public final static Property Type = new Property(8, int.class, "type", false, "TYPE");
        /**
         * Kept as an INTEGER 0 or 1 in the table, because SQLite has no boolean column type.
         */
        public final static Property IsSend = new Property(9, boolean.class, "isSend", false, "IS_SEND");
        public final static Property Time = new Property(10, Long.class, "time", false, "TIME");
    }


    public BB_ChatDao(DaoConfig config) {
        super(config);
    }
    
    public BB_ChatDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is NOT NULL, so each string field must be set before an insert
        // or SQLite rejects the row.
        db.execSQL("CREATE TABLE " + constraint + "\"BB__CHAT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CHAT_TYPE\" INTEGER NOT NULL ," + // 1: chatType
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: userId
                "\"USER_HEAD_PHOTO\" TEXT NOT NULL ," + // 3: userHeadPhoto
                "\"TO_USER_ID\" INTEGER NOT NULL ," + // 4: toUserId
                "\"TO_USER_HEAD_PHOTO\" TEXT NOT NULL ," + // 5: toUserHeadPhoto
                "\"TO_USER_NICK\" TEXT NOT NULL ," + // 6: toUserNick
                "\"CONTENT\" TEXT NOT NULL ," + // 7: content
                "\"TYPE\" INTEGER NOT NULL ," + // 8: type
                "\"IS_SEND\" INTEGER NOT NULL ," + // 9: isSend
                "\"TIME\" INTEGER NOT NULL );"); // 10: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BB__CHAT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, BB_Chat entity) {
        // The statement is reused across entities; clearing first keeps an earlier entity's id
        // from staying bound when this one has none.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite picks the next AUTOINCREMENT row id.
        if (id != null) {
            // Parameter indexes are 1-based, one above each Property ordinal: id at ordinal 0
            // binds at 1, and time at ordinal 10 binds at 11.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getChatType());
        stmt.bindLong(3, entity.getUserId());
        stmt.bindString(4, entity.getUserHeadPhoto());
        stmt.bindLong(5, entity.getToUserId());
        stmt.bindString(6, entity.getToUserHeadPhoto());
        stmt.bindString(7, entity.getToUserNick());
        stmt.bindString(8, entity.getContent());
        stmt.bindLong(9, entity.getType());
        // Example: isSend true binds 1 and false binds 0; readEntity turns it back with != 0.
        stmt.bindLong(10, entity.getIsSend() ? 1L: 0L);
        stmt.bindLong(11, entity.getTime());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BB_Chat entity) {
        // Same bindings as the DatabaseStatement overload, for a raw SQLiteStatement; the two must
        // change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getChatType());
        stmt.bindLong(3, entity.getUserId());
        stmt.bindString(4, entity.getUserHeadPhoto());
        stmt.bindLong(5, entity.getToUserId());
        stmt.bindString(6, entity.getToUserHeadPhoto());
        stmt.bindString(7, entity.getToUserNick());
        stmt.bindString(8, entity.getContent());
        stmt.bindLong(9, entity.getType());
        stmt.bindLong(10, entity.getIsSend() ? 1L: 0L);
        stmt.bindLong(11, entity.getTime());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the row, so the key is the first of
        // them; a NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BB_Chat readEntity(Cursor cursor, int offset) {
        // Arguments follow the Property ordinals; for example, with offset 0 the content is column
        // 7, and with offset 11 it would be column 18.
        BB_Chat entity = new BB_Chat(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // chatType
            cursor.getLong(offset + 2), // userId
            cursor.getString(offset + 3), // userHeadPhoto
            cursor.getLong(offset + 4), // toUserId
            cursor.getString(offset + 5), // toUserHeadPhoto
            cursor.getString(offset + 6), // toUserNick
            cursor.getString(offset + 7), // content
            cursor.getInt(offset + 8), // type
            cursor.getShort(offset + 9) != 0, // isSend
            cursor.getLong(offset + 10) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BB_Chat entity, int offset) {
        // Refills an existing instance in place, in the same column order as the constructor call
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChatType(cursor.getInt(offset + 1));
        entity.setUserId(cursor.getLong(offset + 2));
        entity.setUserHeadPhoto(cursor.getString(offset + 3));
        entity.setToUserId(cursor.getLong(offset + 4));
        entity.setToUserHeadPhoto(cursor.getString(offset + 5));
        entity.setToUserNick(cursor.getString(offset + 6));
        entity.setContent(cursor.getString(offset + 7));
        entity.setType(cursor.getInt(offset + 8));
        // Any nonzero stored value reads as true.
        entity.setIsSend(cursor.getShort(offset + 9) != 0);
        entity.setTime(cursor.getLong(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(BB_Chat entity, long rowId) {
        // Keeps the row id SQLite assigned on the object, so a later update or delete of the same
        // object finds its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BB_Chat entity) {
        // Gives null both for a null entity and for an entity that was never inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BB_Chat entity) {
        // An entity that has not been inserted has a null id, which sets it apart from a stored
        // one.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // True lets the base class write into existing instances, as updateKeyAfterInsert and the
        // setter form of readEntity do.
        return true;
    }
    
}

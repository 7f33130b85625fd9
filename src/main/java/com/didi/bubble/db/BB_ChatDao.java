package com.didi.bubble.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import m.a.a.a;
import m.a.a.g_2;
import m.a.a.i.c_2;

/**
 * DAO for table "BB__CHAT".
 */
public class BB_ChatDao extends a<BB_Chat, Long>{

    /**
     * Table name, matching the name used in createTable and dropTable.
     */
    public static final String TABLENAME = "BB__CHAT";

    /**
     * Properties of entity BB_Chat.
    */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the cursor row, counted from offset. The bind
         * index is always ordinal + 1. Only the key column passes true here.
         */
        public final static g_2 Id = new g_2(0, Long.class, "id", true, "_id");
        public final static g_2 ChatType = new g_2(1, int.class, "chatType", false, "CHAT_TYPE");
        public final static g_2 UserId = new g_2(2, Long.class, "userId", false, "USER_ID");
        public final static g_2 UserHeadPhoto = new g_2(3, String.class, "userHeadPhoto", false, "USER_HEAD_PHOTO");
        public final static g_2 ToUserId = new g_2(4, Long.class, "toUserId", false, "TO_USER_ID");
        public final static g_2 ToUserHeadPhoto = new g_2(5, String.class, "toUserHeadPhoto", false, "TO_USER_HEAD_PHOTO");
        public final static g_2 ToUserNick = new g_2(6, String.class, "toUserNick", false, "TO_USER_NICK");
        public final static g_2 Content = new g_2(7, String.class, "content", false, "CONTENT");
        public final static g_2 Type = new g_2(8, int.class, "type", false, "TYPE");
        public final static g_2 IsSend = new g_2(9, boolean.class, "isSend", false, "IS_SEND");
        public final static g_2 Time = new g_2(10, Long.class, "time", false, "TIME");
    }


    public BB_ChatDao(m.a.a.k.a config) {
        super(config);
    }
    
    public BB_ChatDao(m.a.a.k.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(m.a.a.i.a db, boolean ifNotExists) {
        // With ifNotExists, calling this on an existing table does nothing. Without it, SQLite
        // raises an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is NOT NULL. The string getters must therefore return non-null
        // values, and SQLiteStatement.bindString throws on null anyway.
        db.a("CREATE TABLE " + constraint + "\"BB__CHAT\" (" +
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
    public static void dropTable(m.a.a.i.a db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BB__CHAT\"";
        db.a(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(c_2 stmt, BB_Chat entity) {
        stmt.b();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, which means NULL. AUTOINCREMENT then assigns the
        // next rowid.
        if (id != null) {
            stmt.a(1, id);
        }
        stmt.a(2, entity.getChatType());
        stmt.a(3, entity.getUserId());
        stmt.a(4, entity.getUserHeadPhoto());
        stmt.a(5, entity.getToUserId());
        stmt.a(6, entity.getToUserHeadPhoto());
        stmt.a(7, entity.getToUserNick());
        stmt.a(8, entity.getContent());
        stmt.a(9, entity.getType());
        // Stored as 1 or 0. It is read back as true for any nonzero value.
        stmt.a(10, entity.getIsSend() ? 1L: 0L);
        // SQLite parameters start at 1, so Time, with ordinal 10, binds at index 11.
        stmt.a(11, entity.getTime());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BB_Chat entity) {
        // The statement may be reused. Clearing stops a previous entity's id from staying in slot
        // 1 when this entity has none.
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
        // offset lets this entity's columns start partway into a wider row, e.g. offset 5 reads
        // _id from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BB_Chat readEntity(Cursor cursor, int offset) {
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
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChatType(cursor.getInt(offset + 1));
        entity.setUserId(cursor.getLong(offset + 2));
        entity.setUserHeadPhoto(cursor.getString(offset + 3));
        entity.setToUserId(cursor.getLong(offset + 4));
        entity.setToUserHeadPhoto(cursor.getString(offset + 5));
        entity.setToUserNick(cursor.getString(offset + 6));
        entity.setContent(cursor.getString(offset + 7));
        entity.setType(cursor.getInt(offset + 8));
        entity.setIsSend(cursor.getShort(offset + 9) != 0);
        entity.setTime(cursor.getLong(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(BB_Chat entity, long rowId) {
        // The generated rowid becomes the id, so later updates and deletes hit this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BB_Chat entity) {
        // A null entity gives a null key. hasKey, by contrast, requires a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BB_Chat entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}

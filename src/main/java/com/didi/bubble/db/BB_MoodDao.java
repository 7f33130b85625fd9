/*
 * Maps BB_Mood objects to rows of the BB__MOOD table for greenDAO: an auto-increment _id and nine
 * NOT NULL columns, covering ids, poster nick and photo, content, label, like state, background
 * color and icon. One column order runs through Properties, the CREATE TABLE statement, the
 * 1-based parameters in bindValues and the offset-based reads in readEntity. Inserts leave the id
 * unbound when it is null so SQLite assigns it, and updateKeyAfterInsert writes it back so getKey
 * and hasKey then see a stored entity.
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
 * DAO for table "BB__MOOD".
 */
public class BB_MoodDao extends AbstractDao<BB_Mood, Long>{

    /**
     * The same name is written into the createTable and dropTable SQL strings and must be changed
     * together with them.
     */
    public static final String TABLENAME = "BB__MOOD";

    /**
     * Properties of entity BB_Mood.
    */
    public static class Properties {
        /**
         * Ordinals run 0 to 9; readEntity adds its cursor offset to each, and bindValues uses each
         * plus one as the parameter index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MoodId = new Property(1, Long.class, "moodId", false, "MOOD_ID");
        public final static Property UserId = new Property(2, Long.class, "userId", false, "USER_ID");
        public final static Property Nick = new Property(3, String.class, "nick", false, "NICK");
        public final static Property HeadPhoto = new Property(4, String.class, "headPhoto", false, "HEAD_PHOTO");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property Label = new Property(6, String.class, "label", false, "LABEL");
        /**
         * Kept in the table as INTEGER 0 or 1.
         */
        public final static Property IsLike = new Property(7, boolean.class, "isLike", false, "IS_LIKE");
        /**
         * Held as TEXT, not as a number, so whatever string form the entity holds is stored
         * unchanged.
         */
        public final static Property BgColor = new Property(8, String.class, "bgColor", false, "BG_COLOR");
        public final static Property MoodIcon = new Property(9, int.class, "moodIcon", false, "MOOD_ICON");
    }


    public BB_MoodDao(DaoConfig config) {
        super(config);
    }
    
    public BB_MoodDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column but _id is NOT NULL, so nick, headPhoto, content, label and bgColor must
        // all be set before insert.
        db.execSQL("CREATE TABLE " + constraint + "\"BB__MOOD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MOOD_ID\" INTEGER NOT NULL ," + // 1: moodId
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: userId
                "\"NICK\" TEXT NOT NULL ," + // 3: nick
                "\"HEAD_PHOTO\" TEXT NOT NULL ," + // 4: headPhoto
                "\"CONTENT\" TEXT NOT NULL ," + // 5: content
                "\"LABEL\" TEXT NOT NULL ," + // 6: label
                "\"IS_LIKE\" INTEGER NOT NULL ," + // 7: isLike
                "\"BG_COLOR\" TEXT NOT NULL ," + // 8: bgColor
                "\"MOOD_ICON\" INTEGER NOT NULL );"); // 9: moodIcon
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BB__MOOD\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, BB_Mood entity) {
        // Clearing first keeps the reused statement from holding a prior entity's id when this
        // entity's id is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so the AUTOINCREMENT key takes the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMoodId());
        stmt.bindLong(3, entity.getUserId());
        stmt.bindString(4, entity.getNick());
        stmt.bindString(5, entity.getHeadPhoto());
        stmt.bindString(6, entity.getContent());
        stmt.bindString(7, entity.getLabel());
        // Example: isLike true binds 1 at parameter 8, one above its ordinal 7.
        stmt.bindLong(8, entity.getIsLike() ? 1L: 0L);
        stmt.bindString(9, entity.getBgColor());
        stmt.bindLong(10, entity.getMoodIcon());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BB_Mood entity) {
        // Same bindings for a raw SQLiteStatement; a column change has to be made in both
        // overloads.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMoodId());
        stmt.bindLong(3, entity.getUserId());
        stmt.bindString(4, entity.getNick());
        stmt.bindString(5, entity.getHeadPhoto());
        stmt.bindString(6, entity.getContent());
        stmt.bindString(7, entity.getLabel());
        stmt.bindLong(8, entity.getIsLike() ? 1L: 0L);
        stmt.bindString(9, entity.getBgColor());
        stmt.bindLong(10, entity.getMoodIcon());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, which starts at offset; NULL gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BB_Mood readEntity(Cursor cursor, int offset) {
        // Reads follow the Property ordinals; with offset 0, bgColor is column 8 and moodIcon is
        // column 9.
        BB_Mood entity = new BB_Mood(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // moodId
            cursor.getLong(offset + 2), // userId
            cursor.getString(offset + 3), // nick
            cursor.getString(offset + 4), // headPhoto
            cursor.getString(offset + 5), // content
            cursor.getString(offset + 6), // label
            cursor.getShort(offset + 7) != 0, // isLike
            cursor.getString(offset + 8), // bgColor
            cursor.getInt(offset + 9) // moodIcon
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BB_Mood entity, int offset) {
        // Refills an existing instance in place, in the same order as the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMoodId(cursor.getLong(offset + 1));
        entity.setUserId(cursor.getLong(offset + 2));
        entity.setNick(cursor.getString(offset + 3));
        entity.setHeadPhoto(cursor.getString(offset + 4));
        entity.setContent(cursor.getString(offset + 5));
        entity.setLabel(cursor.getString(offset + 6));
        // Any nonzero stored value reads back as true.
        entity.setIsLike(cursor.getShort(offset + 7) != 0);
        entity.setBgColor(cursor.getString(offset + 8));
        entity.setMoodIcon(cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(BB_Mood entity, long rowId) {
        // Keeps the new row id on the object so later updates and deletes of it find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BB_Mood entity) {
        // Null for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BB_Mood entity) {
        // A non-null id is what marks the entity as stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // True lets the base class write keys and refreshed values into existing instances.
        return true;
    }
    
}

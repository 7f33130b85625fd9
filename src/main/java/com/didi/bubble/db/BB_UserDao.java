/*
 * Maps BB_User objects to rows of the user table for greenDAO, and rows back to objects.
 * createTable and dropTable build or remove the table. The two bindValues methods write an
 * entity's fields into insert or update statements, and the two readEntity methods rebuild an
 * entity from a cursor. All of them share the column positions USER_ID, NICK, HEAD_PHOTO, SEX,
 * SIGN, in the order of the Properties ordinals, so a change to one column must be made in every
 * method. The key is the userId itself rather than a generated id.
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
 * DAO for table "BB__USER".
 */
public class BB_UserDao extends AbstractDao<BB_User, Long>{

    /**
     * Table name, matching the name used in createTable and dropTable.
     */
    public static final String TABLENAME = "BB__USER";

    /**
     * Properties of entity BB_User.
    */
    public static class Properties {
        /**
         * UserId is the key column: storing a user whose userId is already stored replaces that
         * row (see BB_UserManager.insert).
         */
        public final static Property UserId = new Property(0, long.class, "userId", true, "USER_ID");
        /**
         * Ordinals 1 to 4 are the cursor offsets used below; each ordinal plus one is the matching
         * statement bind index.
         */
        public final static Property Nick = new Property(1, String.class, "nick", false, "NICK");
        public final static Property HeadPhoto = new Property(2, String.class, "headPhoto", false, "HEAD_PHOTO");
        public final static Property Sex = new Property(3, byte.class, "sex", false, "SEX");
        public final static Property Sign = new Property(4, String.class, "sign", false, "SIGN");
    }


    public BB_UserDao(DaoConfig config) {
        super(config);
    }
    
    public BB_UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is, so repeating the call does
        // not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BB__USER\" (" +
                "\"USER_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: userId
                "\"NICK\" TEXT," + // 1: nick
                "\"HEAD_PHOTO\" TEXT," + // 2: headPhoto
                "\"SEX\" INTEGER NOT NULL ," + // 3: sex
                "\"SIGN\" TEXT);"); // 4: sign
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BB__USER\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, BB_User entity) {
        // Clearing first means any parameter not bound below, such as a null nick, headPhoto or
        // sign, goes in as SQL NULL instead of a value left over from the previous entity.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
 
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(2, nick);
        }
 
        String headPhoto = entity.getHeadPhoto();
        if (headPhoto != null) {
            stmt.bindString(3, headPhoto);
        }
        // The byte sex widens to long, so a value of -1 is stored as -1.
        stmt.bindLong(4, entity.getSex());
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(5, sign);
        }
    }

    /**
     * Holds the same bindings as the DatabaseStatement version, for Android's own statement type;
     * the two methods must stay identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BB_User entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
 
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(2, nick);
        }
 
        String headPhoto = entity.getHeadPhoto();
        if (headPhoto != null) {
            stmt.bindString(3, headPhoto);
        }
        stmt.bindLong(4, entity.getSex());
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(5, sign);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row read at this offset.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BB_User readEntity(Cursor cursor, int offset) {
        // Nullable text columns are checked with isNull so that an absent value becomes null. Sex
        // is read as a short and cast to byte, so a stored 200 would come back as -56.
        BB_User entity = new BB_User(
            cursor.getLong(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nick
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // headPhoto
            (byte) cursor.getShort(offset + 3), // sex
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // sign
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BB_User entity, int offset) {
        // Fills an existing entity instead of creating one, using the same column offsets as the
        // method above.
        entity.setUserId(cursor.getLong(offset + 0));
        entity.setNick(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHeadPhoto(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSex((byte) cursor.getShort(offset + 3));
        entity.setSign(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(BB_User entity, long rowId) {
        // USER_ID is the rowid, so rowId equals the userId that was bound.
        entity.setUserId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BB_User entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BB_User entity) {
        // userId is a primitive, so every entity carries a key.
        return true;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}

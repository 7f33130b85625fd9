/*
 * Maps BB_Label objects to rows of the four-column BB__LABEL table: the auto-increment _id,
 * LABEL_ID, LABEL and IS_SELECT. The Properties ordinals, the CREATE TABLE order, the 1-based
 * parameters in bindValues and the cursor offsets in readEntity all follow that one order, so a
 * new column must be added to each of them. An insert leaves a null id unbound so SQLite assigns
 * one, and updateKeyAfterInsert copies it back onto the object.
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
 * DAO for table "BB__LABEL".
 */
public class BB_LabelDao extends AbstractDao<BB_Label, Long>{

    public static final String TABLENAME = "BB__LABEL";

    /**
     * Properties of entity BB_Label.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LabelId = new Property(1, Long.class, "labelId", false, "LABEL_ID");
        public final static Property Label = new Property(2, String.class, "label", false, "LABEL");
        /**
         * Kept as an INTEGER 0 or 1, since SQLite has no boolean type.
         */
        public final static Property IsSelect = new Property(3, boolean.class, "isSelect", false, "IS_SELECT");
    }


    public BB_LabelDao(DaoConfig config) {
        super(config);
    }
    
    public BB_LabelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // LABEL_ID, LABEL and IS_SELECT are NOT NULL, so a label with no text cannot be inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"BB__LABEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LABEL_ID\" INTEGER NOT NULL ," + // 1: labelId
                "\"LABEL\" TEXT NOT NULL ," + // 2: label
                "\"IS_SELECT\" INTEGER NOT NULL );"); // 3: isSelect
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BB__LABEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, BB_Label entity) {
        // Clearing first keeps a previous entity's id bound on the reused statement from carrying
        // over when this one has none.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, and the AUTOINCREMENT key then takes a fresh row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLabelId());
        stmt.bindString(3, entity.getLabel());
        // Example: isSelect true binds 1 at parameter 4, one above its ordinal 3.
        stmt.bindLong(4, entity.getIsSelect() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BB_Label entity) {
        // Must bind exactly as the DatabaseStatement overload does.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLabelId());
        stmt.bindString(3, entity.getLabel());
        stmt.bindLong(4, entity.getIsSelect() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BB_Label readEntity(Cursor cursor, int offset) {
        // With offset 0, columns 0 to 3 are read in Property order; a nonzero offset shifts all
        // four.
        BB_Label entity = new BB_Label(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // labelId
            cursor.getString(offset + 2), // label
            cursor.getShort(offset + 3) != 0 // isSelect
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BB_Label entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLabelId(cursor.getLong(offset + 1));
        entity.setLabel(cursor.getString(offset + 2));
        // Any nonzero stored value reads back as true.
        entity.setIsSelect(cursor.getShort(offset + 3) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(BB_Label entity, long rowId) {
        // Keeps the assigned row id on the object so a later update or delete targets the right
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BB_Label entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BB_Label entity) {
        // Only an entity with a null id counts as unsaved.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}

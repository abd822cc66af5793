/*
 * Maps T002 objects to rows of table T002 for greenDAO, keyed by the text column F_DATE rather
 * than a numeric id. Static createTable and dropTable run the DDL. bindValues copies an object
 * into a statement in column order, and the two readEntity methods copy a cursor row back, either
 * into a new object or into an existing one. The Properties indexes, the bind slots (index plus
 * one) and the cursor offsets all follow the same order, so a column change must be made in all
 * three places.
 */
package com.dravitro.mark.collegesportandroid.greendao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "T002".
*/
public class T002Dao extends AbstractDao<T002, String> {

    public static final String TABLENAME = "T002";

    /**
     * Properties of entity T002.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Index 0 and the true flag make f_date the primary key, which matches String as the DAO's
         * key type.
         */
        public final static Property F_date = new Property(0, String.class, "f_date", true, "F_DATE");
        public final static Property Ff_xyarr = new Property(1, String.class, "ff_xyarr", false, "FF_XYARR");
        public final static Property F_wayid = new Property(2, Integer.class, "f_wayid", false, "F_WAYID");
        public final static Property F_name = new Property(3, String.class, "f_name", false, "F_NAME");
        public final static Property F_note = new Property(4, String.class, "f_note", false, "F_NOTE");
    }


    public T002Dao(DaoConfig config) {
        super(config);
    }
    
    public T002Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, creating the table when it already exists does nothing instead of
        // raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"T002\" (" + //
                "\"F_DATE\" TEXT PRIMARY KEY NOT NULL ," + // 0: f_date
                "\"FF_XYARR\" TEXT NOT NULL ," + // 1: ff_xyarr
                "\"F_WAYID\" INTEGER," + // 2: f_wayid
                "\"F_NAME\" TEXT," + // 3: f_name
                "\"F_NOTE\" TEXT);"); // 4: f_note
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"T002\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, T002 entity) {
        // Clears earlier values first, so slots skipped below because a field is null bind as NULL
        // rather than keeping a previous row's value.
        stmt.clearBindings();
 
        String f_date = entity.getF_date();
        if (f_date != null) {
            stmt.bindString(1, f_date);
        }
        // Bound without a null check, so ff_xyarr must be set before saving; Android's bindString
        // rejects null with IllegalArgumentException.
        stmt.bindString(2, entity.getFf_xyarr());
 
        Integer f_wayid = entity.getF_wayid();
        if (f_wayid != null) {
            // The Integer is unboxed and widened to long for the INTEGER column.
            stmt.bindLong(3, f_wayid);
        }
 
        String f_name = entity.getF_name();
        if (f_name != null) {
            stmt.bindString(4, f_name);
        }
 
        String f_note = entity.getF_note();
        if (f_note != null) {
            stmt.bindString(5, f_note);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; the key is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public T002 readEntity(Cursor cursor, int offset) {
        T002 entity = new T002( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // f_date
            cursor.getString(offset + 1), // ff_xyarr
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // f_wayid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // f_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // f_note
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, T002 entity, int offset) {
        entity.setF_date(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFf_xyarr(cursor.getString(offset + 1));
        entity.setF_wayid(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setF_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setF_note(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(T002 entity, long rowId) {
        // The SQLite rowId is ignored because the key is the f_date text that the entity already
        // holds.
        return entity.getF_date();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(T002 entity) {
        if(entity != null) {
            return entity.getF_date();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}

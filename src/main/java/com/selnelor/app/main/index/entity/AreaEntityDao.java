/*
 * Maps AreaEntity objects to rows of the AREA_ENTITY table for greenDAO's AbstractDao, keyed by a
 * Long row id. The bindValues overloads turn an entity into statement parameters for inserts and
 * updates. The readEntity and readKey methods turn cursor rows back into entities and keys, and
 * updateKeyAfterInsert stores the new row id in the entity. The Properties ordinals, the
 * createTable columns, the bind indexes and the cursor offsets must all follow one order: _id,
 * AREA_ID, AREA_NAME.
 */
package com.selnelor.app.main.index.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AREA_ENTITY", the areas of the last park list reply.
 * Written by hand in the form greenDAO 3.2.2 generates; keep it in step with AreaEntity.
 */
public class AreaEntityDao extends AbstractDao<AreaEntity, Long> {

    public static final String TABLENAME = "AREA_ENTITY";

    /**
     * Properties of entity AreaEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position, used by every cursor read below; the last
         * is the SQL column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Area_id = new Property(1, String.class, "area_id", false, "AREA_ID");
        public final static Property Area_name = new Property(2, String.class, "area_name", false, "AREA_NAME");
    }


    public AreaEntityDao(DaoConfig config) {
        super(config);
    }

    public AreaEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AREA_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AREA_ID\" TEXT," + // 1: area_id
                "\"AREA_NAME\" TEXT);"); // 2: area_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AREA_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AreaEntity entity) {
        // Bindings are cleared first so that a value bound for an earlier entity on this statement
        // cannot carry over; a null field is then skipped, and an unbound parameter is NULL in
        // SQLite.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // SQL parameter indexes start at 1, so each one is the Properties ordinal plus one: id
            // 1, area_id 2, area_name 3.
            stmt.bindLong(1, id);
        }

        String area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindString(2, area_id);
        }

        String area_name = entity.getArea_name();
        if (area_name != null) {
            stmt.bindString(3, area_name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AreaEntity entity) {
        // Same binding as the DatabaseStatement overload; the two must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String area_id = entity.getArea_id();
        if (area_id != null) {
            stmt.bindString(2, area_id);
        }

        String area_name = entity.getArea_name();
        if (area_name != null) {
            stmt.bindString(3, area_name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AreaEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; with offset 3, id,
        // area_id and area_name come from columns 3, 4 and 5. A NULL column becomes a null field,
        // not 0 or an empty string.
        AreaEntity entity = new AreaEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // area_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // area_name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AreaEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArea_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setArea_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(AreaEntity entity, long rowId) {
        // An entity inserted with a null id now carries the row id SQLite assigned.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AreaEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AreaEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls to rewrite existing rows matched by _id.
        return true;
    }

}

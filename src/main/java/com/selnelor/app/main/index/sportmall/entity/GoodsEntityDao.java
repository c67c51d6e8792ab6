/*
 * Maps GoodsEntity to an SQLite table for greenDAO's AbstractDao. createTable and dropTable manage
 * the table, bindValues fills an insert or update statement from an entity, and readEntity and
 * readKey rebuild entities from cursor rows. Column order is fixed across all of them (_id,
 * GOODS_ID, GOODS_NAME, IMG, PRICE, NUM), so statement slot n holds column n-1. After an insert,
 * the new row id is written back into the entity, which is how an entity first gets its key.
 */
package com.selnelor.app.main.index.sportmall.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.selnelor.app.main.index.entity.DaoSession;

/**
 * DAO for table "GOODS_ENTITY", the local goods cart.
 * Written by hand in the form greenDAO 3.2.2 generates; keep it in step with GoodsEntity.
 */
public class GoodsEntityDao extends AbstractDao<GoodsEntity, Long> {

    public static final String TABLENAME = "GOODS_ENTITY";

    /**
     * Properties of entity GoodsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal and must match the order in createTable,
         * bindValues and readEntity; the last is the SQL column name used in queries.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Goods_id = new Property(1, String.class, "goods_id", false, "GOODS_ID");
        public final static Property Goods_name = new Property(2, String.class, "goods_name", false, "GOODS_NAME");
        public final static Property Img = new Property(3, String.class, "img", false, "IMG");
        public final static Property Price = new Property(4, String.class, "price", false, "PRICE");
        public final static Property Num = new Property(5, int.class, "num", false, "NUM");
    }


    public GoodsEntityDao(DaoConfig config) {
        super(config);
    }

    public GoodsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GOODS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GOODS_ID\" TEXT," + // 1: goods_id
                "\"GOODS_NAME\" TEXT," + // 2: goods_name
                "\"IMG\" TEXT," + // 3: img
                "\"PRICE\" TEXT," + // 4: price
                "\"NUM\" INTEGER NOT NULL);"); // 5: num
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOODS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GoodsEntity entity) {
        // Clearing first matters because the statement is reused. A slot left unbound below, for a
        // null field, then binds as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 as NULL, so SQLite's AUTOINCREMENT picks the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String goods_id = entity.getGoods_id();
        if (goods_id != null) {
            stmt.bindString(2, goods_id);
        }

        String goods_name = entity.getGoods_name();
        if (goods_name != null) {
            stmt.bindString(3, goods_name);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(4, img);
        }

        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(5, price);
        }

        // num is a primitive int and NUM is NOT NULL, so it is bound unconditionally, with 0 for
        // an unset count.
        stmt.bindLong(6, entity.getNum());
    }

    /**
     * Same binding as the DatabaseStatement version, for the plain Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GoodsEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String goods_id = entity.getGoods_id();
        if (goods_id != null) {
            stmt.bindString(2, goods_id);
        }

        String goods_name = entity.getGoods_name();
        if (goods_name != null) {
            stmt.bindString(3, goods_name);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(4, img);
        }

        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(5, price);
        }

        stmt.bindLong(6, entity.getNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so _id sits at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GoodsEntity readEntity(Cursor cursor, int offset) {
        // isNull is checked before each nullable read so that a NULL _id becomes a null Long
        // rather than 0. NUM is read directly because it is declared NOT NULL.
        GoodsEntity entity = new GoodsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // goods_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // goods_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // img
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // price
            cursor.getInt(offset + 5) // num
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GoodsEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGoods_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGoods_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPrice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNum(cursor.getInt(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(GoodsEntity entity, long rowId) {
        // The row id SQLite assigned is stored in the entity. For example, the first insert into
        // an empty table gives rowId 1, so the entity's id becomes 1 and later updates and deletes
        // find that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GoodsEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GoodsEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

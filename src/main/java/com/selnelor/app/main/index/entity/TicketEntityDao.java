/*
 * Maps TicketEntity to the TICKET_ENTITY SQLite table through greenDAO's AbstractDao, which calls
 * the methods here to bind an entity into insert or update statements and to rebuild entities from
 * query cursors. Column position is the shared contract: the Properties ordinals, the CREATE TABLE
 * column list, the bind indexes (ordinal plus one) and the cursor offsets all follow the order id,
 * ticket_id, ticket_name, img, thumb, price, remark, num. The key is the autoincrement _id, which
 * is copied back into the entity after an insert, so an entity with a null id is treated as new.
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
 * DAO for table "TICKET_ENTITY", the local ticket cart.
 * Written by hand in the form greenDAO 3.2.2 generates; keep it in step with TicketEntity.
 */
public class TicketEntityDao extends AbstractDao<TicketEntity, Long> {

    public static final String TABLENAME = "TICKET_ENTITY";

    /**
     * Properties of entity TicketEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks Id as the primary key, and the last one is the SQL column
         * name. That is why Id maps to "_id" while the other properties use upper-case names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ticket_id = new Property(1, String.class, "ticket_id", false, "TICKET_ID");
        public final static Property Ticket_name = new Property(2, String.class, "ticket_name", false, "TICKET_NAME");
        public final static Property Img = new Property(3, String.class, "img", false, "IMG");
        public final static Property Thumb = new Property(4, String.class, "thumb", false, "THUMB");
        public final static Property Price = new Property(5, String.class, "price", false, "PRICE");
        public final static Property Remark = new Property(6, String.class, "remark", false, "REMARK");
        public final static Property Num = new Property(7, int.class, "num", false, "NUM");
    }


    public TicketEntityDao(DaoConfig config) {
        super(config);
    }

    public TicketEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement gains IF NOT EXISTS, so running it against an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TICKET_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TICKET_ID\" TEXT," + // 1: ticket_id
                "\"TICKET_NAME\" TEXT," + // 2: ticket_name
                "\"IMG\" TEXT," + // 3: img
                "\"THUMB\" TEXT," + // 4: thumb
                "\"PRICE\" TEXT," + // 5: price
                "\"REMARK\" TEXT," + // 6: remark
                "\"NUM\" INTEGER NOT NULL);"); // 7: num
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes the SQL statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TICKET_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TicketEntity entity) {
        // The statement is reused between entities, so old bindings are cleared first. A field
        // left unbound because it is null is then stored as SQL NULL rather than keeping the
        // previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are one-based, so the column with ordinal 0 binds at 1. For example,
            // price has ordinal 5 and binds at 6.
            stmt.bindLong(1, id);
        }

        String ticket_id = entity.getTicket_id();
        if (ticket_id != null) {
            stmt.bindString(2, ticket_id);
        }

        String ticket_name = entity.getTicket_name();
        if (ticket_name != null) {
            stmt.bindString(3, ticket_name);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(4, img);
        }

        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(5, thumb);
        }

        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(6, price);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }

        // num is a primitive and its column is NOT NULL, so it is bound without a null check.
        stmt.bindLong(8, entity.getNum());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TicketEntity entity) {
        // Binds the same way as the DatabaseStatement overload above, but for the platform
        // SQLiteStatement. The two overloads must be changed together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String ticket_id = entity.getTicket_id();
        if (ticket_id != null) {
            stmt.bindString(2, ticket_id);
        }

        String ticket_name = entity.getTicket_name();
        if (ticket_name != null) {
            stmt.bindString(3, ticket_name);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(4, img);
        }

        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(5, thumb);
        }

        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(6, price);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }

        stmt.bindLong(8, entity.getNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; it is nonzero when other
        // columns come first. The key is the first of this entity's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TicketEntity readEntity(Cursor cursor, int offset) {
        // Each argument is read at offset plus its property ordinal and passed in the order of the
        // full TicketEntity constructor. NULL text columns become null, while num uses getInt
        // directly because its column cannot be NULL.
        TicketEntity entity = new TicketEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ticket_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ticket_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // img
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // thumb
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // price
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // remark
            cursor.getInt(offset + 7) // num
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TicketEntity entity, int offset) {
        // Refills an existing entity in place, using the same column mapping as the constructor
        // form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTicket_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTicket_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setThumb(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrice(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRemark(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNum(cursor.getInt(offset + 7));
     }

    @Override
    protected final Long updateKeyAfterInsert(TicketEntity entity, long rowId) {
        // Copies the new row id into the entity, so a later update or delete of the same object
        // finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TicketEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TicketEntity entity) {
        // A null id means the entity has never been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

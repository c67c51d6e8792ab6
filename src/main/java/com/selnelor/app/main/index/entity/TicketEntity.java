/*
 * Serves both as a ticket shown in a ticket page and as a stored cart row. The greenDAO @Entity
 * annotation ties its fields to the table handled by TicketEntityDao, while Parcelable lets a
 * single ticket travel in a Bundle. The full constructor takes its arguments in column order,
 * which is the same order the DAO reads them from a cursor. Setters exist because the DAO refills
 * an entity in place and the cart changes num.
 */
package com.selnelor.app.main.index.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One ticket of a ticket page, and also a row of the local ticket cart (TICKET_ENTITY table).
 * id is only the local row key and num the count in the cart; neither comes from the server.
 */
@Entity
public class TicketEntity implements Parcelable {

    /**
     * Stays null until the row is inserted, after which the DAO sets it from the new row id. A
     * null id is what marks the entity as not yet stored.
     */
    @Id(autoincrement = true)
    private Long id;
    private String ticket_id;
    private String ticket_name;
    private String img;
    private String thumb;
    private String price;
    private String remark;
    /**
     * Being primitive, num is 0 on a fresh entity, and the DAO always binds it to the NOT NULL NUM
     * column.
     */
    private int num;

    /**
     * Used by TicketEntityDao to build an entity from a table row.
     */
    public TicketEntity(Long id, String ticket_id, String ticket_name, String img, String thumb,
            String price, String remark, int num) {
        this.id = id;
        this.ticket_id = ticket_id;
        this.ticket_name = ticket_name;
        this.img = img;
        this.thumb = thumb;
        this.price = price;
        this.remark = remark;
        this.num = num;
    }

    public TicketEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public String getTicket_name() {
        return ticket_name;
    }

    public void setTicket_name(String ticket_name) {
        this.ticket_name = ticket_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nullable Long key goes through writeValue so that null survives the trip.
        dest.writeValue(this.id);
        // The remaining fields follow in declaration order, and the Parcel constructor below reads
        // them back in that same order. Adding a field on one side only would shift every later
        // value.
        dest.writeString(this.ticket_id);
        dest.writeString(this.ticket_name);
        dest.writeString(this.img);
        dest.writeString(this.thumb);
        dest.writeString(this.price);
        dest.writeString(this.remark);
        dest.writeInt(this.num);
    }

    protected TicketEntity(Parcel in) {
        // readValue returns the boxed Long written above, or null for an unsaved row, so the cast
        // keeps a missing key as null.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.ticket_id = in.readString();
        this.ticket_name = in.readString();
        this.img = in.readString();
        this.thumb = in.readString();
        this.price = in.readString();
        this.remark = in.readString();
        this.num = in.readInt();
    }

    public static final Parcelable.Creator<TicketEntity> CREATOR = new Parcelable.Creator<TicketEntity>() {
        @Override
        public TicketEntity createFromParcel(Parcel source) {
            return new TicketEntity(source);
        }

        @Override
        public TicketEntity[] newArray(int size) {
            return new TicketEntity[size];
        }
    };
}

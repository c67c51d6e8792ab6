package com.selnelor.app.main.index.sportmall.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One goods item of the mall, and also a row of the local goods cart (GOODS_ENTITY table).
 * id is only the local row key and num the count in the cart; neither comes from the server.
 * price is a numeric string such as "12.50".
 */
@Entity
public class GoodsEntity implements Parcelable {

    /**
     * Null until the row is inserted. GoodsEntityDao then sets it from the SQLite row id, so a
     * null id always means the item is not yet stored.
     */
    @Id(autoincrement = true)
    private Long id;
    private String goods_id;
    private String goods_name;
    private String img;
    private String price;
    /**
     * A primitive stored in a NOT NULL column, so it is never null and is 0 on a new entity.
     */
    private int num;

    /**
     * Used by GoodsEntityDao to build an entity from a table row.
     */
    public GoodsEntity(Long id, String goods_id, String goods_name, String img, String price,
            int num) {
        this.id = id;
        this.goods_id = goods_id;
        this.goods_name = goods_name;
        this.img = img;
        this.price = price;
        this.num = num;
    }

    /**
     * Leaves id null and num 0, so the DAO's hasKey is false until the entity is inserted.
     */
    public GoodsEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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
        // Any new field must go in the same position here and in the Parcel constructor.
        dest.writeString(this.goods_id);
        dest.writeString(this.goods_name);
        dest.writeString(this.img);
        dest.writeString(this.price);
        dest.writeInt(this.num);
    }

    protected GoodsEntity(Parcel in) {
        // Fields must be read in the exact order writeToParcel wrote them. readValue gives back
        // null when a null id was written.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.goods_id = in.readString();
        this.goods_name = in.readString();
        this.img = in.readString();
        this.price = in.readString();
        this.num = in.readInt();
    }

    public static final Parcelable.Creator<GoodsEntity> CREATOR = new Parcelable.Creator<GoodsEntity>() {
        @Override
        public GoodsEntity createFromParcel(Parcel source) {
            return new GoodsEntity(source);
        }

        @Override
        public GoodsEntity[] newArray(int size) {
            return new GoodsEntity[size];
        }
    };
}

/*
 * Holds a reply made of a status code, a message and one nested order record, and lets the whole
 * tree travel between Android components as a Parcelable. writeToParcel writes code, message and
 * the nested record in that order. The protected Parcel constructor, reached through CREATOR,
 * reads them back in the same order. DataEntity follows the same pattern for its three strings.
 */
package com.selnelor.app.main.index.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of order: the order just created, to be paid.
 */
public class OrderEntity implements Parcelable {

    /**
     * An int field, so an object built with the empty constructor reports code 0 until the field
     * is filled in.
     */
    private int code;
    private String message;
    private DataEntity data;

    public OrderEntity() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly;
        // swapping two lines would move every later value onto the wrong field.
        dest.writeInt(this.code);
        dest.writeString(this.message);
        // writeParcelable stores the class name before the content, or a null marker when data is
        // null, so a null order reads back as null.
        dest.writeParcelable(this.data, flags);
    }

    protected OrderEntity(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        // The class loader of DataEntity lets readParcelable load the class whose name
        // writeParcelable stored.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by the name CREATOR when it rebuilds an
     * OrderEntity from a Parcel; without it that read fails.
     */
    public static final Parcelable.Creator<OrderEntity> CREATOR = new Parcelable.Creator<OrderEntity>() {
        @Override
        public OrderEntity createFromParcel(Parcel source) {
            return new OrderEntity(source);
        }

        @Override
        public OrderEntity[] newArray(int size) {
            return new OrderEntity[size];
        }
    };

    /**
     * The new order; money is the amount as text.
     */
    public static class DataEntity implements Parcelable {

        private String order_id;
        private String order_sn;
        private String money;

        public DataEntity() {
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getMoney() {
            return money;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Three strings in a fixed order, read back in the same order by the constructor
            // below; a null string is written and read back as null.
            dest.writeString(this.order_id);
            dest.writeString(this.order_sn);
            dest.writeString(this.money);
        }

        protected DataEntity(Parcel in) {
            this.order_id = in.readString();
            this.order_sn = in.readString();
            this.money = in.readString();
        }

        public static final Parcelable.Creator<DataEntity> CREATOR = new Parcelable.Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel source) {
                return new DataEntity(source);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };
    }
}

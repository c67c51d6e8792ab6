/*
 * Holds a goods list reply as an outer reply with code and message around a data level. That
 * level's list reuses GoodsEntity, the same class the local cart stores. Both levels are
 * Parcelable and write and read their fields in one fixed order.
 */
package com.selnelor.app.main.index.sportmall.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of goodlist and search: goods under data.list.
 */
public class GoodListEntity implements Parcelable {

    private int code;
    private String message;
    private DataEntity data;

    public GoodListEntity() {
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
        // These are read back in the Parcel constructor as code, message, data, so the two orders
        // must stay alike.
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeParcelable(this.data, flags);
    }

    protected GoodListEntity(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        // The class loader lets readParcelable find the nested DataEntity; a null data survives as
        // null.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<GoodListEntity> CREATOR = new Parcelable.Creator<GoodListEntity>() {
        @Override
        public GoodListEntity createFromParcel(Parcel source) {
            return new GoodListEntity(source);
        }

        @Override
        public GoodListEntity[] newArray(int size) {
            return new GoodListEntity[size];
        }
    };

    /**
     * Holds the goods list.
     */
    public static class DataEntity implements Parcelable {

        private List<GoodsEntity> list;

        public DataEntity() {
        }

        public List<GoodsEntity> getList() {
            return list;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each goods item is flattened by GoodsEntity.writeToParcel and rebuilt through
            // GoodsEntity.CREATOR, so a change to GoodsEntity's parcel layout also changes this
            // list's. A null list comes back as null.
            dest.writeTypedList(this.list);
        }

        protected DataEntity(Parcel in) {
            this.list = in.createTypedArrayList(GoodsEntity.CREATOR);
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

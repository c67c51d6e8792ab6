/*
 * Models the category reply as three nested levels: the outer reply, data, and the category list.
 * Each level is Parcelable, so the whole reply can be written into a Parcel and rebuilt. Each
 * level writes its fields in a fixed order, and its Parcel constructor reads them back in that
 * same order, with the nested level handled by its own CREATOR. No level has setters, so outside
 * these classes the values are only read.
 */
package com.selnelor.app.main.index.sportmall.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of cate: the goods categories of the mall.
 */
public class CategoryEntity implements Parcelable {

    private int code;
    private String message;
    private DataEntity data;

    public CategoryEntity() {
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
        // The write order code, message, data must match the read order in the Parcel constructor;
        // swapping two writes would put values into the wrong fields when the reply is rebuilt.
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeParcelable(this.data, flags);
    }

    protected CategoryEntity(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        // Passing DataEntity's class loader lets the Parcel find the nested class when it rebuilds
        // data; a null data is written and read back as null.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<CategoryEntity> CREATOR = new Parcelable.Creator<CategoryEntity>() {
        @Override
        public CategoryEntity createFromParcel(Parcel source) {
            return new CategoryEntity(source);
        }

        @Override
        public CategoryEntity[] newArray(int size) {
            return new CategoryEntity[size];
        }
    };

    /**
     * Holds the category list.
     */
    public static class DataEntity implements Parcelable {

        private List<ListEntity> list;

        public DataEntity() {
        }

        public List<ListEntity> getList() {
            return list;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList writes the list's size followed by each category.
            // createTypedArrayList reads them back through ListEntity.CREATOR into a new
            // ArrayList, and a null list comes back as null.
            dest.writeTypedList(this.list);
        }

        protected DataEntity(Parcel in) {
            this.list = in.createTypedArrayList(ListEntity.CREATOR);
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

        /**
         * One category; goods_cat_id loads its goods.
         */
        public static class ListEntity implements Parcelable {

            private String goods_cat_id;
            private String cat_name;

            public ListEntity() {
            }

            public String getGoods_cat_id() {
                return goods_cat_id;
            }

            public String getCat_name() {
                return cat_name;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Both values are strings, written and read id first; reordering only one side
                // would swap the id and the name.
                dest.writeString(this.goods_cat_id);
                dest.writeString(this.cat_name);
            }

            protected ListEntity(Parcel in) {
                this.goods_cat_id = in.readString();
                this.cat_name = in.readString();
            }

            public static final Parcelable.Creator<ListEntity> CREATOR = new Parcelable.Creator<ListEntity>() {
                @Override
                public ListEntity createFromParcel(Parcel source) {
                    return new ListEntity(source);
                }

                @Override
                public ListEntity[] newArray(int size) {
                    return new ListEntity[size];
                }
            };
        }
    }
}

/*
 * Models the order-list reply as a three-level Parcelable tree: the outer reply, a DataEntity
 * holding a list, and ListEntity rows of seven strings each. Each level writes its fields in
 * declaration order and reads them back in the same order through its Parcel constructor. Each
 * nested list is flattened with writeTypedList and rebuilt with createTypedArrayList, using the
 * element type's CREATOR. ListEntity is the only level with a setter, so a row's status can be
 * changed in place after parsing.
 */
package com.selnelor.app.main.index.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of orderlist: the user's orders of one status.
 */
public class OrderListEntity implements Parcelable {

    private int code;
    private String message;
    private DataEntity data;

    public OrderListEntity() {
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
        dest.writeInt(this.code);
        dest.writeString(this.message);
        // The DataEntity is written together with its class name, and a null data reads back as
        // null.
        dest.writeParcelable(this.data, flags);
    }

    protected OrderListEntity(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        // Uses DataEntity's own class loader to load the nested class named in the parcel.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrderListEntity> CREATOR = new Parcelable.Creator<OrderListEntity>() {
        @Override
        public OrderListEntity createFromParcel(Parcel source) {
            return new OrderListEntity(source);
        }

        @Override
        public OrderListEntity[] newArray(int size) {
            return new OrderListEntity[size];
        }
    };

    /**
     * Holds the order list.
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
            // writeTypedList stores the size and then each element, without class names, so the
            // reader must supply ListEntity.CREATOR. A null list is stored as size -1, and
            // createTypedArrayList then returns null; an empty list comes back as an empty
            // ArrayList.
            dest.writeTypedList(this.list);
        }

        protected DataEntity(Parcel in) {
            // createTypedArrayList builds a new ArrayList, so the list held after unparcelling is
            // a different object from the one that was written.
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
         * One order; type is the order kind ("1".."7") used again when paying.
         */
        public static class ListEntity implements Parcelable {

            private String title;
            private String order_sn;
            private String add_time;
            private String money;
            private String status;
            private String type;
            private String order_id;

            public ListEntity() {
            }

            public String getTitle() {
                return title;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getMoney() {
                return money;
            }

            public String getStatus() {
                return status;
            }

            /**
             * The only mutator in this reply. It changes the row in place, so anything holding
             * this same ListEntity sees the new status, while objects already rebuilt from a
             * Parcel keep the old value.
             */
            public void setStatus(String status) {
                this.status = status;
            }

            public String getType() {
                return type;
            }

            public String getOrder_id() {
                return order_id;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Seven strings in declaration order, which the constructor below reads back in
                // the same order. A new field must be added at the same position in both methods.
                dest.writeString(this.title);
                dest.writeString(this.order_sn);
                dest.writeString(this.add_time);
                dest.writeString(this.money);
                dest.writeString(this.status);
                dest.writeString(this.type);
                dest.writeString(this.order_id);
            }

            protected ListEntity(Parcel in) {
                this.title = in.readString();
                this.order_sn = in.readString();
                this.add_time = in.readString();
                this.money = in.readString();
                this.status = in.readString();
                this.type = in.readString();
                this.order_id = in.readString();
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

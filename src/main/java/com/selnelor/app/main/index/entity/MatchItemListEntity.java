/*
 * Represents the matchitemlist reply as nested Parcelables: an outer code and message, a
 * DataEntity holding the item list, and an ItemEntity per entry. Each level writes its own fields
 * and hands off to the next, the outer class through writeParcelable and the DataEntity through
 * writeTypedList. The protected Parcel constructors read the same fields back in the same order
 * through each CREATOR. ItemEntity is the one mutable part: setClicked changes a selection flag
 * that is parcelled along with the received values.
 */
package com.selnelor.app.main.index.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of matchitemlist: the entry items of one match under data.item.
 */
public class MatchItemListEntity implements Parcelable {

    private int code;
    private String message;
    private DataEntity data;

    public MatchItemListEntity() {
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

    /**
     * data is written together with its class name, which is why the read side passes DataEntity's
     * class loader. A null data is carried through as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeParcelable(this.data, flags);
    }

    protected MatchItemListEntity(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<MatchItemListEntity> CREATOR = new Parcelable.Creator<MatchItemListEntity>() {
        @Override
        public MatchItemListEntity createFromParcel(Parcel source) {
            return new MatchItemListEntity(source);
        }

        @Override
        public MatchItemListEntity[] newArray(int size) {
            return new MatchItemListEntity[size];
        }
    };

    /**
     * Holds the item list.
     */
    public static class DataEntity implements Parcelable {

        private List<ItemEntity> item;

        public DataEntity() {
        }

        public List<ItemEntity> getItem() {
            return item;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A null item list comes back as null, and an empty list comes back as an empty ArrayList.
         * Each item is written through its own writeToParcel in list order, so the order survives
         * the round trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.item);
        }

        protected DataEntity(Parcel in) {
            this.item = in.createTypedArrayList(ItemEntity.CREATOR);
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
         * One entry item; price is shown as text.
         * clicked is a client-side flag, not sent by the server.
         */
        public static class ItemEntity implements Parcelable {

            /**
             * The id, name and price have only getters. clicked also has a setter, so selection
             * state can change on an item without touching its other values.
             */
            private String activity_item_id;
            private String name;
            private String price;
            private boolean clicked;

            public ItemEntity() {
            }

            public String getActivity_item_id() {
                return activity_item_id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public boolean isClicked() {
                return clicked;
            }

            public void setClicked(boolean clicked) {
                this.clicked = clicked;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The three strings come first and the flag last, and the Parcel constructor reads
             * them in the same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.activity_item_id);
                dest.writeString(this.name);
                dest.writeString(this.price);
                // The flag is stored as one byte, 1 for true and 0 for false. The reader treats
                // any non-zero byte as true. Moving this write without moving the matching read
                // would shift the strings out of place.
                dest.writeByte(this.clicked ? (byte) 1 : (byte) 0);
            }

            protected ItemEntity(Parcel in) {
                this.activity_item_id = in.readString();
                this.name = in.readString();
                this.price = in.readString();
                this.clicked = in.readByte() != 0;
            }

            /**
             * Used by createTypedArrayList in DataEntity to rebuild each item; it must stay public
             * static final and named CREATOR.
             */
            public static final Parcelable.Creator<ItemEntity> CREATOR = new Parcelable.Creator<ItemEntity>() {
                @Override
                public ItemEntity createFromParcel(Parcel source) {
                    return new ItemEntity(source);
                }

                @Override
                public ItemEntity[] newArray(int size) {
                    return new ItemEntity[size];
                }
            };
        }
    }
}

/*
 * Holds a reply listing card patterns: a code, a message and a DataEntity whose list holds
 * ListEntity patterns with id, name, img and price as strings. Each level implements Parcelable.
 * Nested data is written with writeParcelable and the list with writeTypedList. Every Parcel
 * constructor reads fields back in the order its writeToParcel wrote them, so the two must change
 * together.
 */
package com.selnelor.app.main.index.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of cardtypelist: the card patterns of one card kind.
 */
public class CardPatternEntity implements Parcelable {

    private int code;
    private String message;
    private DataEntity data;

    public CardPatternEntity() {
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
        // writeParcelable stores data's class name first, so the constructor below reads it with
        // DataEntity's class loader; a null data returns as null.
        dest.writeParcelable(this.data, flags);
    }

    protected CardPatternEntity(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<CardPatternEntity> CREATOR = new Parcelable.Creator<CardPatternEntity>() {
        @Override
        public CardPatternEntity createFromParcel(Parcel source) {
            return new CardPatternEntity(source);
        }

        @Override
        public CardPatternEntity[] newArray(int size) {
            return new CardPatternEntity[size];
        }
    };

    /**
     * Holds the pattern list.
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
            dest.writeTypedList(this.list);
        }

        protected DataEntity(Parcel in) {
            // Typed lists carry no class names, so ListEntity.CREATOR is passed; a null list is
            // read back as null rather than empty.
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
         * One card pattern; price is shown as text. Sent to CardDetailActivity as "entity".
         */
        public static class ListEntity implements Parcelable {

            private String id;
            private String name;
            /**
             * img is stored as received; no loading or checking happens in this class.
             */
            private String img;
            /**
             * price is a String, so any sum or comparison needs parsing first and must cope with
             * null.
             */
            private String price;

            public ListEntity() {
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getPrice() {
                return price;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order is id, name, img, price; the constructor reads strictly by position,
                // so swapping two writes would swap those fields after a round trip.
                dest.writeString(this.id);
                dest.writeString(this.name);
                dest.writeString(this.img);
                dest.writeString(this.price);
            }

            protected ListEntity(Parcel in) {
                this.id = in.readString();
                this.name = in.readString();
                this.img = in.readString();
                this.price = in.readString();
            }

            /**
             * This static CREATOR is what Android uses to rebuild a pattern taken from a Bundle or
             * an Intent extra.
             */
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

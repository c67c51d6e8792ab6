/*
 * Models a reply listing the user's cards: a code, a message and a DataEntity holding ListEntity
 * cards whose id, name, card number, expiry and balance are all strings. The three classes nest as
 * Parcelables. The reply writes data with writeParcelable, data writes its cards with
 * writeTypedList, and each card writes its five strings. Every Parcel constructor must read in the
 * same order the matching writer used.
 */
package com.selnelor.app.main.index.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of cardlist: the user's membership cards under data.list.
 */
public class CardListEntity implements Parcelable {

    private int code;
    private String message;
    private DataEntity data;

    public CardListEntity() {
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
        // writeParcelable records data's class name, which is why the reader below passes
        // DataEntity's class loader; null data comes back null.
        dest.writeParcelable(this.data, flags);
    }

    protected CardListEntity(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<CardListEntity> CREATOR = new Parcelable.Creator<CardListEntity>() {
        @Override
        public CardListEntity createFromParcel(Parcel source) {
            return new CardListEntity(source);
        }

        @Override
        public CardListEntity[] newArray(int size) {
            return new CardListEntity[size];
        }
    };

    /**
     * Holds the card list.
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
            // Only the count and each card's fields are written, not class names, so the reader
            // must supply ListEntity.CREATOR; a null list returns as null, an empty list as an
            // empty ArrayList.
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
         * One card; balance is shown as text. Passed as "entity" in Intents and Bundles.
         */
        public static class ListEntity implements Parcelable {

            private String id;
            private String name;
            /**
             * card_no and expiry are kept exactly as received; nothing in this class formats or
             * checks them.
             */
            private String card_no;
            private String expiry;
            /**
             * balance is a String, so code that does arithmetic on it must parse it and handle
             * null or non-numeric text.
             */
            private String balance;

            public ListEntity() {
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCard_no() {
                return card_no;
            }

            public String getExpiry() {
                return expiry;
            }

            public String getBalance() {
                return balance;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The five strings go out in a fixed order: id, name, card_no, expiry, balance.
                // The Parcel constructor reads them by position only, so a new field must be added
                // at the same place on both sides.
                dest.writeString(this.id);
                dest.writeString(this.name);
                dest.writeString(this.card_no);
                dest.writeString(this.expiry);
                dest.writeString(this.balance);
            }

            protected ListEntity(Parcel in) {
                this.id = in.readString();
                this.name = in.readString();
                this.card_no = in.readString();
                this.expiry = in.readString();
                this.balance = in.readString();
            }

            /**
             * Android looks up this static CREATOR field to rebuild a card, for example when one
             * is read back from an Intent extra or a Bundle.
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

/*
 * Holds a reply listing payment cards: a code and message, then a DataEntity with a list of
 * CardEntity. Each card carries an id, a name and a balance as text, plus a selection flag kept on
 * the client. Every level is Parcelable and is rebuilt through its CREATOR. Each Parcel
 * constructor reads its fields in exactly the order its writeToParcel wrote them.
 */
package com.selnelor.app.main.index.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of beforeorder: the user's cards that can pay for a class.
 */
public class BeforClassEntity implements Parcelable {

    private int code;
    private String message;
    private DataEntity data;

    public BeforClassEntity() {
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
        // writeParcelable stores data's class name, so the reader passes DataEntity's class
        // loader; a null data round-trips as null.
        dest.writeParcelable(this.data, flags);
    }

    protected BeforClassEntity(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<BeforClassEntity> CREATOR = new Parcelable.Creator<BeforClassEntity>() {
        @Override
        public BeforClassEntity createFromParcel(Parcel source) {
            return new BeforClassEntity(source);
        }

        @Override
        public BeforClassEntity[] newArray(int size) {
            return new BeforClassEntity[size];
        }
    };

    /**
     * Holds the card list.
     */
    public static class DataEntity implements Parcelable {

        private List<CardEntity> list;

        public DataEntity() {
        }

        public List<CardEntity> getList() {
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
            // The parcel holds no element type, so CardEntity.CREATOR is given here; a list
            // written as null comes back null, not empty.
            this.list = in.createTypedArrayList(CardEntity.CREATOR);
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
         * One card; name is shown after the card-number label.
         * click is a client-side flag, not sent by the server.
         */
        public static class CardEntity implements Parcelable {

            private String id;
            private String name;
            /**
             * balance stays as the server's text, so this class does no number parsing or
             * rounding.
             */
            private String balance;
            /**
             * click is false on a card built with the no-argument constructor and changes only
             * through setClick.
             */
            private boolean click;

            public CardEntity() {
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getBalance() {
                return balance;
            }

            public boolean isClick() {
                return click;
            }

            /**
             * Nothing here clears click on the other cards, so a caller that wants a single
             * selected card must reset the others itself.
             */
            public void setClick(boolean click) {
                this.click = click;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.name);
                dest.writeString(this.balance);
                // click is stored as a byte, 1 for true and 0 for false, and the reader treats any
                // nonzero byte as true.
                dest.writeByte(this.click ? (byte) 1 : (byte) 0);
            }

            protected CardEntity(Parcel in) {
                this.id = in.readString();
                this.name = in.readString();
                this.balance = in.readString();
                this.click = in.readByte() != 0;
            }

            public static final Parcelable.Creator<CardEntity> CREATOR = new Parcelable.Creator<CardEntity>() {
                @Override
                public CardEntity createFromParcel(Parcel source) {
                    return new CardEntity(source);
                }

                @Override
                public CardEntity[] newArray(int size) {
                    return new CardEntity[size];
                }
            };
        }
    }
}

/*
 * Holds the ticket-category reply as three nested Parcelable levels: the outer reply with code and
 * message, DataEntity wrapping the list, and ListEntity for each category. Each level writes its
 * own fields and hands the nested level to that level's CREATOR, so a whole reply can be put into
 * an Intent or Bundle and rebuilt in one piece. No class here has setters, so once built, the
 * values are only read through getters.
 */
package com.selnelor.app.main.index.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of the ticket request: the ticket categories under data.list.
 * Passed whole to BuyTicketsActivity as the "entity" extra.
 */
public class TicketCateEntity implements Parcelable {

    private int code;
    private String message;
    private DataEntity data;

    public TicketCateEntity() {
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
        // Write order is code, message, data, and the Parcel constructor must read in exactly this
        // order, because a Parcel carries values without field names.
        dest.writeInt(this.code);
        dest.writeString(this.message);
        // A null data block is written as a null marker and read back as null, so code that
        // receives the reply still needs a null check on getData.
        dest.writeParcelable(this.data, flags);
    }

    protected TicketCateEntity(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        // The class loader of DataEntity is passed so that readParcelable can find the nested type
        // when the Parcel is read back.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<TicketCateEntity> CREATOR = new Parcelable.Creator<TicketCateEntity>() {
        @Override
        public TicketCateEntity createFromParcel(Parcel source) {
            return new TicketCateEntity(source);
        }

        @Override
        public TicketCateEntity[] newArray(int size) {
            return new TicketCateEntity[size];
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
            // writeTypedList stores the count and then each ListEntity through its own
            // writeToParcel. A null list is written as a negative count and comes back from
            // createTypedArrayList as null, not as an empty list.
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
         * One ticket category; id selects its tickets, cat_name is the tab title.
         */
        public static class ListEntity implements Parcelable {

            private String id;
            private String cat_name;

            public ListEntity() {
            }

            public String getId() {
                return id;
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
                // The order is id, then cat_name, and it matches the read order in the constructor
                // below. Swapping either side would silently swap the two values.
                dest.writeString(this.id);
                dest.writeString(this.cat_name);
            }

            protected ListEntity(Parcel in) {
                this.id = in.readString();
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

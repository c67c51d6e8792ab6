/*
 * Carries the match sign-up reply as a three-level tree: code and message, a data holder, and a
 * list of sign-up rows. The whole tree can be flattened into an Android Parcel and rebuilt from
 * one. Each level writes its own fields in writeToParcel and reads them back in the same order in
 * its protected Parcel constructor, and its CREATOR hands that constructor to the framework. The
 * outer object nests the holder with writeParcelable, and the holder nests the rows as a typed
 * list, so all three write and read sequences must stay in step or every later field shifts.
 */
package com.selnelor.app.main.index.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of myactivity: the user's match sign-ups.
 */
public class MyMatchListEntity implements Parcelable {

    /**
     * After the no-argument constructor these keep Java defaults (0 and null); in the shown code
     * only the Parcel constructor assigns them.
     */
    private int code;
    private String message;
    private DataEntity data;

    public MyMatchListEntity() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored holder itself, which is null when nothing set it or when a null holder
     * was parcelled.
     */
    public DataEntity getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: an int, a string, then the nested holder; the Parcel
        // constructor reads in exactly this sequence.
        dest.writeInt(this.code);
        dest.writeString(this.message);
        // writeParcelable first records the holder's class name, or a null marker, and then calls
        // the holder's writeToParcel with the same flags.
        dest.writeParcelable(this.data, flags);
    }

    protected MyMatchListEntity(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        // The class loader lets the framework resolve the class name written above; a holder
        // written as null comes back as null.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<MyMatchListEntity> CREATOR = new Parcelable.Creator<MyMatchListEntity>() {
        @Override
        public MyMatchListEntity createFromParcel(Parcel source) {
            return new MyMatchListEntity(source);
        }

        @Override
        public MyMatchListEntity[] newArray(int size) {
            return new MyMatchListEntity[size];
        }
    };

    /**
     * Holds the sign-up list.
     */
    public static class DataEntity implements Parcelable {

        private List<ListEntity> list;

        public DataEntity() {
        }

        /**
         * Hands out the live list, not a copy, so callers that add or remove rows change this
         * entity.
         */
        public List<ListEntity> getList() {
            return list;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList writes the row count, or -1 for a null list, then a presence marker
            // and the six strings for each row; two rows give count 2, marker, six strings,
            // marker, six strings.
            dest.writeTypedList(this.list);
        }

        protected DataEntity(Parcel in) {
            // Rebuilds each row through the row CREATOR; a -1 count yields null rather than an
            // empty list.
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
         * One match sign-up.
         */
        public static class ListEntity implements Parcelable {

            private String title;
            private String order_sn;
            private String add_time;
            private String item_name;
            private String begin_time;
            private String name;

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

            public String getItem_name() {
                return item_name;
            }

            public String getBegin_time() {
                return begin_time;
            }

            public String getName() {
                return name;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The six strings go out in this order and the constructor below reads them in the
                // same order; null strings come back as null.
                dest.writeString(this.title);
                dest.writeString(this.order_sn);
                dest.writeString(this.add_time);
                dest.writeString(this.item_name);
                dest.writeString(this.begin_time);
                dest.writeString(this.name);
            }

            protected ListEntity(Parcel in) {
                this.title = in.readString();
                this.order_sn = in.readString();
                this.add_time = in.readString();
                this.item_name = in.readString();
                this.begin_time = in.readString();
                this.name = in.readString();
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

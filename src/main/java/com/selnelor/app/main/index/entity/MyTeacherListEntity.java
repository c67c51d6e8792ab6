/*
 * Holds the coach booking reply as code, message and a data holder whose list has one row per
 * booking, and moves the whole tree through an Android Parcel. Each level writes its fields in
 * writeToParcel and reads them back in the same sequence in its protected Parcel constructor. The
 * CREATOR fields let the framework call those constructors. The classes offer getters only, so
 * values set at construction are not changed through this file's methods.
 */
package com.selnelor.app.main.index.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of mycoach: the user's coach bookings.
 */
public class MyTeacherListEntity implements Parcelable {

    /**
     * After the no-argument constructor these keep 0 and null; only the Parcel constructor below
     * assigns them.
     */
    private int code;
    private String message;
    private DataEntity data;

    public MyTeacherListEntity() {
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
        // The order int, string, holder must match the reads in the Parcel constructor.
        dest.writeInt(this.code);
        dest.writeString(this.message);
        // writeParcelable records the holder's class name, or a null marker, then passes the flags
        // on to the holder's writeToParcel.
        dest.writeParcelable(this.data, flags);
    }

    protected MyTeacherListEntity(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        // The loader resolves the class name written above; a holder written as null is read back
        // as null.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<MyTeacherListEntity> CREATOR = new Parcelable.Creator<MyTeacherListEntity>() {
        @Override
        public MyTeacherListEntity createFromParcel(Parcel source) {
            return new MyTeacherListEntity(source);
        }

        @Override
        public MyTeacherListEntity[] newArray(int size) {
            return new MyTeacherListEntity[size];
        }
    };

    /**
     * Holds the booking list.
     */
    public static class DataEntity implements Parcelable {

        private List<ListEntity> list;

        public DataEntity() {
        }

        /**
         * Returns the live list, not a copy.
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
            // Writes the count, or -1 for a null list, then for each booking a presence marker and
            // its seven strings.
            dest.writeTypedList(this.list);
        }

        protected DataEntity(Parcel in) {
            // A -1 count restores null, not an empty list, so readers must check for null.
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
         * One coach booking; state is a number as text ("0" hides the book view).
         */
        public static class ListEntity implements Parcelable {

            private String title;
            private String coach_id;
            private String money;
            private String status_des;
            private String name;
            private String img;
            /**
             * Kept as text, not a number: compare it with equals, not ==, and expect null when
             * nothing set it.
             */
            private String state;

            public ListEntity() {
            }

            public String getTitle() {
                return title;
            }

            public String getCoach_id() {
                return coach_id;
            }

            public String getMoney() {
                return money;
            }

            public String getStatus_des() {
                return status_des;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getState() {
                return state;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Seven strings in a fixed order; the constructor below must read the same seven
                // in the same order, or, for example, title would receive the coach_id value.
                dest.writeString(this.title);
                dest.writeString(this.coach_id);
                dest.writeString(this.money);
                dest.writeString(this.status_des);
                dest.writeString(this.name);
                dest.writeString(this.img);
                dest.writeString(this.state);
            }

            protected ListEntity(Parcel in) {
                this.title = in.readString();
                this.coach_id = in.readString();
                this.money = in.readString();
                this.status_des = in.readString();
                this.name = in.readString();
                this.img = in.readString();
                this.state = in.readString();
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

/*
 * Parcelable reply made of a status code, a message and one nested DataEntity with a sign-up id
 * and a name. Each class writes its fields in writeToParcel and reads them back, in the same
 * order, in its protected Parcel constructor. Its CREATOR lets Android rebuild it when it passes
 * through an Intent or Bundle.
 */
package com.selnelor.app.main.index.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of matchapply: the sign-up just made, as one contact.
 */
public class AddContactEntity implements Parcelable {

    private int code;
    private String message;
    private DataEntity data;

    public AddContactEntity() {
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
        // Fields are written code, message, data; the constructor must read them in that order.
        dest.writeInt(this.code);
        dest.writeString(this.message);
        // writeParcelable stores the class name with the object and writes a null marker for null
        // data, so a reply without data comes back with getData() null.
        dest.writeParcelable(this.data, flags);
    }

    protected AddContactEntity(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        // The nested class's loader is passed so Android can find DataEntity by the class name
        // stored with it.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<AddContactEntity> CREATOR = new Parcelable.Creator<AddContactEntity>() {
        @Override
        public AddContactEntity createFromParcel(Parcel source) {
            return new AddContactEntity(source);
        }

        @Override
        public AddContactEntity[] newArray(int size) {
            return new AddContactEntity[size];
        }
    };

    /**
     * One signed-up person; activity_subscrib_id cancels the sign-up.
     */
    public static class DataEntity implements Parcelable {

        private String activity_subscrib_id;
        private String name;

        public DataEntity() {
        }

        public String getActivity_subscrib_id() {
            return activity_subscrib_id;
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
            // The same rule holds one level down: id then name, read back in that order by the
            // constructor.
            dest.writeString(this.activity_subscrib_id);
            dest.writeString(this.name);
        }

        protected DataEntity(Parcel in) {
            this.activity_subscrib_id = in.readString();
            this.name = in.readString();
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

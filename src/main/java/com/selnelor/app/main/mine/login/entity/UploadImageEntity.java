/*
 * A Parcelable reply made of a code, a message and a nested DataEntity that holds one url string.
 * writeToParcel writes code, message and then the nested object through writeParcelable. The
 * Parcel constructor reads them back in that order, using DataEntity's class loader for the nested
 * part.
 */
package com.selnelor.app.main.mine.login.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of upload: the address of the stored avatar.
 */
public class UploadImageEntity implements Parcelable {

    private int code;
    private String message;
    /**
     * data is null when the reply had none. writeParcelable writes a null marker for it and
     * readParcelable gives null back, so the round trip keeps it null.
     */
    private DataEntity data;

    public UploadImageEntity() {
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
        // The same flags are passed through to the nested object.
        dest.writeParcelable(this.data, flags);
    }

    protected UploadImageEntity(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        // DataEntity's class loader is passed so that readParcelable can find its CREATOR.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<UploadImageEntity> CREATOR = new Parcelable.Creator<UploadImageEntity>() {
        @Override
        public UploadImageEntity createFromParcel(Parcel source) {
            return new UploadImageEntity(source);
        }

        @Override
        public UploadImageEntity[] newArray(int size) {
            return new UploadImageEntity[size];
        }
    };

    /**
     * url is the stored image address.
     */
    public static class DataEntity implements Parcelable {

        /**
         * url is the only field, so the nested parcel holds a single string.
         */
        private String url;

        public DataEntity() {
        }

        public String getUrl() {
            return url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
        }

        protected DataEntity(Parcel in) {
            this.url = in.readString();
        }

        /**
         * readParcelable looks for this field, so it must stay public, static and named CREATOR.
         */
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

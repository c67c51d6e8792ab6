/*
 * Wraps the match description reply as a pair of Parcelables: an outer object with code, message
 * and a nested DataEntity, and a DataEntity holding a single url string. The outer writeToParcel
 * writes code and message and then passes data to writeParcelable, which calls
 * DataEntity.writeToParcel. Reading goes back through each CREATOR in the same order.
 */
package com.selnelor.app.main.index.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of the match description request: code 0 carries the page address under data.url.
 */
public class MatchDescripeEntity implements Parcelable {

    /**
     * code is an int and reads as 0 when never assigned. message and data read as null until set.
     */
    private int code;
    private String message;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public MatchDescripeEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Reads code, message and data in the order writeToParcel wrote them. readParcelable returns
     * null when data was written as null, so getData can be null after a round trip just as before
     * it.
     */
    protected MatchDescripeEntity(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<MatchDescripeEntity> CREATOR = new Parcelable.Creator<MatchDescripeEntity>() {
        @Override
        public MatchDescripeEntity createFromParcel(Parcel source) {
            return new MatchDescripeEntity(source);
        }

        @Override
        public MatchDescripeEntity[] newArray(int size) {
            return new MatchDescripeEntity[size];
        }
    };

    /**
     * Only the address of the description page, loaded into a WebView.
     */
    public static class DataEntity implements Parcelable {

        /**
         * The only value in this nested class. A null url is written as null and read back as
         * null, so callers loading it must check for null.
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public DataEntity() {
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
         * Required by the Parcelable contract so that readParcelable in the outer class can
         * rebuild this nested DataEntity.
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

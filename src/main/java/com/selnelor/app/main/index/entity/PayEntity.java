/*
 * Wraps a payment reply whose only payload is one string under data.res, and makes it Parcelable.
 * The outer object writes code, message and the nested DataEntity in that order. DataEntity writes
 * its single string, and each Parcel constructor reads its values back in the same order.
 */
package com.selnelor.app.main.index.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of pay with pay_way 2: the Alipay order string under data.res.
 */
public class PayEntity implements Parcelable {

    private int code;
    private String message;
    private DataEntity data;

    public PayEntity() {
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
        // A null data is written as a null marker and reads back as null, so callers must check
        // getData before calling getRes.
        dest.writeParcelable(this.data, flags);
    }

    protected PayEntity(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        // The class loader of DataEntity loads the class whose name writeParcelable stored.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<PayEntity> CREATOR = new Parcelable.Creator<PayEntity>() {
        @Override
        public PayEntity createFromParcel(Parcel source) {
            return new PayEntity(source);
        }

        @Override
        public PayEntity[] newArray(int size) {
            return new PayEntity[size];
        }
    };

    /**
     * res is passed to PayTask.payV2 as is.
     */
    public static class DataEntity implements Parcelable {

        private String res;

        public DataEntity() {
        }

        public String getRes() {
            return res;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null res is written and read back as null.
            dest.writeString(this.res);
        }

        protected DataEntity(Parcel in) {
            this.res = in.readString();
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

/*
 * A Parcelable reply made of a code, a message and a nested DataEntity that holds one token
 * string. writeToParcel writes code, message and then the nested object through writeParcelable.
 * The Parcel constructor reads them back in that order with DataEntity's class loader.
 */
package com.selnelor.app.main.mine.login.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of wechatLogin: the token used to bind a phone afterwards.
 */
public class WeChatLoginEntity implements Parcelable {

    private int code;
    private String message;
    /**
     * data is null when the reply had no token part, and the null survives the parcel round trip.
     */
    private DataEntity data;

    public WeChatLoginEntity() {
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
        // The flags are passed unchanged to the nested object.
        dest.writeParcelable(this.data, flags);
    }

    protected WeChatLoginEntity(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        // The class loader is needed so the nested CREATOR can be found.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<WeChatLoginEntity> CREATOR = new Parcelable.Creator<WeChatLoginEntity>() {
        @Override
        public WeChatLoginEntity createFromParcel(Parcel source) {
            return new WeChatLoginEntity(source);
        }

        @Override
        public WeChatLoginEntity[] newArray(int size) {
            return new WeChatLoginEntity[size];
        }
    };

    /**
     * token identifies the WeChat account.
     */
    public static class DataEntity implements Parcelable {

        /**
         * token is the only field, so the nested parcel is a single string.
         */
        private String token;

        public DataEntity() {
        }

        public String getToken() {
            return token;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.token);
        }

        protected DataEntity(Parcel in) {
            this.token = in.readString();
        }

        /**
         * The field must stay public, static and named CREATOR for readParcelable to find it.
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

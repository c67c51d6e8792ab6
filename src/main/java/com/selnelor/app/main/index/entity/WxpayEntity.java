/*
 * Carries the pay reply as three nested Parcelable levels: the reply with code and message,
 * DataEntity holding one ResEntity, and ResEntity with the seven string fields of a WeChat Pay
 * request. When Gson parses the reply, field names serve as JSON keys, except packageX, which its
 * SerializedName annotation maps to "package". Each level writes its fields and hands the nested
 * one to that level's CREATOR, so the whole reply can cross an Intent or Bundle. All ResEntity
 * values, timestamp included, stay strings and have getters only.
 */
package com.selnelor.app.main.index.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of pay with pay_way 1: the WeChat Pay request under data.res.
 */
public class WxpayEntity implements Parcelable {

    private int code;
    private String message;
    private DataEntity data;

    public WxpayEntity() {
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
        // The Parcel constructor below reads these back in the same order: code, message, data.
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeParcelable(this.data, flags);
    }

    protected WxpayEntity(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        // A null data block written above is read back here as null.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<WxpayEntity> CREATOR = new Parcelable.Creator<WxpayEntity>() {
        @Override
        public WxpayEntity createFromParcel(Parcel source) {
            return new WxpayEntity(source);
        }

        @Override
        public WxpayEntity[] newArray(int size) {
            return new WxpayEntity[size];
        }
    };

    /**
     * Holds the request.
     */
    public static class DataEntity implements Parcelable {

        private ResEntity res;

        public DataEntity() {
        }

        public ResEntity getRes() {
            return res;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null res is written as a null marker and read back as null, so getRes can still
            // return null after the trip.
            dest.writeParcelable(this.res, flags);
        }

        protected DataEntity(Parcel in) {
            this.res = in.readParcelable(ResEntity.class.getClassLoader());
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
         * Fields copied into the WeChat PayReq; "package" is a Java keyword.
         */
        public static class ResEntity implements Parcelable {

            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            private String timestamp;
            /**
             * Gson reads the JSON key "package" into this field. Renaming packageX leaves the key
             * unchanged, but without the annotation this field would stay null after parsing.
             */
            @SerializedName("package")
            private String packageX;
            private String sign;

            public ResEntity() {
            }

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getSign() {
                return sign;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The seven strings go out in declaration order, and the constructor below reads
                // them in the same order. Any mismatch would swap values such as prepayid and
                // noncestr without raising an error.
                dest.writeString(this.appid);
                dest.writeString(this.partnerid);
                dest.writeString(this.prepayid);
                dest.writeString(this.noncestr);
                dest.writeString(this.timestamp);
                dest.writeString(this.packageX);
                dest.writeString(this.sign);
            }

            protected ResEntity(Parcel in) {
                this.appid = in.readString();
                this.partnerid = in.readString();
                this.prepayid = in.readString();
                this.noncestr = in.readString();
                this.timestamp = in.readString();
                this.packageX = in.readString();
                this.sign = in.readString();
            }

            public static final Parcelable.Creator<ResEntity> CREATOR = new Parcelable.Creator<ResEntity>() {
                @Override
                public ResEntity createFromParcel(Parcel source) {
                    return new ResEntity(source);
                }

                @Override
                public ResEntity[] newArray(int size) {
                    return new ResEntity[size];
                }
            };
        }
    }
}

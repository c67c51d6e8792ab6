/*
 * Parcelable holding just a reply's status code and message, written to and read from a Parcel in
 * that order.
 */
package com.selnelor.app.main.index.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of investment. Nothing reads it yet, so only the envelope is kept.
 */
public class AdEntity implements Parcelable {

    private int code;
    private String message;

    public AdEntity() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor, code then message, or the fields come
        // back corrupt.
        dest.writeInt(this.code);
        dest.writeString(this.message);
    }

    protected AdEntity(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<AdEntity> CREATOR = new Parcelable.Creator<AdEntity>() {
        @Override
        public AdEntity createFromParcel(Parcel source) {
            return new AdEntity(source);
        }

        @Override
        public AdEntity[] newArray(int size) {
            return new AdEntity[size];
        }
    };
}

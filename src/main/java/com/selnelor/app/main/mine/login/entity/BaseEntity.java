/*
 * A Parcelable reply holding only a status code and a message, as cast for the matchCancelApply
 * reply in MatchSucessActivity. writeToParcel writes code and then message, and the Parcel
 * constructor reads them back in the same order, so the two must change together.
 */
package com.selnelor.app.main.mine.login.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply that carries only code (0 = ok) and message.
 */
public class BaseEntity implements Parcelable {

    private int code;
    private String message;

    /**
     * The no-argument constructor leaves code at 0, which callers read as success, and message at
     * null.
     */
    public BaseEntity() {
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
        dest.writeInt(this.code);
        dest.writeString(this.message);
    }

    /**
     * The reads mirror writeToParcel: int first, then string. Swapping them would misread the
     * data.
     */
    protected BaseEntity(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<BaseEntity> CREATOR = new Parcelable.Creator<BaseEntity>() {
        @Override
        public BaseEntity createFromParcel(Parcel source) {
            return new BaseEntity(source);
        }

        @Override
        public BaseEntity[] newArray(int size) {
            return new BaseEntity[size];
        }
    };
}

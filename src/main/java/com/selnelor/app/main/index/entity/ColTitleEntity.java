/*
 * Holds a field id and a start time string and carries them between Android components as a
 * Parcelable. The two-argument constructor fills both values. Only the time has a getter; fieldId
 * is just stored and parcelled.
 */
package com.selnelor.app.main.index.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Left header cell of the booking grid: one start time. Built on the client, not parsed.
 */
public class ColTitleEntity implements Parcelable {

    private String fieldId;
    private String time;

    public ColTitleEntity() {
    }

    public ColTitleEntity(String fieldId, String time) {
        this.fieldId = fieldId;
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fieldId and then time. The Parcel constructor below reads them back in the same
     * order, so a new field must be added at the same position in both methods or every later
     * value shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fieldId);
        dest.writeString(this.time);
    }

    protected ColTitleEntity(Parcel in) {
        this.fieldId = in.readString();
        this.time = in.readString();
    }

    /**
     * Android looks up this public static final CREATOR by name to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<ColTitleEntity> CREATOR = new Parcelable.Creator<ColTitleEntity>() {
        @Override
        public ColTitleEntity createFromParcel(Parcel source) {
            return new ColTitleEntity(source);
        }

        @Override
        public ColTitleEntity[] newArray(int size) {
            return new ColTitleEntity[size];
        }
    };
}

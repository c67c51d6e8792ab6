/*
 * A Parcelable pair of strings, name and id, set by the two-argument constructor; the empty
 * constructor leaves both null.
 */
package com.selnelor.app.main.index.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Top header cell of the booking grid: one field. Built on the client, not parsed.
 */
public class RowTitleEntity implements Parcelable {

    private String name;
    private String id;

    public RowTitleEntity() {
    }

    /**
     * Stores the given strings as they are. Either may be null, and a null value stays null
     * through parcelling.
     */
    public RowTitleEntity(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // name is written before id, and the Parcel constructor reads them in that order.
        dest.writeString(this.name);
        dest.writeString(this.id);
    }

    protected RowTitleEntity(Parcel in) {
        this.name = in.readString();
        this.id = in.readString();
    }

    public static final Parcelable.Creator<RowTitleEntity> CREATOR = new Parcelable.Creator<RowTitleEntity>() {
        @Override
        public RowTitleEntity createFromParcel(Parcel source) {
            return new RowTitleEntity(source);
        }

        @Override
        public RowTitleEntity[] newArray(int size) {
            return new RowTitleEntity[size];
        }
    };
}

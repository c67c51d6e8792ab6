package com.selnelor.app.main.index.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of the park (area) list: data is the plain list of areas, which the home tab also stores
 * in the local area table.
 */
public class ParkListEntity implements Parcelable {

    private int code;
    private String message;
    /**
     * data is the list itself, not a wrapper object. It is parcelled with writeTypedList rather
     * than writeParcelable.
     */
    private List<AreaEntity> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<AreaEntity> getData() {
        return data;
    }

    /**
     * This replaces the whole list reference and does not copy it, so later changes to the passed
     * list show here too.
     */
    public void setData(List<AreaEntity> data) {
        this.data = data;
    }

    public ParkListEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in field order; the Parcel constructor reads back in the same order.
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeTypedList(this.data);
    }

    protected ParkListEntity(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        // Rebuilt through AreaEntity.CREATOR. A null list stays null and an empty one stays empty.
        this.data = in.createTypedArrayList(AreaEntity.CREATOR);
    }

    public static final Parcelable.Creator<ParkListEntity> CREATOR = new Parcelable.Creator<ParkListEntity>() {
        @Override
        public ParkListEntity createFromParcel(Parcel source) {
            return new ParkListEntity(source);
        }

        @Override
        public ParkListEntity[] newArray(int size) {
            return new ParkListEntity[size];
        }
    };
}

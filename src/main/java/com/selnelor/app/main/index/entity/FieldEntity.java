/*
 * Carries one court's id, name and list of SubscribEntity time slots across Android components as
 * a Parcelable. It writes the two strings and then the typed slot list, and the protected Parcel
 * constructor reads them back through SubscribEntity.CREATOR.
 */
package com.selnelor.app.main.index.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One field (court) of a stadium with its time slots.
 */
public class FieldEntity implements Parcelable {

    private String id;
    private String name;
    private List<SubscribEntity> subscrib;

    public FieldEntity() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SubscribEntity> getSubscrib() {
        return subscrib;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order id, name, subscrib must match the Parcel constructor. writeTypedList also records
     * a null list, which createTypedArrayList turns back into null rather than an empty list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeTypedList(this.subscrib);
    }

    protected FieldEntity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.subscrib = in.createTypedArrayList(SubscribEntity.CREATOR);
    }

    public static final Parcelable.Creator<FieldEntity> CREATOR = new Parcelable.Creator<FieldEntity>() {
        @Override
        public FieldEntity createFromParcel(Parcel source) {
            return new FieldEntity(source);
        }

        @Override
        public FieldEntity[] newArray(int size) {
            return new FieldEntity[size];
        }
    };
}

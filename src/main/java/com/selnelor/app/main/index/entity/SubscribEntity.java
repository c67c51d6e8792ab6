/*
 * A Parcelable time slot that carries server strings plus three client fields. All nine fields,
 * the client ones included, are written and read in the same order, so the selection flag and the
 * grid position survive parcelling.
 */
package com.selnelor.app.main.index.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One bookable time slot of a field. price is a number as text; state "1" means sold.
 * clicked and the two positions are client-side, not sent by the server.
 */
public class SubscribEntity implements Parcelable {

    private String id;
    private String field_id;
    private String begin;
    private String end;
    private String price;
    private String state;
    /**
     * false until setClicked is called.
     */
    private boolean clicked;
    /**
     * Both positions start at 0 until they are set.
     */
    private int horizontalPosition;
    private int verticalPosition;

    public SubscribEntity() {
    }

    public String getId() {
        return id;
    }

    public String getField_id() {
        return field_id;
    }

    public String getBegin() {
        return begin;
    }

    public String getEnd() {
        return end;
    }

    public String getPrice() {
        return price;
    }

    public String getState() {
        return state;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public int getHorizontalPosition() {
        return horizontalPosition;
    }

    public void setHorizontalPosition(int horizontalPosition) {
        this.horizontalPosition = horizontalPosition;
    }

    public void setVerticalPosition(int verticalPosition) {
        this.verticalPosition = verticalPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.field_id);
        dest.writeString(this.begin);
        dest.writeString(this.end);
        dest.writeString(this.price);
        dest.writeString(this.state);
        // clicked is written as a byte, 1 for true and 0 for false; the constructor treats any
        // nonzero byte as true.
        dest.writeByte(this.clicked ? (byte) 1 : (byte) 0);
        // The two positions follow the six strings and the byte. Reading them before the byte
        // would shift every later value onto the wrong field.
        dest.writeInt(this.horizontalPosition);
        dest.writeInt(this.verticalPosition);
    }

    protected SubscribEntity(Parcel in) {
        this.id = in.readString();
        this.field_id = in.readString();
        this.begin = in.readString();
        this.end = in.readString();
        this.price = in.readString();
        this.state = in.readString();
        this.clicked = in.readByte() != 0;
        this.horizontalPosition = in.readInt();
        this.verticalPosition = in.readInt();
    }

    public static final Parcelable.Creator<SubscribEntity> CREATOR = new Parcelable.Creator<SubscribEntity>() {
        @Override
        public SubscribEntity createFromParcel(Parcel source) {
            return new SubscribEntity(source);
        }

        @Override
        public SubscribEntity[] newArray(int size) {
            return new SubscribEntity[size];
        }
    };
}

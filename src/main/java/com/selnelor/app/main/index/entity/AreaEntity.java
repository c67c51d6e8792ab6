package com.selnelor.app.main.index.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One area (park) of the venue. It arrives in the park list reply and is also a row of the local
 * AREA_ENTITY table; id is only the local row key and stays null until the row is inserted.
 */
@Entity
public class AreaEntity implements Parcelable {

    /**
     * SQLite assigns this key on insert, and AreaEntityDao.updateKeyAfterInsert copies it back
     * into id.
     */
    @Id(autoincrement = true)
    private Long id;
    private String area_id;
    private String area_name;

    /**
     * Used by AreaEntityDao to build an entity from a table row.
     */
    public AreaEntity(Long id, String area_id, String area_name) {
        this.id = id;
        this.area_id = area_id;
        this.area_name = area_name;
    }

    /**
     * Every field starts null, including id, so an insert takes a new autoincrement key.
     */
    public AreaEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nullable Long key goes through writeValue so that null survives the trip.
        dest.writeValue(this.id);
        dest.writeString(this.area_id);
        dest.writeString(this.area_name);
    }

    protected AreaEntity(Parcel in) {
        // readValue returns what writeValue wrote, null included; the fields are read in the order
        // they were written.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.area_id = in.readString();
        this.area_name = in.readString();
    }

    public static final Parcelable.Creator<AreaEntity> CREATOR = new Parcelable.Creator<AreaEntity>() {
        @Override
        public AreaEntity createFromParcel(Parcel source) {
            return new AreaEntity(source);
        }

        @Override
        public AreaEntity[] newArray(int size) {
            return new AreaEntity[size];
        }
    };
}

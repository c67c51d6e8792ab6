/*
 * Models a reply whose payload is a list of sports as a Parcelable tree: the outer reply, a
 * DataEntity with its list, and ListEntity rows of three strings. Each level writes its fields in
 * declaration order and reads them back in the same order in its Parcel constructor. Unlike the
 * other replies, it has setters for the whole data block and for a row's img, so both can be
 * replaced after parsing.
 */
package com.selnelor.app.main.index.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of the venue-booking sports request: code 0 carries the sports of the area under
 * data.list.
 */
public class SportListEntity implements Parcelable {

    private int code;
    private String message;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Replaces the whole payload. Passing null makes getData return null, and the payload is then
     * parcelled as a null marker.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    public SportListEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.message);
        // data is written with its class name so readParcelable can rebuild it through
        // DataEntity's class loader; a null data comes back as null.
        dest.writeParcelable(this.data, flags);
    }

    protected SportListEntity(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<SportListEntity> CREATOR = new Parcelable.Creator<SportListEntity>() {
        @Override
        public SportListEntity createFromParcel(Parcel source) {
            return new SportListEntity(source);
        }

        @Override
        public SportListEntity[] newArray(int size) {
            return new SportListEntity[size];
        }
    };

    /**
     * Holds the sport list; may be null after parcelling if it was null before.
     */
    public static class DataEntity implements Parcelable {

        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public DataEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the size and then the rows, without class names. A null list is stored as -1,
            // which is how the list can come back null.
            dest.writeTypedList(this.list);
        }

        protected DataEntity(Parcel in) {
            // A stored size of 0 gives an empty ArrayList, not null.
            this.list = in.createTypedArrayList(ListEntity.CREATOR);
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
         * One sport of the grid; sport_id and sport_name are handed to the reservation screen as
         * string extras.
         */
        public static class ListEntity implements Parcelable {

            private String sport_id;
            private String sport_name;
            private String img;

            public String getSport_id() {
                return sport_id;
            }

            public String getSport_name() {
                return sport_name;
            }

            public String getImg() {
                return img;
            }

            /**
             * Only the image can be changed after parsing; sport_id and sport_name keep the values
             * that were read.
             */
            public void setImg(String img) {
                this.img = img;
            }

            public ListEntity() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write and read orders must stay the same: sport_id, then sport_name, then
                // img.
                dest.writeString(this.sport_id);
                dest.writeString(this.sport_name);
                dest.writeString(this.img);
            }

            protected ListEntity(Parcel in) {
                this.sport_id = in.readString();
                this.sport_name = in.readString();
                this.img = in.readString();
            }

            public static final Parcelable.Creator<ListEntity> CREATOR = new Parcelable.Creator<ListEntity>() {
                @Override
                public ListEntity createFromParcel(Parcel source) {
                    return new ListEntity(source);
                }

                @Override
                public ListEntity[] newArray(int size) {
                    return new ListEntity[size];
                }
            };
        }
    }
}

/*
 * Models the stadium reply as a Parcelable tree: the outer reply, a DataEntity holding a list of
 * ListEntity stadiums, and for each stadium a name plus a list of FieldEntity records. Every level
 * writes its fields in declaration order and reads them back in the same order in its Parcel
 * constructor. Lists are flattened by writeTypedList and rebuilt by createTypedArrayList through
 * the element's CREATOR.
 */
package com.selnelor.app.main.index.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of stadium: the stadiums of one sport and day, each with its fields and slots.
 */
public class ReservationEntity implements Parcelable {

    private int code;
    private String message;
    private DataEntity data;

    public ReservationEntity() {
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
        dest.writeInt(this.code);
        dest.writeString(this.message);
        // data is written with its class name; a null data becomes a null marker and reads back as
        // null.
        dest.writeParcelable(this.data, flags);
    }

    protected ReservationEntity(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReservationEntity> CREATOR = new Parcelable.Creator<ReservationEntity>() {
        @Override
        public ReservationEntity createFromParcel(Parcel source) {
            return new ReservationEntity(source);
        }

        @Override
        public ReservationEntity[] newArray(int size) {
            return new ReservationEntity[size];
        }
    };

    /**
     * Holds the stadium list.
     */
    public static class DataEntity implements Parcelable {

        private List<ListEntity> list;

        public DataEntity() {
        }

        public List<ListEntity> getList() {
            return list;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Stores the size and then each stadium, without class names. A null list is stored as
            // -1 and reads back as null, and an empty list reads back as an empty ArrayList.
            dest.writeTypedList(this.list);
        }

        protected DataEntity(Parcel in) {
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
         * One stadium (a page title) and its fields. Passed in a Bundle as "entity".
         */
        public static class ListEntity implements Parcelable {

            private String name;
            private List<FieldEntity> field;

            public ListEntity() {
            }

            public String getName() {
                return name;
            }

            public List<FieldEntity> getField() {
                return field;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
                // The field list is written after the name, so the constructor must read the name
                // first. FieldEntity.CREATOR is needed when reading because writeTypedList stores
                // no class names.
                dest.writeTypedList(this.field);
            }

            protected ListEntity(Parcel in) {
                this.name = in.readString();
                this.field = in.createTypedArrayList(FieldEntity.CREATOR);
            }

            /**
             * Used by the outer list's createTypedArrayList, and also when a single ListEntity is
             * read back on its own from a Parcel or a Bundle.
             */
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

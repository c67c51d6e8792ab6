/*
 * Holds a parsed banner reply: a status code and message, plus a DataEntity whose list holds one
 * ListEntity per banner. All three levels implement Parcelable so the whole reply can pass between
 * Android components. Each writeToParcel writes its fields in the same order that its Parcel
 * constructor reads them, and nested objects are rebuilt through their own CREATOR.
 */
package com.selnelor.app.main.index.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of the banner request: code 0 carries the banner images under data.list.
 */
public class BannerEntity implements Parcelable {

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
     * Replaces the whole payload; nothing here supplies a default, so readers of getData must
     * still handle null.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    public BannerEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.message);
        // writeParcelable stores the class name before the fields, so the reader must pass
        // DataEntity's class loader to find that class again.
        dest.writeParcelable(this.data, flags);
    }

    protected BannerEntity(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<BannerEntity> CREATOR = new Parcelable.Creator<BannerEntity>() {
        @Override
        public BannerEntity createFromParcel(Parcel source) {
            return new BannerEntity(source);
        }

        @Override
        public BannerEntity[] newArray(int size) {
            return new BannerEntity[size];
        }
    };

    /**
     * Holds the banner list; may be null after parcelling if it was null before.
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
            // writeTypedList writes the element count and then each banner's fields with no class
            // names, which is why the reader must name ListEntity.CREATOR. A null list is written
            // as -1 and comes back null; an empty list comes back as an empty ArrayList.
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
         * One banner: img is the picture, url the page opened on tap (empty means no link).
         */
        public static class ListEntity implements Parcelable {

            private String img;
            private String url;

            public String getImg() {
                return img;
            }

            /**
             * Only the image can be replaced after parsing; url keeps the value it arrived with.
             */
            public void setImg(String img) {
                this.img = img;
            }

            public String getUrl() {
                return url;
            }

            public ListEntity() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // img is written before url and read back in that order; changing the order on one
                // side only would swap the two strings after a round trip.
                dest.writeString(this.img);
                dest.writeString(this.url);
            }

            protected ListEntity(Parcel in) {
                this.img = in.readString();
                this.url = in.readString();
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

/*
 * Wraps the article reply as code, message and a data holder whose list holds article rows of
 * title, picture and link, and moves that tree through an Android Parcel. Each level writes its
 * fields in writeToParcel and reads them back in the same order in its protected Parcel
 * constructor; its CREATOR hands that constructor to the framework. The outer object nests the
 * holder with writeParcelable, and the holder nests rows as a typed list. Only getters are
 * offered, so values set at construction are not changed through this file.
 */
package com.selnelor.app.main.index.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of the article request: the articles of one type under data.list.
 */
public class NewsListEntity implements Parcelable {

    /**
     * After the no-argument constructor these keep 0 and null; only the Parcel constructor assigns
     * them.
     */
    private int code;
    private String message;
    private DataEntity data;

    public NewsListEntity() {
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
        // Write order int, string, holder; the constructor below reads in the same order.
        dest.writeInt(this.code);
        dest.writeString(this.message);
        // writeParcelable stores the holder's class name, or a null marker, before the list.
        dest.writeParcelable(this.data, flags);
    }

    protected NewsListEntity(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        // The loader resolves the class name written above; a null holder comes back null.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<NewsListEntity> CREATOR = new Parcelable.Creator<NewsListEntity>() {
        @Override
        public NewsListEntity createFromParcel(Parcel source) {
            return new NewsListEntity(source);
        }

        @Override
        public NewsListEntity[] newArray(int size) {
            return new NewsListEntity[size];
        }
    };

    /**
     * Holds the article list.
     */
    public static class DataEntity implements Parcelable {

        private List<ListEntity> list;

        public DataEntity() {
        }

        /**
         * Returns the live list, not a copy.
         */
        public List<ListEntity> getList() {
            return list;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the count, or -1 for a null list, then per article a presence marker and
            // three strings; three articles give count 3 followed by three such groups.
            dest.writeTypedList(this.list);
        }

        protected DataEntity(Parcel in) {
            // A -1 count restores null rather than an empty list.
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
         * One article: title, picture and the page opened on tap.
         */
        public static class ListEntity implements Parcelable {

            private String title;
            private String img;
            private String url;

            public ListEntity() {
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Three strings in the order title, img, url, read back in that order below; null
                // values survive as null.
                dest.writeString(this.title);
                dest.writeString(this.img);
                dest.writeString(this.url);
            }

            protected ListEntity(Parcel in) {
                this.title = in.readString();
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

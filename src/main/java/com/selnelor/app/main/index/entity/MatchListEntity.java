/*
 * Nests three Parcelables: the outer object with code, message and data, a DataEntity with the
 * match list, and a ListEntity per match with five strings. writeToParcel walks down the tree,
 * using writeParcelable for data and writeTypedList for the matches. The protected Parcel
 * constructors rebuild the tree in the same field order through the CREATOR of each class. Only
 * data, img and title have setters, so those are the values a caller can replace on an existing
 * object.
 */
package com.selnelor.app.main.index.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of the match list and the match search: code 0 carries the matches under data.list.
 */
public class MatchListEntity implements Parcelable {

    /**
     * An unset code reads as 0, and message and data read as null. Nothing in this class checks
     * code before data is used.
     */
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

    public void setData(DataEntity data) {
        this.data = data;
    }

    public MatchListEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Reads back in the order code, message, data. The DataEntity class loader is needed because
     * readParcelable looks the nested class up by its stored name.
     */
    protected MatchListEntity(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<MatchListEntity> CREATOR = new Parcelable.Creator<MatchListEntity>() {
        @Override
        public MatchListEntity createFromParcel(Parcel source) {
            return new MatchListEntity(source);
        }

        @Override
        public MatchListEntity[] newArray(int size) {
            return new MatchListEntity[size];
        }
    };

    /**
     * Holds the match list; may be null after parcelling if it was null before.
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

        /**
         * writeTypedList calls each match's writeToParcel in list order, so the rebuilt list keeps
         * the original order. Typed lists store no class names, so the reader must use
         * ListEntity.CREATOR.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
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
         * One match; all values are strings as they arrive, baomingjiezhi_time being the sign-up
         * deadline shown as text. img must not be null.
         */
        public static class ListEntity implements Parcelable {

            /**
             * Every value, the deadline included, stays a string. Nothing here parses or formats
             * it, so a round trip returns the text unchanged.
             */
            private String article_id;
            private String url;
            private String baomingjiezhi_time;
            private String img;
            private String title;

            public String getArticle_id() {
                return article_id;
            }

            public String getUrl() {
                return url;
            }

            public String getBaomingjiezhi_time() {
                return baomingjiezhi_time;
            }

            public String getImg() {
                return img;
            }

            /**
             * setImg and setTitle change only this instance. A copy made by an earlier parcel
             * round trip keeps the old values.
             */
            public void setImg(String img) {
                this.img = img;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public ListEntity() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The five writes and the five reads must name the fields in one order: article_id,
             * url, baomingjiezhi_time, img, title. Inserting a field in only one method would
             * shift every later string, for example putting the url into baomingjiezhi_time.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.article_id);
                dest.writeString(this.url);
                dest.writeString(this.baomingjiezhi_time);
                dest.writeString(this.img);
                dest.writeString(this.title);
            }

            protected ListEntity(Parcel in) {
                this.article_id = in.readString();
                this.url = in.readString();
                this.baomingjiezhi_time = in.readString();
                // readString returns null for an img written as null, so parcelling does not
                // repair a null img.
                this.img = in.readString();
                this.title = in.readString();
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

/*
 * Wraps a notice reply, made of code, message and a holder with one content string, so it can be
 * written to and rebuilt from an Android Parcel. The outer object nests the holder with
 * writeParcelable, and each level reads back its fields in the order it wrote them.
 */
package com.selnelor.app.main.index.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of notice: one notice text.
 */
public class NoticeEntity implements Parcelable {

    /**
     * After the no-argument constructor these keep 0 and null; only the Parcel constructor assigns
     * them.
     */
    private int code;
    private String message;
    private DataEntity data;

    public NoticeEntity() {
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
        // The order int, string, holder must match the reads in the Parcel constructor.
        dest.writeInt(this.code);
        dest.writeString(this.message);
        // Records the holder's class name, or a null marker, and then the holder's content string.
        dest.writeParcelable(this.data, flags);
    }

    protected NoticeEntity(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        // The loader resolves the stored class name; a holder written as null comes back as null,
        // so getData may return null.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<NoticeEntity> CREATOR = new Parcelable.Creator<NoticeEntity>() {
        @Override
        public NoticeEntity createFromParcel(Parcel source) {
            return new NoticeEntity(source);
        }

        @Override
        public NoticeEntity[] newArray(int size) {
            return new NoticeEntity[size];
        }
    };

    /**
     * content is HTML.
     */
    public static class DataEntity implements Parcelable {

        private String content;

        public DataEntity() {
        }

        public String getContent() {
            return content;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A single string; null content survives the round trip as null, so callers that
            // display it need a null check.
            dest.writeString(this.content);
        }

        protected DataEntity(Parcel in) {
            this.content = in.readString();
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
    }
}

/*
 * A Parcelable reply made of a code, a message and a nested DataEntity holding eleven profile
 * strings. The outer object writes code, message and then the nested one through writeParcelable.
 * The nested object writes its strings in declaration order. Each Parcel constructor reads in
 * exactly its own writer's order, so any added or removed field must be changed in both places at
 * the same position.
 */
package com.selnelor.app.main.mine.login.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of login, register, bindmobile, forget and resetUserInfo: the user profile.
 */
public class UserEntity implements Parcelable {

    private int code;
    private String message;
    /**
     * null when the reply carried no profile. The null survives parceling through writeParcelable
     * and readParcelable.
     */
    private DataEntity data;

    public UserEntity() {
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
        dest.writeParcelable(this.data, flags);
    }

    protected UserEntity(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        // DataEntity's class loader lets readParcelable find its CREATOR.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserEntity> CREATOR = new Parcelable.Creator<UserEntity>() {
        @Override
        public UserEntity createFromParcel(Parcel source) {
            return new UserEntity(source);
        }

        @Override
        public UserEntity[] newArray(int size) {
            return new UserEntity[size];
        }
    };

    /**
     * The profile saved by UserInfoUtils; all values are text.
     */
    public static class DataEntity implements Parcelable {

        private String token;
        private String id;
        private String nickname;
        private String name;
        private String mobile;
        private String date;
        private String gender;
        private String id_number;
        private String address;
        private String email;
        private String img;

        /**
         * The no-argument constructor leaves all eleven strings null.
         */
        public DataEntity() {
        }

        public String getToken() {
            return token;
        }

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDate() {
            return date;
        }

        public String getGender() {
            return gender;
        }

        public String getId_number() {
            return id_number;
        }

        public String getAddress() {
            return address;
        }

        public String getEmail() {
            return email;
        }

        public String getImg() {
            return img;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here must match the reads below, because a Parcel has no field names.
            // Example: if nickname were skipped here only, the reader would put name into
            // nickname, mobile into name, and so on, and the final read for img would run past the
            // data.
            dest.writeString(this.token);
            dest.writeString(this.id);
            dest.writeString(this.nickname);
            dest.writeString(this.name);
            dest.writeString(this.mobile);
            dest.writeString(this.date);
            dest.writeString(this.gender);
            dest.writeString(this.id_number);
            dest.writeString(this.address);
            dest.writeString(this.email);
            dest.writeString(this.img);
        }

        /**
         * These reads must stay in the same order as writeToParcel, token through img.
         */
        protected DataEntity(Parcel in) {
            this.token = in.readString();
            this.id = in.readString();
            this.nickname = in.readString();
            this.name = in.readString();
            this.mobile = in.readString();
            this.date = in.readString();
            this.gender = in.readString();
            this.id_number = in.readString();
            this.address = in.readString();
            this.email = in.readString();
            this.img = in.readString();
        }

        /**
         * readParcelable in UserEntity's Parcel constructor looks this field up by its name,
         * CREATOR.
         */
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

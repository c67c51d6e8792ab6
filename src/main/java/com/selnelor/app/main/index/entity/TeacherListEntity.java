/*
 * Models the coach reply as a four-level Parcelable tree: the outer reply, a DataEntity holding
 * the coaches, each ListEntity coach with four strings and a list of ItemEntity courses, and each
 * course with three strings and a selection flag. Every level writes its fields in declaration
 * order and reads them back in the same order in its Parcel constructor. Lists are flattened with
 * writeTypedList and rebuilt with createTypedArrayList through the element's CREATOR, and the
 * selection flag travels as a byte. ItemEntity is the only mutable level, through setClicked.
 */
package com.selnelor.app.main.index.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of coachlist and coachsearch: the coaches under data.list.
 */
public class TeacherListEntity implements Parcelable {

    private int code;
    private String message;
    private DataEntity data;

    public TeacherListEntity() {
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
        // A null data is written as a null marker and reads back as null.
        dest.writeParcelable(this.data, flags);
    }

    protected TeacherListEntity(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        // DataEntity's class loader loads the class whose name writeParcelable stored.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<TeacherListEntity> CREATOR = new Parcelable.Creator<TeacherListEntity>() {
        @Override
        public TeacherListEntity createFromParcel(Parcel source) {
            return new TeacherListEntity(source);
        }

        @Override
        public TeacherListEntity[] newArray(int size) {
            return new TeacherListEntity[size];
        }
    };

    /**
     * Holds the coach list.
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
            // Writes the size and then each coach, without class names. A null list is stored as
            // -1 and reads back as null; an empty list reads back empty.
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
         * One coach; img must not be null. Sent to TeacherActivity as "entity".
         */
        public static class ListEntity implements Parcelable {

            private String id;
            private String name;
            private String img;
            private String grade;
            private List<ItemEntity> item;

            public ListEntity() {
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getGrade() {
                return grade;
            }

            public List<ItemEntity> getItem() {
                return item;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.name);
                dest.writeString(this.img);
                dest.writeString(this.grade);
                // The course list comes last, after the four strings, so the constructor must read
                // it after grade; moving it would shift the strings onto the wrong fields.
                dest.writeTypedList(this.item);
            }

            protected ListEntity(Parcel in) {
                this.id = in.readString();
                this.name = in.readString();
                this.img = in.readString();
                this.grade = in.readString();
                // Needs ItemEntity.CREATOR because the typed list stores no class names; each
                // course is rebuilt as a new object.
                this.item = in.createTypedArrayList(ItemEntity.CREATOR);
            }

            /**
             * Used by the coach list's createTypedArrayList, and also when a single coach is read
             * on its own from a Parcel or a Bundle.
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

            /**
             * One course of a coach; price is a number as text.
             * clicked is a client-side flag, not sent by the server.
             */
            public static class ItemEntity implements Parcelable {

                private String id;
                private String name;
                private String price;
                /**
                 * Starts false. It is parcelled, so a course marked before it is passed along
                 * arrives marked.
                 */
                private boolean clicked;

                public ItemEntity() {
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }

                public boolean isClicked() {
                    return clicked;
                }

                /**
                 * Changes the course in place. Other holders of the same object see the change,
                 * but courses already rebuilt from a Parcel do not.
                 */
                public void setClicked(boolean clicked) {
                    this.clicked = clicked;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.id);
                    dest.writeString(this.name);
                    dest.writeString(this.price);
                    // Written as byte 1 or 0; the constructor treats any nonzero byte as true.
                    dest.writeByte(this.clicked ? (byte) 1 : (byte) 0);
                }

                protected ItemEntity(Parcel in) {
                    this.id = in.readString();
                    this.name = in.readString();
                    this.price = in.readString();
                    this.clicked = in.readByte() != 0;
                }

                public static final Parcelable.Creator<ItemEntity> CREATOR = new Parcelable.Creator<ItemEntity>() {
                    @Override
                    public ItemEntity createFromParcel(Parcel source) {
                        return new ItemEntity(source);
                    }

                    @Override
                    public ItemEntity[] newArray(int size) {
                        return new ItemEntity[size];
                    }
                };
            }
        }
    }
}

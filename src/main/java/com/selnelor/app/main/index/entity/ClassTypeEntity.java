/*
 * Models a two-level tree of class types. The reply's DataEntity holds a list of group ListEntity
 * objects, and each group holds its own list of ChildEntity types whose id, name and opt are
 * strings. Every level implements Parcelable and writes its fields in the order its Parcel
 * constructor reads them, so the whole tree, child lists included, travels as one object. Nested
 * lists are written with writeTypedList and rebuilt through the element class's CREATOR.
 */
package com.selnelor.app.main.index.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of traintype: the class groups, each with its child types.
 */
public class ClassTypeEntity implements Parcelable {

    private int code;
    private String message;
    private DataEntity data;

    public ClassTypeEntity() {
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
        // writeParcelable stores data's class name, so the reader below must use DataEntity's
        // class loader; null data stays null.
        dest.writeParcelable(this.data, flags);
    }

    protected ClassTypeEntity(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<ClassTypeEntity> CREATOR = new Parcelable.Creator<ClassTypeEntity>() {
        @Override
        public ClassTypeEntity createFromParcel(Parcel source) {
            return new ClassTypeEntity(source);
        }

        @Override
        public ClassTypeEntity[] newArray(int size) {
            return new ClassTypeEntity[size];
        }
    };

    /**
     * Holds the group list.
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
            dest.writeTypedList(this.list);
        }

        protected DataEntity(Parcel in) {
            // ListEntity.CREATOR is needed because writeTypedList stores no element class names; a
            // null group list comes back null.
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
         * One class group and its child types (JSON _child).
         */
        public static class ListEntity implements Parcelable {

            private String id;
            private String name;
            /**
             * Each group owns its own child list, read through get_child; a group with no children
             * may hold null, so callers should check for it before iterating.
             */
            private List<ChildEntity> _child;

            public ListEntity() {
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<ChildEntity> get_child() {
                return _child;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.name);
                // The child list is written after id and name, inside the group's own data, so
                // each group carries its children with it. For example, a group with two children
                // writes id, name, the count 2, and then each child's id, name and opt. A null
                // _child is written as -1 and read back as null.
                dest.writeTypedList(this._child);
            }

            protected ListEntity(Parcel in) {
                this.id = in.readString();
                this.name = in.readString();
                // Children are rebuilt with ChildEntity.CREATOR because the typed list holds only
                // their fields.
                this._child = in.createTypedArrayList(ChildEntity.CREATOR);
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

            /**
             * One child type; opt "2" opens the coach list.
             */
            public static class ChildEntity implements Parcelable {

                private String id;
                private String name;
                /**
                 * opt is a String, so a value such as "2" must be matched as text, for example
                 * with equals, not as a number.
                 */
                private String opt;

                public ChildEntity() {
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getOpt() {
                    return opt;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.id);
                    dest.writeString(this.name);
                    // The order is id, name, opt; the constructor reads by position, so both sides
                    // must change together.
                    dest.writeString(this.opt);
                }

                protected ChildEntity(Parcel in) {
                    this.id = in.readString();
                    this.name = in.readString();
                    this.opt = in.readString();
                }

                /**
                 * Used when a group's typed child list is read back and whenever Android rebuilds
                 * a single child from a Parcel.
                 */
                public static final Parcelable.Creator<ChildEntity> CREATOR = new Parcelable.Creator<ChildEntity>() {
                    @Override
                    public ChildEntity createFromParcel(Parcel source) {
                        return new ChildEntity(source);
                    }

                    @Override
                    public ChildEntity[] newArray(int size) {
                        return new ChildEntity[size];
                    }
                };
            }
        }
    }
}

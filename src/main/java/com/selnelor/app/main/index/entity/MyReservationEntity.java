/*
 * Models the venue booking reply as nested Parcelable levels. An outer object holds code, message
 * and a data holder; the holder keeps the booking rows, and each row keeps a list of booked slots.
 * Flattening runs top-down: each writeToParcel emits its own fields and then hands off to the
 * level below. Each protected Parcel constructor reads the same fields in the same order, using
 * the child type's CREATOR for lists. After construction, the only field that can change is a
 * row's status, through setStatus.
 */
package com.selnelor.app.main.index.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of mystadium: the user's venue bookings.
 */
public class MyReservationEntity implements Parcelable {

    /**
     * After the no-argument constructor these keep 0 and null; the Parcel constructor is the only
     * shown code that fills them.
     */
    private int code;
    private String message;
    private DataEntity data;

    public MyReservationEntity() {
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
        // The order int, string, holder is the contract the Parcel constructor below relies on.
        dest.writeInt(this.code);
        dest.writeString(this.message);
        // writeParcelable stores the holder's class name, or a null marker, before the holder's
        // own fields.
        dest.writeParcelable(this.data, flags);
    }

    protected MyReservationEntity(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        // readParcelable reads the class name stored by writeParcelable and loads the class
        // through this loader; a parcelled null holder returns null.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<MyReservationEntity> CREATOR = new Parcelable.Creator<MyReservationEntity>() {
        @Override
        public MyReservationEntity createFromParcel(Parcel source) {
            return new MyReservationEntity(source);
        }

        @Override
        public MyReservationEntity[] newArray(int size) {
            return new MyReservationEntity[size];
        }
    };

    /**
     * Holds the booking list.
     */
    public static class DataEntity implements Parcelable {

        private List<ListEntity> list;

        public DataEntity() {
        }

        /**
         * Returns the internal list itself, not a copy, so edits by callers change this entity.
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
            // Emits the count, or -1 when the list is null, then for each booking a presence
            // marker followed by its six strings and its nested slot list.
            dest.writeTypedList(this.list);
        }

        protected DataEntity(Parcel in) {
            // A -1 count gives back null, so callers still need a null check on getList after a
            // round trip.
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
         * One booking order; status is a number as text. info lists the booked slots.
         */
        public static class ListEntity implements Parcelable {

            private String title;
            private String order_sn;
            private String add_time;
            private String money;
            private String status;
            private String order_id;
            private List<InfoEntity> info;

            public ListEntity() {
            }

            public String getTitle() {
                return title;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getMoney() {
                return money;
            }

            public String getStatus() {
                return status;
            }

            /**
             * Replaces status on this object only; a parcel written afterwards carries the new
             * text, while copies made earlier keep the old one.
             */
            public void setStatus(String status) {
                this.status = status;
            }

            public String getOrder_id() {
                return order_id;
            }

            /**
             * Returns the slot list directly; it is null if nothing set it or a null list was
             * parcelled.
             */
            public List<InfoEntity> getInfo() {
                return info;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.title);
                dest.writeString(this.order_sn);
                dest.writeString(this.add_time);
                dest.writeString(this.money);
                dest.writeString(this.status);
                dest.writeString(this.order_id);
                // The slot list comes last, after the six strings, and the constructor below also
                // reads it last, so any new field must be added at the same place in both methods.
                dest.writeTypedList(this.info);
            }

            protected ListEntity(Parcel in) {
                this.title = in.readString();
                this.order_sn = in.readString();
                this.add_time = in.readString();
                this.money = in.readString();
                this.status = in.readString();
                this.order_id = in.readString();
                // InfoEntity.CREATOR builds each slot; a null entry in the written list comes back
                // as null.
                this.info = in.createTypedArrayList(InfoEntity.CREATOR);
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
             * One booked slot: field name, start, length and price.
             */
            public static class InfoEntity implements Parcelable {

                /**
                 * All four values are kept as text, so any arithmetic on begin, period or price
                 * needs parsing by the caller.
                 */
                private String name;
                private String begin;
                private String period;
                private String price;

                public InfoEntity() {
                }

                public String getName() {
                    return name;
                }

                public String getBegin() {
                    return begin;
                }

                public String getPeriod() {
                    return period;
                }

                public String getPrice() {
                    return price;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Four strings in the fixed order name, begin, period, price, mirrored by the
                    // constructor; a booking with two slots adds a count of 2 and two marked
                    // groups of four strings to its row's data.
                    dest.writeString(this.name);
                    dest.writeString(this.begin);
                    dest.writeString(this.period);
                    dest.writeString(this.price);
                }

                protected InfoEntity(Parcel in) {
                    this.name = in.readString();
                    this.begin = in.readString();
                    this.period = in.readString();
                    this.price = in.readString();
                }

                public static final Parcelable.Creator<InfoEntity> CREATOR = new Parcelable.Creator<InfoEntity>() {
                    @Override
                    public InfoEntity createFromParcel(Parcel source) {
                        return new InfoEntity(source);
                    }

                    @Override
                    public InfoEntity[] newArray(int size) {
                        return new InfoEntity[size];
                    }
                };
            }
        }
    }
}

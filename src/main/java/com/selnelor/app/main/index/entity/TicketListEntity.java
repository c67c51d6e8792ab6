/*
 * Parcelable model for a paged ticket list, nested three levels deep. TicketListEntity holds one
 * DataEntity, and DataEntity holds a PageinfoEntity plus a list of TicketEntity. Each level writes
 * its fields to a Parcel in writeToParcel and reads them back in the same order in its protected
 * Parcel constructor. Android's parcel machinery reaches that constructor through the level's
 * CREATOR. The page figures are carried as strings, not numbers.
 */
package com.selnelor.app.main.index.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TicketListEntity implements Parcelable {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public TicketListEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the contents, so the reader needs a class
        // loader that can find DataEntity; a null data field travels as a null marker and comes
        // back as null.
        dest.writeParcelable(this.data, flags);
    }

    protected TicketListEntity(Parcel in) {
        // This must read exactly what writeToParcel wrote, in the same order, or later fields
        // shift.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    /**
     * Android finds this field by its exact name CREATOR to rebuild instances, so it must stay
     * public, static and final.
     */
    public static final Parcelable.Creator<TicketListEntity> CREATOR = new Parcelable.Creator<TicketListEntity>() {
        @Override
        public TicketListEntity createFromParcel(Parcel source) {
            return new TicketListEntity(source);
        }

        @Override
        public TicketListEntity[] newArray(int size) {
            return new TicketListEntity[size];
        }
    };

    public static class DataEntity implements Parcelable {

        private PageinfoEntity pageinfo;
        private List<TicketEntity> list;

        public PageinfoEntity getPageinfo() {
            return pageinfo;
        }

        public void setPageinfo(PageinfoEntity pageinfo) {
            this.pageinfo = pageinfo;
        }

        public List<TicketEntity> getList() {
            return list;
        }

        public void setList(List<TicketEntity> list) {
            this.list = list;
        }

        public DataEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is pageinfo first, then the list; the Parcel constructor below reads them
            // in that same order.
            dest.writeParcelable(this.pageinfo, flags);
            // writeTypedList writes a count and then each element, and a null list is written so
            // that it reads back as null.
            dest.writeTypedList(this.list);
        }

        protected DataEntity(Parcel in) {
            this.pageinfo = in.readParcelable(PageinfoEntity.class.getClassLoader());
            // Rebuilding the list goes through TicketEntity.CREATOR, so TicketEntity must stay
            // Parcelable with a public CREATOR.
            this.list = in.createTypedArrayList(TicketEntity.CREATOR);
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

        public static class PageinfoEntity implements Parcelable {

            /**
             * All four page figures are strings, so any caller that needs arithmetic has to parse
             * them itself.
             */
            private String total;
            private String list_rows;
            private String current_page;
            private String last_page;

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getList_rows() {
                return list_rows;
            }

            public void setList_rows(String list_rows) {
                this.list_rows = list_rows;
            }

            public String getCurrent_page() {
                return current_page;
            }

            public void setCurrent_page(String current_page) {
                this.current_page = current_page;
            }

            public String getLast_page() {
                return last_page;
            }

            public void setLast_page(String last_page) {
                this.last_page = last_page;
            }

            public PageinfoEntity() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The four strings are written as total, list_rows, current_page, last_page; the
                // constructor reads them in that order, and reordering only one side would swap
                // the values silently.
                dest.writeString(this.total);
                dest.writeString(this.list_rows);
                dest.writeString(this.current_page);
                dest.writeString(this.last_page);
            }

            protected PageinfoEntity(Parcel in) {
                this.total = in.readString();
                this.list_rows = in.readString();
                this.current_page = in.readString();
                this.last_page = in.readString();
            }

            public static final Parcelable.Creator<PageinfoEntity> CREATOR = new Parcelable.Creator<PageinfoEntity>() {
                @Override
                public PageinfoEntity createFromParcel(Parcel source) {
                    return new PageinfoEntity(source);
                }

                @Override
                public PageinfoEntity[] newArray(int size) {
                    return new PageinfoEntity[size];
                }
            };
        }

    }
}

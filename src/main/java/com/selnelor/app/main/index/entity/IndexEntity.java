/*
 * Models the home index reply as a tree of Parcelables: a code and message, one DataEntity holding
 * three typed lists, and a nested article list inside each article group. Parcelling walks down
 * the tree. The outer writeToParcel writes code, message and then the DataEntity, which writes its
 * lists, and each element writes its own strings. Reading follows the same path through the
 * protected Parcel constructors, reached via each class's CREATOR, so the write and read order of
 * every class must stay in step. The img and title setters let callers replace those values on
 * existing objects.
 */
package com.selnelor.app.main.index.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of the home tab index: the sport grid, the service grid and the article groups for one
 * area.
 */
public class IndexEntity implements Parcelable {

    /**
     * code is an int and reads as 0 when never assigned, while message and data read as null. Only
     * data has a setter.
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

    public IndexEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeInt, writeString and writeParcelable must be mirrored by readInt, readString and
     * readParcelable in the same sequence. A null data is written as a null marker and comes back
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeParcelable(this.data, flags);
    }

    protected IndexEntity(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        // readParcelable resolves the nested class by the name stored in the parcel, so it gets
        // the class loader of DataEntity. A loader that cannot see app classes would fail to find
        // it.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    /**
     * Android finds this public static final CREATOR by name when unparcelling, for example when
     * an IndexEntity is carried in an Intent or Bundle.
     */
    public static final Parcelable.Creator<IndexEntity> CREATOR = new Parcelable.Creator<IndexEntity>() {
        @Override
        public IndexEntity createFromParcel(Parcel source) {
            return new IndexEntity(source);
        }

        @Override
        public IndexEntity[] newArray(int size) {
            return new IndexEntity[size];
        }
    };

    /**
     * The three home lists; each is written and read back in the order sport, service, article.
     */
    public static class DataEntity implements Parcelable {

        /**
         * Any of the three lists may be null. Parcelling brings a null list back as null and an
         * empty list as an empty ArrayList, so readers must check for null.
         */
        private List<SportEntity> sport;
        private List<ServiceEntity> service;
        private List<ArticleEntity> article;

        public List<SportEntity> getSport() {
            return sport;
        }

        public List<ServiceEntity> getService() {
            return service;
        }

        public List<ArticleEntity> getArticle() {
            return article;
        }

        public DataEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.sport);
            dest.writeTypedList(this.service);
            dest.writeTypedList(this.article);
        }

        /**
         * Each CREATOR must match the element type written at the same position. Typed lists store
         * no class names, so swapping two lines would read sport tiles with the service reader
         * instead of failing cleanly.
         */
        protected DataEntity(Parcel in) {
            this.sport = in.createTypedArrayList(SportEntity.CREATOR);
            this.service = in.createTypedArrayList(ServiceEntity.CREATOR);
            this.article = in.createTypedArrayList(ArticleEntity.CREATOR);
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
         * One sport tile; sport_id is passed on as a string extra.
         */
        public static class SportEntity implements Parcelable {

            private String sport_id;
            private String sport_name;
            private String img;

            public String getSport_id() {
                return sport_id;
            }

            public String getSport_name() {
                return sport_name;
            }

            public String getImg() {
                return img;
            }

            /**
             * Changes only this instance. A copy already made by a parcel round trip keeps the old
             * image value.
             */
            public void setImg(String img) {
                this.img = img;
            }

            public SportEntity() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * A Parcel stores values by position, not by name. sport_id, sport_name and img must
             * therefore be read in exactly this order in the Parcel constructor.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.sport_id);
                dest.writeString(this.sport_name);
                dest.writeString(this.img);
            }

            protected SportEntity(Parcel in) {
                this.sport_id = in.readString();
                this.sport_name = in.readString();
                this.img = in.readString();
            }

            public static final Parcelable.Creator<SportEntity> CREATOR = new Parcelable.Creator<SportEntity>() {
                @Override
                public SportEntity createFromParcel(Parcel source) {
                    return new SportEntity(source);
                }

                @Override
                public SportEntity[] newArray(int size) {
                    return new SportEntity[size];
                }
            };
        }

        /**
         * One service tile; service_id is a number kept as a string ("1".."6") and parsed by
         * callers.
         */
        public static class ServiceEntity implements Parcelable {

            /**
             * service_id is copied verbatim through parcelling, so any text, numeric or not,
             * survives a round trip unchanged. Nothing in this class checks it.
             */
            private String service_id;
            private String service_name;
            private String img;

            public String getService_id() {
                return service_id;
            }

            public String getService_name() {
                return service_name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public ServiceEntity() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The three strings are written in the order id, name, img. The Parcel constructor
             * reads them in that order; reordering one side would put the name into service_id.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.service_id);
                dest.writeString(this.service_name);
                dest.writeString(this.img);
            }

            protected ServiceEntity(Parcel in) {
                this.service_id = in.readString();
                this.service_name = in.readString();
                this.img = in.readString();
            }

            public static final Parcelable.Creator<ServiceEntity> CREATOR = new Parcelable.Creator<ServiceEntity>() {
                @Override
                public ServiceEntity createFromParcel(Parcel source) {
                    return new ServiceEntity(source);
                }

                @Override
                public ServiceEntity[] newArray(int size) {
                    return new ServiceEntity[size];
                }
            };
        }

        /**
         * One article group: its title, its type (used to open the full news list) and the
         * articles shown under it.
         */
        public static class ArticleEntity implements Parcelable {

            /**
             * list is passed through as given. A null list stays null after parcelling and an
             * empty one stays empty.
             */
            private String name;
            private String article_type;
            private List<ListEntity> list;

            public String getName() {
                return name;
            }

            public String getArticle_type() {
                return article_type;
            }

            public List<ListEntity> getList() {
                return list;
            }

            public ArticleEntity() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * writeTypedList writes the list size and then each ListEntity through its own
             * writeToParcel, with no class names. Reading therefore relies on ListEntity.CREATOR
             * for every element.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
                dest.writeString(this.article_type);
                dest.writeTypedList(this.list);
            }

            protected ArticleEntity(Parcel in) {
                this.name = in.readString();
                this.article_type = in.readString();
                this.list = in.createTypedArrayList(ListEntity.CREATOR);
            }

            public static final Parcelable.Creator<ArticleEntity> CREATOR = new Parcelable.Creator<ArticleEntity>() {
                @Override
                public ArticleEntity createFromParcel(Parcel source) {
                    return new ArticleEntity(source);
                }

                @Override
                public ArticleEntity[] newArray(int size) {
                    return new ArticleEntity[size];
                }
            };

            /**
             * One article; img must not be null, as the adapter calls isEmpty on it.
             */
            public static class ListEntity implements Parcelable {

                /**
                 * Parcelling does not turn a null img into an empty string: readString gives back
                 * null. The non-null rule has to hold before the object is written.
                 */
                private String img;
                private String title;
                private String url;

                public String getImg() {
                    return img;
                }

                /**
                 * Both setters change only this instance, so the new img or title reaches another
                 * component only if the object is parcelled after the call.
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

                public String getUrl() {
                    return url;
                }

                public ListEntity() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * img, title, url is the order the Parcel constructor reads back. A Parcel has no
                 * field names, so the two lists must stay in step.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.img);
                    dest.writeString(this.title);
                    dest.writeString(this.url);
                }

                protected ListEntity(Parcel in) {
                    this.img = in.readString();
                    this.title = in.readString();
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
}

/*
 * Fluent builder for MenuItem: each setter stores one value and returns this. build passes the
 * current values to the MenuItem constructor, so one builder can make several items, each from its
 * values at that moment. Fields left unset stay at type 0 and null strings, which MenuItem's
 * getters turn into an empty title and subtitle.
 */
package com.selnelor.app.main.mine.menu;

import android.widget.CompoundButton;

public final class MenuItemBuilder {
    private int index;
    private int type;
    private String imageUrl;
    private String title;
    private String subtitle;
    private CompoundButton.OnCheckedChangeListener checkedListener;

    public MenuItemBuilder() {
        index = 0;
        type = 0;
        imageUrl = null;
        title = null;
        subtitle = null;
        checkedListener = null;
    }

    public final MenuItem build() {
        return new MenuItem(type, imageUrl, title, subtitle, index, checkedListener);
    }

    public final MenuItemBuilder setIndex(int idx) {
        index = idx;
        return this;
    }

    public final MenuItemBuilder setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public final MenuItemBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public final MenuItemBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public final MenuItemBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }
}

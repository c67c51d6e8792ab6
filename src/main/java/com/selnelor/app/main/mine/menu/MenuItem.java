/*
 * Row data for the menu and profile lists: a type number, an image URL, a title, a subtitle and a
 * switch listener, all set once by the constructor. The getters return an empty string in place of
 * a null title or subtitle, while getImageUrl may return null, which ProfileMenuAdapter checks.
 */
package com.selnelor.app.main.mine.menu;

import android.widget.CompoundButton;

public final class MenuItem implements com.chad.library.a.a.b.a {

    private int type;
    private String imageUrl;
    private String title;
    private String subtitle;
    private CompoundButton.OnCheckedChangeListener checkedListener;

    public MenuItem(int itemType, String itemImageUrl, String itemTitle, String itemSubtitle, int index, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        type = 0;
        imageUrl = null;
        title = null;
        subtitle = null;
        checkedListener = null;
        type = itemType;
        imageUrl = itemImageUrl;
        title = itemTitle;
        subtitle = itemSubtitle;
        checkedListener = onCheckedChangeListener;
    }

    @Override
    public final int a() {
        return type;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getTitle() {
        return title == null ? "" : title;
    }

    public final String getSubtitle() {
        return subtitle == null ? "" : subtitle;
    }

    public final CompoundButton.OnCheckedChangeListener getCheckedListener() {
        return this.checkedListener;
    }
}

/*
 * Binds MenuItem rows of four kinds, numbered 20 to 23: arrow, text, avatar and switch rows. The
 * constructor names a layout resource next to each type number. The bind method picks its case
 * from the view type the holder reports, then fills in title and subtitle, loads a circular avatar
 * with Glide, or sets up a switch.
 */
package com.selnelor.app.main.mine.menu;

import android.support.v7.widget.SwitchCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.a.a.a_2;
import com.chad.library.a.a.g;
import com.selnelor.app.R;

import java.util.List;

public final class ProfileMenuAdapter extends a_2 {
    /**
     * One options object is shared by every avatar load: it caches both the source and the
     * transformed image on disk, skips the fade animation and crops the image to a circle.
     */
    private static final RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().circleCrop();

    public ProfileMenuAdapter(List<MenuItem> list) {
        super(list);
        a(20, R.layout.item_profile_arrow);
        a(21, R.layout.item_profile_text);
        a(22, R.layout.item_profile_avatar);
        a(23, R.layout.item_profile_switch);
    }

    @Override // com.chad.library.a.a.a_2
    protected final void a(g holder, Object item) {
        MenuItem menuItem = (MenuItem) item;
        switch (holder.getItemViewType()) {
            case 20:
                holder.a(R.id.profile_title, menuItem.getTitle());
                holder.a(R.id.profile_subtitle, menuItem.getSubtitle());
                holder.a(R.id.profile_arrow, new PlaceholderClickListener(this));
                return;
            case 21:
                holder.a(R.id.profile_title, menuItem.getTitle());
                holder.a(R.id.profile_subtitle, menuItem.getSubtitle());
                return;
            case 22:
                // An avatar row with no image URL shows its title and no image.
                holder.a(R.id.profile_title, menuItem.getTitle());
                if (menuItem.getImageUrl() != null) {
                    Glide.with(a).load(menuItem.getImageUrl()).apply(requestOptions).into((ImageView) holder.a(R.id.profile_avatar));
                    return;
                }
                // Clearing matters on a recycled row: without it, the avatar of the item
                // previously bound here would stay in the ImageView.
                Glide.with(a).clear(holder.a(R.id.profile_avatar));
                return;
            case 23:
                holder.a(R.id.profile_switch_title, menuItem.getTitle());
                SwitchCompat switchCompat = (SwitchCompat) holder.a(R.id.profile_switch);
                // Each bind sets the switch on, so the stored state is not restored.
                // A recycled row's listener is taken off first, so setChecked does not fire it.
                switchCompat.setOnCheckedChangeListener(null);
                switchCompat.setChecked(true);
                switchCompat.setOnCheckedChangeListener(menuItem.getCheckedListener());
                return;
            // A view type outside 20 to 23 leaves the row unbound.
            default:
                return;
        }
    }
}

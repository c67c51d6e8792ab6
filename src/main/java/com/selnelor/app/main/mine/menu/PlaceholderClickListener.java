/*
 * Click listener that ProfileMenuAdapter sets on the arrow view of each type-20 row.
 */
package com.selnelor.app.main.mine.menu;

import android.view.View;

final class PlaceholderClickListener implements View.OnClickListener {
    PlaceholderClickListener(ProfileMenuAdapter profileMenuAdapter) {
    }

    @Override
    public final void onClick(View view) {
    }
}

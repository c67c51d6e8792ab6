package com.selnelor.app.main.index.image;

import android.widget.ImageView;

/**
 * Told which image view was tapped, e.g. the add-to-cart button of a goods row.
 */
public interface ImageCallback {

    /**
     * Gets the tapped view itself, not a position.
     */
    void show(ImageView img);
}

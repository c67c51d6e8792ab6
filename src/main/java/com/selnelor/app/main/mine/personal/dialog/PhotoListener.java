/*
 * Callback for the host activity, receiving the camera photo's path.
 */
package com.selnelor.app.main.mine.personal.dialog;

public interface PhotoListener {
    void onPhotoSelected(String photo);
}

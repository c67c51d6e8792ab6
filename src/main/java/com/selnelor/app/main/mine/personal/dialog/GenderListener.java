/*
 * Callback for the host activity, receiving the chosen gender's label text.
 */
package com.selnelor.app.main.mine.personal.dialog;

public interface GenderListener {
    void onGenderSelected(String gender);
}

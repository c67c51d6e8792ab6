/*
 * Callback that receives a selected position as an int index.
 */
package com.selnelor.app.main.index;

public interface PositionCallback {

    void select(int position);
}

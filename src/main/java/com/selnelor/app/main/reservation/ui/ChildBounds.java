/*
 * Holds the left, top, right and bottom edges that MyLinearLayout computes for one child view.
 */
package com.selnelor.app.main.reservation.ui;

class ChildBounds {

    int left;
    int top;
    int right;
    int bottom;

    private ChildBounds(MyLinearLayout layout) {
        super();
    }

    ChildBounds(MyLinearLayout layout, byte marker) {
        this(layout);
    }
}

/*
 * Holds one size label and returns it from a(); the activity and index arguments are not kept.
 */
package com.selnelor.app.main.match.match;

public final class SizeItem implements com.bigkoo.pickerview.c.a {
    String text;

    public SizeItem(AddContactActivity activity, int index, String text) {
        this.text = text;
    }

    @Override
    public final String a() {
        return this.text;
    }
}

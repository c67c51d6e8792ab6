/*
 * Callback through which a notice dialog reports the user's button choice.
 */
package com.selnelor.app.main.match;

public interface ChoiceCallback {
    void transferValue(boolean agreed);
}

package com.selnelor.app.main.index.event;

/**
 * Asks MainActivity to show the tab at this position.
 */
public class TabSwitchEvent {
    /**
     * Not range-checked here; receivers get it as posted.
     */
    private final int position;

    public TabSwitchEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}

package com.selnelor.app.main.index.event;

/**
 * Posted when the user picks another area, so that area-bound pages reload.
 */
public class AreaChangedEvent {
    /**
     * Carried as given; the constructor does not check it.
     */
    private final boolean changed;

    public AreaChangedEvent(boolean changed) {
        this.changed = changed;
    }

    public boolean isChanged() {
        return changed;
    }
}

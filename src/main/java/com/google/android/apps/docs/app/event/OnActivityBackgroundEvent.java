package com.google.android.apps.docs.app.event;

import unnamed.EntryChangeEvent;

/**
 * Event broadcast when an activity is backgrounded.
 */
public enum OnActivityBackgroundEvent implements EntryChangeEvent {

    /**
     * The single constant means every broadcast of this event is the same object, so listeners can
     * compare by identity.
     */
    INSTANCE;
}

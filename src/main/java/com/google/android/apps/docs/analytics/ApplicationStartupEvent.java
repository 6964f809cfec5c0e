/*
 * Two startup timing events, each paired with the metric name under which its duration is
 * reported.
 */
package com.google.android.apps.docs.analytics;

public enum ApplicationStartupEvent {
    APPLICATION_STARTUP("applicationStartupDuration"),
    DOCLIST_RENDER("doclistFirstDrawDuration");

    public String eventName;

    ApplicationStartupEvent(String eventName) {
        this.eventName = eventName;
    }
}

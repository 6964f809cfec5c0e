/*
 * Contract for analytics tracking: events are reported within a TrackerSession, either at once,
 * with parameters, after a delay or tied to an Intent, and objects can be registered, unregistered
 * and tracked for.
 */
package com.google.android.apps.docs.tracker;

import android.content.Intent;

import java.util.concurrent.TimeUnit;

import unnamed.ImpressionDescriptor;
import unnamed.TrackerEvent;
import unnamed.TrackerSession;

public interface Tracker {
    void trackEvent(TrackerSession trackerSession);

    void trackEventWithParams(TrackerSession trackerSession, TrackerEvent trackerEvent);

    void trackEventDelayed(TrackerSession trackerSession, TrackerEvent trackerEvent, long delay, TimeUnit timeUnit);

    void trackIntentEvent(TrackerSession trackerSession, ImpressionDescriptor impressionDescriptor, Intent intent);

    void register(Object obj);

    void trackEventFor(Object obj, TrackerSession trackerSession, TrackerEvent trackerEvent);

    boolean isTracked(TrackerEvent trackerEvent);

    void unregister(Object obj);

    /**
     * Kinds of session an event can belong to.
     */
    public enum TrackerSessionType {
        UI,
        SERVICE,
        CONTENT_PROVIDER;
    }
}

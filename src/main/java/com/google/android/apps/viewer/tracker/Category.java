/*
 * Lists the tracking categories. toString gives the lower-case constant name, so PDF_INFO becomes
 * "pdf_info".
 */
package com.google.android.apps.viewer.tracker;

import java.util.Locale;

public enum Category {
    ACTION,
    EVENT,
    ENVIRONMENT,
    ERRORS,
    FILE_SOURCE,
    PDF_INFO,
    VIDEO_INFO,
    SESSION,
    TIMING,
    DISCUSSION;
    
    private static Category[] cachedValues;

    static {
        Category.cachedValues = Category.values();
    }

    public final String toString() {
        // Locale.ENGLISH keeps the lower-casing the same whatever the device locale is.
        return this.name().toLowerCase(Locale.ENGLISH);
    }
}

/*
 * Declares three editor constants, DOCS, SHEETS and SLIDES, with no further state.
 */
package com.google.android.apps.docs.notification.editors;

public enum Editor {
    DOCS,
    SHEETS,
    SLIDES
}

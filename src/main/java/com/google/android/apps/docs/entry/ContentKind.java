package com.google.android.apps.docs.entry;

/**
 * Which content of an entry is meant: its own (for online types, the default export) or a PDF
 * rendering. Callers switch on ordinal(), so DEFAULT stays first.
 */
public enum ContentKind {
    DEFAULT,
    PDF;
}

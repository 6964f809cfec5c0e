/*
 * Says how a filter term treats matching items: exclude them, keep only them, or leave results
 * unfiltered.
 */
package com.google.android.apps.docs.search.parser;

public enum FilterMode {
    EXCLUDED,
    ONLY,
    NO_FILTER;

    private static final FilterMode[] allValues = { EXCLUDED, ONLY, NO_FILTER };
}

/*
 * Lists the two corpus sources a search can target, each carrying its short keyword string.
 */
package com.google.android.apps.docs.search.parser;

public enum CorpusType {
    DOMAIN("d"),
    SUBSCRIBED("S");

    private static final CorpusType[] allValues = { DOMAIN, SUBSCRIBED };

    public final String keyword;

    CorpusType(String str) {
        this.keyword = str;
    }
}

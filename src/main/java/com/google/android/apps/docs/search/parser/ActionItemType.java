/*
 * Enumerates the kinds of action item a search can filter on, each paired with the lowercase
 * keyword used for it in a query.
 */
package com.google.android.apps.docs.search.parser;

public enum ActionItemType {
    ANY("any"),
    MENTIONS("mentions"),
    SUGGESTIONS("suggestions"),
    TODOS("todos");

    private static final ActionItemType[] allValues = { ANY, MENTIONS, SUGGESTIONS, TODOS };

    public final String keyword;

    ActionItemType(String str) {
        this.keyword = str;
    }
}

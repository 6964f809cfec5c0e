/*
 * Enumerates the search operators, each bound to the keyword that a query writes before the
 * operator's argument. The enum can also gather all of those keywords into one collection.
 */
package com.google.android.apps.docs.search.parser;

import unnamed.ParseResult;
import unnamed.ParseResult;

public enum Operator {
    ACTION_ITEMS("followup"),
    AFTER("after"),
    APP("app"),
    BEFORE("before"),
    CORPUS("source"),
    IS("is"),
    OWNER("owner"),
    TEAM_DRIVE_ID("teamdriveid"),
    TITLE("title"),
    TO("to"),
    TYPE("type");

    private static final Operator[] allValues = {
        ACTION_ITEMS, AFTER, APP, BEFORE, CORPUS, IS, OWNER, TEAM_DRIVE_ID, TITLE, TO, TYPE
    };

    public final String keyword;

    Operator(String str) {
        this.keyword = str;
    }

    /**
     * Walks values() in declaration order, so the result holds all eleven keywords from followup
     * through type, in the order the constants are declared.
     */
    public static ParseResult getKeywords() {
        ParseResult tokenArrayList = new ParseResult<>();
        for (Operator operator : values()) {
            tokenArrayList.add(operator.keyword);
        }
        return tokenArrayList;
    }
}

/*
 * Pairs each tracked user action with a numeric code and a short label. Both are public final
 * fields set by the constructor.
 */
package com.google.android.apps.viewer.tracker;

public enum ActionCode {
    ACTION_ABOUT(59012, "about"),
    ACTION_ADD_TO_DRIVE(59013, "addToDrive"),
    ACTION_GMAIL_ADD_TO_DRIVE(59051, "gmailAddToDrive"),
    ACTION_DOGFOOD(59000, "dogfood"),
    ACTION_DOWNLOAD(59014, "download"),
    ACTION_EDIT(59015, "edit"),
    ACTION_EXIT_PROJECTOR(59009, "home"),
    ACTION_FIND_TEXT(59020, "find"),
    ACTION_OPEN_DETAILS(59011, "details"),
    ACTION_OPEN_MENU(59044, "menu"),
    ACTION_OPEN_WITH(59016, "openWith"),
    ACTION_PRINT(59017, "print"),
    ACTION_SEND(59018, "send"),
    ACTION_SEND_FEEDBACK(59019, "sendFeedback"),
    ACTION_OPEN_COMMENTS(59052, "openDiscussions"),
    ACTION_OPEN_ANNOTATIONS(59055, "openAnnotations"),
    ACTION_VIEWER_SWIPE(59047, "swipeFilmStrip"),
    ACTION_RETRY_FETCH(59010, "retryFetch"),
    ACTION_SELECT_ALL(59025, "selectAll"),
    ACTION_COPY_TEXT(59024, "copyText"),
    ACTION_FAST_SCROLL(59026, "fastscroll"),
    ACTION_SELECT_TEXT(59023, "selectText"),
    ACTION_CHANGE_FRAME(59027, "changeFrame"),
    ACTION_PLAY_MEDIA(59028, "playMedia"),
    ACTION_CLICK_HYPERLINK(59030, "clickHyperlink"),
    ACTION_FIND_NEXT(59021, "findNext"),
    ACTION_FIND_PREV(59022, "findPrev"),
    ACTION_ROTATE_SCREEN(59031, "rotateScreen"),
    ACTION_TOGGLE_FULLSCREEN(59032, "toggleFullscreen"),
    ACTION_TEST(59000, "test");
    
    /**
     * Holds the array from values(), taken once when the class is initialised. values() builds a
     * fresh array on every call.
     */
    private static ActionCode[] cachedValues;
    /**
     * Codes do not follow declaration order, so an ordinal cannot stand in for a code. For
     * example, ACTION_ADD_TO_DRIVE has ordinal 1 but code 59013.
     */
    public final Integer code;
    public final String label;

    static {
        ActionCode.cachedValues = ActionCode.values();
    }

    /**
     * The code parameter is an Integer, so the int literals in the constants are autoboxed.
     */
    private ActionCode(Integer code, String label) {
        this.code = code;
        this.label = label;
    }
}

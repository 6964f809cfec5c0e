/*
 * Enumerates the actions a file may allow, each usable as a FileFlagType.BitFlag.
 */
package com.google.android.apps.viewer.client;

import unnamed.FileFlagType;

/**
 * File actions allowed on the associated file.
 */
public enum FileAction implements FileFlagType.BitFlag {
    ADD_TO_DRIVE,
    DOWNLOAD,
    EDIT,
    OPEN_WITH,
    SHOW_MENU,
    PRINT,
    SEND,
    SHOW_DETAILS,
    SEND_FEEDBACK,
    COMMENT,
    ANNOTATE;

    private static final FileAction[] actionsByIndex = {
            ADD_TO_DRIVE,
            DOWNLOAD,
            EDIT,
            OPEN_WITH,
            SHOW_MENU,
            PRINT,
            SEND,
            SHOW_DETAILS,
            SEND_FEEDBACK,
            COMMENT,
            ANNOTATE };

    /**
     * Maps an index to the declaration order: 0 gives ADD_TO_DRIVE and 10 gives ANNOTATE. An index
     * of 11 or more returns null, while a negative index throws ArrayIndexOutOfBoundsException.
     */
    public static FileAction fromIndex(int index) {
        if (index >= values().length)
            return null;
        return FileAction.values()[index];
    }
}

package com.google.android.apps.viewer.client;

import unnamed.FileFlagType;

/**
 * File client flags that suggest Viewer UI hints about file state.
 */
public enum FileFlag implements FileFlagType.BitFlag {
    IN_TRASH,
    DELETED,
    DOWNLOAD_RESTRICTED,
    CAN_COMMENT;

    private static final FileFlag[] flagsByIndex = {
            IN_TRASH,
            DELETED,
            DOWNLOAD_RESTRICTED,
            CAN_COMMENT };
}

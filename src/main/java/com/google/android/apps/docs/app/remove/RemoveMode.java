/*
 * Lists the two removal modes, MARK_TRASHED and DELETE_PERMENANTLY.
 */
package com.google.android.apps.docs.app.remove;

public enum RemoveMode {
    MARK_TRASHED,
    DELETE_PERMENANTLY;
    
    private static RemoveMode[] modes = {MARK_TRASHED, DELETE_PERMENANTLY};
}

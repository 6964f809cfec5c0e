/*
 * Lists the actions a document-list menu can offer, each tied to the int that its constant stores
 * in titleResId as its title resource.
 */
package com.google.android.apps.docs.doclist.menu;

public enum ActionMenuItem
{
    DELETE(2131689507),
    DELETE_FOREVER(2131689508),
    UNTRASH(2131689544),
    SHARING(2131689541),
    OPEN_WITH(2131689512),
    SEND(2131689539),
    DOWNLOAD(2131689509),
    CREATE_SHORTCUT(2131689506),
    PRINT(2131689515),
    SEND_LINK(2131689540),
    RENAME(2131689516),
    PIN(2131689514),
    UNPIN(2131689543),
    MOVE_TO_FOLDER(2131689511),
    DUMP_DATABASE(2131689510);

    public final int titleResId;

    private ActionMenuItem(final int titleResId) {
        this.titleResId = titleResId;
    }
}

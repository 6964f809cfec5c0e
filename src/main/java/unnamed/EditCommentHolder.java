/*
 * Holds one mutable edit-comment callback in a public field, null until assigned.
 */
package unnamed;

import com.google.android.apps.docs.discussion.ui.edit.EditCommentHandler;

public final class EditCommentHolder {
    public EditCommentHandler.Callback editCommentCallback;
}

/*
 * Saves the state of the resolve checkbox into a Bundle when the edit fragment is replying.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.CheckBox;

import com.google.android.apps.docs.discussion.ui.edit.EditCommentFragment;
import com.google.android.apps.docs.discussion.ui.edit.EditCommentHandler;

public final class ReplyCheckboxStateSaver implements EditCommentFragment.StateSaver {
    @Override
    public final void save(Bundle bundle, EditCommentFragment editCommentFragment) {
        boolean z = false;
        // Other actions write nothing, so the key is absent from the bundle for them.
        if (editCommentFragment.action == EditCommentHandler.Action.REPLY) {
            CheckBox checkBox = (CheckBox) ((Fragment) editCommentFragment).mView.findViewById(R.id.resolve_checkbox);
            // A missing checkbox view is saved as false, just like an unchecked box.
            if (checkBox != null && checkBox.isChecked()) {
                z = true;
            }
            bundle.putBoolean(EditCommentFragment.getShouldMarkAsResolvedKey(), z);
        }
    }
}

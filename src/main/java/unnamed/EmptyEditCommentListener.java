/*
 * A state saver whose save writes nothing into the bundle and reads nothing from the fragment.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.apps.docs.discussion.ui.edit.EditCommentFragment;

public final class EmptyEditCommentListener implements EditCommentFragment.StateSaver {
    @Override
    public final void save(Bundle bundle, EditCommentFragment editCommentFragment) {
    }
}

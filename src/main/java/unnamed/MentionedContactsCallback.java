/*
 * Applies a loaded list of mentioned contacts to the fragment's assignment picker. On success it
 * ignores results whose email set no longer equals the fragment's selectedEmails and stores the
 * new list on the fragment. It then refills the spinner adapter, unchecking the assignment if its
 * assignee left the list. On failure it logs and clears the assignment through the editor
 * delegate.
 */
package unnamed;

import com.google.android.apps.docs.discussion.ui.tasks.EditAssignmentView;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.android.apps.docs.discussion.ui.edit.EditCommentFragment;
import com.google.android.apps.docs.discussion.ui.edit.EditCommentHandler;

import java.util.List;
import java.util.Set;

public final class MentionedContactsCallback implements FutureCallback {

    private EditCommentFragment fragment;
    private Set<String> currentSet;
    private Set initialSet;

    public MentionedContactsCallback(EditCommentFragment editCommentFragment, Set initialSet) {
        this.fragment = editCommentFragment;
        this.initialSet = initialSet;
        this.currentSet = initialSet;
    }

    @Override
    public final void onSuccess(Object obj) {
        List<ContactInfo> list = (List) obj;
        if (currentSet.equals(fragment.selectedEmails)) {
            List<ContactInfo> previousList = fragment.mentionedContacts;
            // The same list reference, or an equal list, means nothing changed, so the picker is
            // left alone.
            if (previousList == list || (previousList != null && previousList.equals(list))) {
                return;
            }
            EditCommentFragment editCommentFragment = fragment;
            editCommentFragment.mentionedContacts = list;
            EditCommentHandler.CommentEditor commentEditor = editCommentFragment.delegate;
            // An empty list throws, but only after it has already been stored in
            // mentionedContacts.
            if (list.isEmpty()) {
                throw new IllegalArgumentException();
            }
            // The refill is also skipped when the picker is missing or disabled, or when
            // selectedItems already equals the list.
            if (commentEditor.assignmentView == null || !commentEditor.assignmentView.isEnabled() || commentEditor.selectedItems.equals(list)) {
                return;
            }
            EditAssignmentView assignmentSpinner = commentEditor.assignmentView;
            AssignmentArrayAdapter assignmentArrayAdapter = assignmentSpinner.adapter;
            ContactInfo contactInfo = (ContactInfo) ((Spinner) assignmentSpinner.spinner).getSelectedItem();
            boolean isChecked = assignmentSpinner.checkBox.isChecked();
            // Drop the assignment if the assignee is no longer among the candidates.
            if (isChecked && assignmentArrayAdapter.getCount() > 0 && !list.contains(assignmentSpinner.getSelectedAssignment())) {
                assignmentSpinner.checkBox.setChecked(false);
                isChecked = false;
            }
            ((ArrayAdapter) assignmentArrayAdapter).clear();
            ((ArrayAdapter) assignmentArrayAdapter).addAll(list);
            assignmentArrayAdapter.notifyDataSetChanged();
            int position = 0;
            // The old selection's position is looked up in the refilled adapter only while the
            // assignment is still checked; otherwise position 0, the first item, is selected.
            if (isChecked && contactInfo != null) {
                position = assignmentArrayAdapter.getPosition(contactInfo);
            }
            assignmentSpinner.spinner.setSelectionWithoutClick(position);
            commentEditor.selectedItems.clear();
            commentEditor.selectedItems.addAll(list);
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        // 6 equals android.util.Log.ERROR, so the message is logged only when the configured level
        // is at or below it.
        if (6 >= LogConfig.level) {
            Log.e("EditCommentFragment", "Unable to load mentioned contacts.", th);
        }
        fragment.delegate.clearAssignment();
    }

}

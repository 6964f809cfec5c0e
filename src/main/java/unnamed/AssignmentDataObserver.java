/*
 * Keeps an assignment editor's layout in step with its adapter whenever the adapter reports a
 * change. With no candidates, the whole editor is hidden and its check box is cleared. With
 * several, the spinner is shown and the inline container is hidden. With exactly one, the spinner
 * is hidden and that candidate is bound straight into the inline container.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;

import com.google.android.apps.docs.discussion.ui.tasks.EditAssignmentView;

public final class AssignmentDataObserver
extends DataSetObserver
{
    private EditAssignmentView view;

    public AssignmentDataObserver(EditAssignmentView view) {
        this.view = view;
    }

    @Override
    public final void onChanged() {
        boolean hasMultiplePeople = false;
        if (this.view.adapter.getCount() == 0) {
            // Clearing first means an empty list leaves no assignment ticked while the editor is
            // hidden.
            this.view.checkBox.setChecked(false);
            this.view.setVisibility(View.GONE);
            return;
        }
        this.view.setVisibility(View.VISIBLE);
        EditAssignmentView editAssignmentView = this.view;
        // Count is at least 1 here, so index 0 below always exists in the single-candidate case.
        if (editAssignmentView.adapter.getCount() > 1) {
            hasMultiplePeople = true;
        }
        editAssignmentView.spinnerContainer.setVisibility(hasMultiplePeople ? View.GONE : View.VISIBLE);
        editAssignmentView.spinner.setVisibility(hasMultiplePeople ? View.VISIBLE : View.GONE);
        if (!hasMultiplePeople) {
            // A single candidate is shown inline instead of in the spinner.
            editAssignmentView.adapter.bindItemView(editAssignmentView.spinnerContainer, editAssignmentView.adapter.getItem(0), true);
            // In the inline row this child is hidden, and only the end padding is replaced, from a
            // dimension resource; start, top and bottom keep their current values.
            editAssignmentView.spinnerContainer.findViewById(2131689990).setVisibility(View.GONE);
            View paddedView = editAssignmentView.spinnerContainer;
            View measuredView = editAssignmentView.spinnerContainer;
            // Relative padding keeps start and end on the correct sides in right-to-left layouts.
            int paddingStart = ViewCompat.IMPL.getPaddingStart(measuredView);
            int paddingTop = editAssignmentView.spinnerContainer.getPaddingTop();
            int paddingEnd = editAssignmentView.getResources().getDimensionPixelSize(2131558571);
            int paddingBottom = editAssignmentView.spinnerContainer.getPaddingBottom();
            ViewCompat.IMPL.setPaddingRelative(paddedView, paddingStart, paddingTop, paddingEnd, paddingBottom);
        }
    }
}

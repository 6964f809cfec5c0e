/*
 * Supplies the accessibility content description for an assignment editor view. The description is
 * rebuilt from the view's current selection each time a node is initialized or an event is
 * populated, so nothing is cached between calls. The text is a formatted string resource, chosen
 * by the view's mode, with the assignee's label as its only argument.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.apps.docs.discussion.ui.tasks.EditAssignmentView;

public final class AssignmentAccessibilityDelegate
extends View.AccessibilityDelegate
{
    private EditAssignmentView view;

    public AssignmentAccessibilityDelegate(EditAssignmentView view) {
        this.view = view;
    }

    /**
     * Uses the assignee's display name, or the first email when the name is null or empty. A null
     * email list gives a null argument, and no selection gives the empty string.
     */
    private final CharSequence describeAssignment() {
        String assigneeDescription;
        assigneeDescription = "";
        ContactInfo obj = this.view.getSelectedAssignment();
        if (obj != null) {
            String string;
            if (TextUtils.isEmpty(obj.displayName)) {
                string = obj.emails == null ? null : obj.emails.get(0);
            } else {
                string = obj.displayName;
            }
            assigneeDescription = string;
        }
        Context context = this.view.getContext();
        // Mode 1 picks one format string and every other mode picks the other; both take the same
        // single argument.
        int stringResource = this.view.mode == 1 ? 2131886531 : 2131886585;
        Object[] objectArray = new Object[]{assigneeDescription};
        CharSequence charSequence = context.getString(stringResource, objectArray);
        return charSequence;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo node) {
        super.onInitializeAccessibilityNodeInfo(host, node);
        // Computed fresh on each call, so a selection changed since the last event is reflected
        // here.
        CharSequence charSequence = this.describeAssignment();
        node.setContentDescription(charSequence);
    }

    @Override
    public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(host, event);
        CharSequence charSequence = this.describeAssignment();
        event.setContentDescription(charSequence);
    }
}

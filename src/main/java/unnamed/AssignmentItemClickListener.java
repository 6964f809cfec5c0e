/*
 * Ticks the editor's check box whenever an item in the assignment list is clicked.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.apps.docs.discussion.ui.tasks.EditAssignmentView;

import java.util.Locale;

public final class AssignmentItemClickListener
implements AdapterView.OnItemClickListener
{
    private EditAssignmentView view;

    public AssignmentItemClickListener(EditAssignmentView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.view.checkBox.setChecked(true);
        // On releases before KitKat, and on devices whose manufacturer string contains the checked
        // text, the check box sends event type 1 (the view-clicked type) by hand.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.toLowerCase(Locale.US).contains("samsung")) {
            this.view.checkBox.sendAccessibilityEvent(1);
        }
    }
}

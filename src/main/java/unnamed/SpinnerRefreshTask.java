/*
 * Runnable that calls announceSelection on the given AssignmentSpinner each time it is run.
 */
package unnamed;

import com.google.android.apps.docs.discussion.ui.tasks.AssignmentSpinner;

public final class SpinnerRefreshTask
implements Runnable
{
    private AssignmentSpinner spinner;

    public SpinnerRefreshTask(AssignmentSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public final void run() {
        this.spinner.announceSelection();
    }
}

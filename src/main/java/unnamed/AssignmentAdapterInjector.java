/*
 * Fills the adapter field of an EditAssignmentView with a value taken from the adapter provider on
 * each call.
 */
package unnamed;

import com.google.android.apps.docs.discussion.ui.tasks.EditAssignmentView;

import dagger.MembersInjector;

public final class AssignmentAdapterInjector
implements MembersInjector
{
    private Provider<AssignmentArrayAdapter> adapterProvider;

    public AssignmentAdapterInjector(Provider<AssignmentArrayAdapter> assignmentArrayAdapterProvider) {
        this.adapterProvider = assignmentArrayAdapterProvider;
    }

    @Override
    public final void injectMembers(Object object) {
        EditAssignmentView editAssignmentView = (EditAssignmentView) object;
        // A null target is rejected before the provider is asked for anything; a non-view argument
        // has already failed at the cast.
        if (editAssignmentView == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        editAssignmentView.adapter = this.adapterProvider.get();
    }
}

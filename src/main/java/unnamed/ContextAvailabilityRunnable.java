/*
 * Refreshes the doc list adapter's availability policy on the main thread after a connectivity
 * change, using the same steps as the battery path.
 */
package unnamed;

import com.google.android.apps.docs.doclist.view.legacy.DocListView;
import com.google.android.apps.docs.fragment.BaseFragment;

final class ContextAvailabilityRunnable implements Runnable {
private ContextAvailabilityListener owner;
ContextAvailabilityRunnable(ContextAvailabilityListener contextAvailabilityListener) {
this.owner = contextAvailabilityListener;
}
@Override
public final void run() {
// Nothing happens while the doc list fragment is not created, stopped, destroyed or detached;
// otherwise the sectioned adapter gets the policy the doc list view currently reports.
if (!ImmutableSet.construct(4, BaseFragment.FragmentState.NOT_CREATED, BaseFragment.FragmentState.STOPPED, BaseFragment.FragmentState.DESTROYED, BaseFragment.FragmentState.DETACHED).contains(this.owner.owner.activity.docListFragment.state)) {
DocListView docListView = this.owner.owner.activity.docListFragment.docListView;
docListView.getArrangementAdapter().getSectionedAdapter().setAvailabilityPolicy(docListView.getAvailabilityPolicy());
}
}
}

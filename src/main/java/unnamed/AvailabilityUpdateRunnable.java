/*
 * Refreshes the doc list adapter's availability policy on the main thread after a battery change,
 * reaching the list through the listener's registrar and then its activity.
 */
package unnamed;

import com.google.android.apps.docs.doclist.view.legacy.DocListView;
import com.google.android.apps.docs.fragment.BaseFragment;

final class AvailabilityUpdateRunnable implements Runnable {
private AvailabilityListener owner;
AvailabilityUpdateRunnable(AvailabilityListener availabilityListener) {
this.owner = availabilityListener;
}
@Override
public final void run() {
// Skips the update while the doc list fragment is not created, stopped, destroyed or detached;
// otherwise the sectioned adapter receives the policy the doc list view currently computes.
if (!ImmutableSet.construct(4, BaseFragment.FragmentState.NOT_CREATED, BaseFragment.FragmentState.STOPPED, BaseFragment.FragmentState.DESTROYED, BaseFragment.FragmentState.DETACHED).contains(this.owner.owner.activity.docListFragment.state)) {
DocListView docListView = this.owner.owner.activity.docListFragment.docListView;
docListView.getArrangementAdapter().getSectionedAdapter().setAvailabilityPolicy(docListView.getAvailabilityPolicy());
}
}
}

/*
 * Background loader for one entry spec that either closes the detail activity or shows the loaded
 * entry. When nothing is loaded, through onEmpty or a null result, it asks the fragment found
 * under a fixed id to act, sets result code 2 if the delegate marked its entry removed and 0
 * otherwise, then finishes. When an entry arrives, it logs a UI tracker event carrying the entry's
 * impression data, points the selection tracker at the entry's spec, shows it, and makes a click
 * on the root view close the activity through CloseClickListener.
 */
package unnamed;

import com.google.android.apps.docs.detailspanel.DetailActivityDelegate;
import com.google.android.apps.docs.detailspanel.DetailDrawerFragment;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;

public final class DetailEntryLoader extends EntryAsyncTask {
    private DetailActivityDelegate delegate;

    public DetailEntryLoader(DetailActivityDelegate detailActivityDelegate, EntrySpec entrySpec) {
        super(entrySpec);
        this.delegate = detailActivityDelegate;
    }

    @Override
    protected final void onEmpty() {
        DetailActivityDelegate detailActivityDelegate = this.delegate;
        // The fragment is looked up by id through the host's fragment manager and cast to
        // DetailDrawerFragment; when none is found this step is skipped and the activity still
        // closes.
        DetailDrawerFragment detailDrawerFragment = (DetailDrawerFragment) ((FragmentManager2) ((HostActivity) detailActivityDelegate).fragments.host.fragmentManager).findFragmentById(2131689968);
        if (detailDrawerFragment != null) {
            detailDrawerFragment.onAction();
        }
        if (detailActivityDelegate.entryRemoved) {
            detailActivityDelegate.setResult(2);
        } else {
            detailActivityDelegate.setResult(0);
        }
        detailActivityDelegate.finish();
    }

    @Override
    protected final void onEntryLoaded(EntryFields entryFields) {
        DetailActivityDelegate detailActivityDelegate = this.delegate;
        // A null result takes the same close path as onEmpty and returns before any tracking.
        if (entryFields == null) {
            DetailDrawerFragment detailDrawerFragment = (DetailDrawerFragment) ((FragmentManager2) ((HostActivity) detailActivityDelegate).fragments.host.fragmentManager).findFragmentById(2131689968);
            if (detailDrawerFragment != null) {
                detailDrawerFragment.onAction();
            }
            if (detailActivityDelegate.entryRemoved) {
                detailActivityDelegate.setResult(2);
            } else {
                detailActivityDelegate.setResult(0);
            }
            detailActivityDelegate.finish();
            return;
        }
        UiEventTracker itemCache = detailActivityDelegate.itemCache;
        // The event type comes from DetailActivityDelegate and is enriched with this entry's
        // impression data before being sent under a new UI tracker session.
        TrackerEvent event = new TrackerEventBuilder.Builder(DetailActivityDelegate.DETAIL_EVENT_TYPE).addModifier(new EntryImpressionContributor(detailActivityDelegate.entryUpdater, entryFields)).build();
        itemCache.tracker.trackEventWithParams(new TrackerSession(itemCache.trackerProvider.get(), Tracker.TrackerSessionType.UI), event);
        // The tracker gets the spec before showEntry runs, so it already holds this entry when the
        // view is drawn.
        detailActivityDelegate.actionListeners.setEntrySpec(entryFields.getEntrySpec());
        detailActivityDelegate.showEntry(entryFields);
        // The close-on-click listener is installed only after a successful load, so the root view
        // closes the activity only once an entry is shown.
        detailActivityDelegate.rootView.setOnClickListener(new CloseClickListener(detailActivityDelegate));
    }
}

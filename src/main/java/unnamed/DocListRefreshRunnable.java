/*
 * Runs on the main thread after a doc list content change and refreshes the list view, but only
 * while its fragment is active.
 */
package unnamed;

import android.widget.BaseAdapter;

import com.google.android.apps.docs.doclist.view.legacy.DocListView;
import com.google.android.apps.docs.fragment.BaseFragment;

final class DocListRefreshRunnable implements Runnable {
    private DocListContentObserver observer;

    DocListRefreshRunnable(DocListContentObserver docListContentObserver) {
        this.observer = docListContentObserver;
    }

    @Override
    public final void run() {
        BaseFragment baseFragment = this.observer.activity.docListFragment;
        // The refresh is skipped when the fragment is not created, stopped, destroyed or detached,
        // since its view may not be usable then.
        if (!ImmutableSet.construct(4, BaseFragment.FragmentState.NOT_CREATED, BaseFragment.FragmentState.STOPPED,
                BaseFragment.FragmentState.DESTROYED, BaseFragment.FragmentState.DETACHED).contains(baseFragment.state)) {
            DocListView docListView = this.observer.activity.docListFragment.docListView;
            docListView.refreshExecutor.start();
            EmptyStatePlaceholderAdapter emptyStatePlaceholderAdapter = docListView.emptyStateAdapter.get();
            // The adapter is notified only when the flag actually flips from false to true, so
            // repeated changes don't trigger redundant redraws.
            if (!emptyStatePlaceholderAdapter.showEmptyState) {
                emptyStatePlaceholderAdapter.showEmptyState = true;
                ((BaseAdapter) emptyStatePlaceholderAdapter).notifyDataSetChanged();
            }
            // The filter is reloaded after the refresh executor has started and the placeholder is
            // in place.
            docListView.reloadFilter();
        }
    }
}

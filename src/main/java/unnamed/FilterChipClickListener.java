/*
 * Handles a tap on a filter chip by hiding the chip and re-running the search of every registered
 * doc list. Each list gets its current search term rebuilt with the same text expression and extra
 * shortcut terms, but with the middle component replaced by the empty immutable set.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.doclist.zerostatesearch.FilterChipView;

import java.util.Iterator;

public final class FilterChipClickListener implements View.OnClickListener {
	private FilterChipView chipView;

	public FilterChipClickListener(FilterChipView chipView) {
		this.chipView = chipView;
	}

	@Override
	public final void onClick(View view) {
		// The chip is hidden before any list is notified, so it is gone even if a listener throws.
		chipView.setVisibility(View.GONE);
		Iterator iterator = chipView.listeners.iterator();
		while (iterator.hasNext()) {
			FilterChipView.DocListHolder holder = (FilterChipView.DocListHolder) iterator.next();
			
			CachedSearchTerm cachedTerm = holder.listView.getState().navigationPath.criterionSet.getSearchTerm();
			SearchTerm originalTerm = null;
			// A list with no cached term receives SearchTerm.EMPTY instead of a rebuilt term.
			if (cachedTerm == null) {
				originalTerm = SearchTerm.EMPTY;
			} else {
				SearchTerm searchTerm = cachedTerm.term;
				EmptyImmutableSet set = EmptyImmutableSet.INSTANCE;
				if (set == null) {
					throw new NullPointerException();
				}
				originalTerm = new SearchTerm(
							searchTerm.textExpression,
							set, searchTerm.extraShortcutTerms);
			}
			holder.listView.searchHandler.get().onSearchResult(originalTerm);
		}
	}
}

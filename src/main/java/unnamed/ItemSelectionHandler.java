/*
 * Opens the selected entries through a SelectionItemOpener, and only in the callback form. It is
 * enabled when no selected entry is a shortcut or trashed and the SelectionOwnerChecker accepts
 * the selection.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.doclist.selection.SelectionItem;

import javax.inject.Inject;

/**
 * Opens the selected items through a {@link SelectionItemOpener}.
 */
public final class ItemSelectionHandler implements SelectionAction {

	private SelectionItemOpener actionExecutor;
	private Context context;
	private SelectionOwnerChecker eligibility;

	@Inject
	ItemSelectionHandler(Context context,
			SelectionItemOpener actionExecutor, SelectionOwnerChecker eligibility) {
		this.actionExecutor = actionExecutor;
		this.context = context;
		this.eligibility = eligibility;
	}

	/**
	 * Left empty, so only applyWithCallback opens anything.
	 */
	@Override
	public void applyToSelection(AccountId account, ImmutableList entriesToApplyTo) {
	}

	@Override
	public void applyWithCallback(Runnable callback,
			final AccountId account,
			final ImmutableList entriesToApplyTo) {
		// Passes null as the second argument, then runs the callback once openSelection returns.
		actionExecutor.openSelection(context, null, entriesToApplyTo);
		callback.run();
	}

	@Override
	public boolean isEnabled(ImmutableList selectedEntries, Object item) {
		// Any shortcut or trashed entry disables the action before the owner check runs; an empty
		// selection goes straight to that check.
		for (int i = 0, size = selectedEntries.size(); i < size; i++) {
			EntryFields entry = ((SelectionItem) selectedEntries.get(i)).entry;
			if (entry.getShortcutTarget() != null || entry.isTrashed()) {
				return false;
			}
		}

		return eligibility.isSelectionOwned(selectedEntries);
	}
}

package unnamed;

import com.google.android.apps.docs.doclist.selection.SelectionItem;

/**
 * An action that works on a single selected entry.
 */
public abstract class SingleItemSelectionAction implements SelectionAction<SelectionItem> {

	@Override
	public void applyToSelection(AccountId account, ImmutableList entriesToApplyTo) {
		// Forwards the selection to the hook; the account is ignored.
		onSelectionChanged(entriesToApplyTo);
	}

	/**
	 * Hook for subclasses, called from {@link #applyToSelection}.
	 */
	public void onSelectionChanged(ImmutableList<SelectionItem> selectedEntries) {}

	@Override
	public boolean isEnabled(ImmutableList<SelectionItem> selectedEntries, SelectionItem item) {
		// Enabled only for exactly one selection that is neither a machine root nor a root (My Drive
		// or a team drive): isTrashed() tells a machine root, isEncrypted() a root.
		if (selectedEntries.size() != 1) {
			return false;
		}

		EntryFields entry = selectedEntries.get(0).entry;
		return !entry.isTrashed() && !entry.isEncrypted();
	}
}

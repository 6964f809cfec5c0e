/*
 * Opens the single selected entry through AnalyticsLogger.openEntry with DocumentOpenMethod.OPEN,
 * then runs the callback. It is enabled only when the base class's checks pass (exactly one entry,
 * with extras, that isEncrypted() reports true for), the team drives feature is on, and that
 * entry's selectedCache is Boolean.TRUE.
 */
package unnamed;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import javax.inject.Inject;
import unnamed.Iterators;

/**
 * Open the first entry in the selection.
 */
public final class OpenFirstSelectionAction extends OwnedItemSelectionAction {

	private AnalyticsLogger openHandler;
	private TeamDriveFeatures featureFlags;

	@Inject
	OpenFirstSelectionAction(AnalyticsLogger openHandler, TeamDriveFeatures featureFlags) {
		this.openHandler = openHandler;
		this.featureFlags = featureFlags;
	}

	@Override
	public void applyWithCallback(Runnable callback, AccountId account,
			ImmutableList<SelectionItem> entriesToApplyTo) {
		SelectionItem selection = Iterators.getOnlyElement(entriesToApplyTo.iterator());
		EntryFields entry = selection.entry;
		// The callback runs only after openEntry returns; if openEntry throws, the callback is
		// skipped.
		openHandler.openEntry(entry, DocumentOpenMethod.OPEN);
		callback.run();
	}

	@Override
	public boolean isEnabled(ImmutableList<SelectionItem> selectedEntries, SelectionItem item) {
		boolean enabled = super.isEnabled(selectedEntries, item);
		if (!enabled) {
			return false;
		}

		// The base check already guarantees exactly one entry, so get(0) is safe. A selectedCache
		// of null counts as false.
		TeamDriveResult extras = selectedEntries.get(0).entryExtras;
		return extras != null
				&& featureFlags.featureChecker.isEnabled(CommonFeature.TEAM_DRIVES)
				&& Boolean.TRUE.equals(selectedEntries.get(0).selectedCache);
	}
}

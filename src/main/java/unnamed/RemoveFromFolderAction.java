/*
 * Single-item action that asks AnalyticsLogger to create a shortcut for the selected item's spec.
 * It is enabled only when the superclass accepts the selection and the entry exists, has a
 * resource id and is not trashed. The SHORTCUTS feature must also be on, and pinned shortcuts must
 * be supported for the held context.
 */
package unnamed;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.entry.EntrySpec;
import javax.inject.Inject;
import unnamed.Iterators;

public final class RemoveFromFolderAction extends SingleItemSelectionAction {

  private AnalyticsLogger entryService;

  private DefaultEntryActionPolicy featureChecker;

  private PinShortcutContextHolder accountData;

  @Inject
  RemoveFromFolderAction(AnalyticsLogger entryService, DefaultEntryActionPolicy featureChecker, PinShortcutContextHolder accountData) {
    this.entryService = entryService;
    this.featureChecker = featureChecker;
    this.accountData = accountData;
  }

  @Override
  public final void applyWithCallback(Runnable onComplete, AccountId accountId, ImmutableList<SelectionItem> items) {
    // The spec comes from the selection item itself; getOnlyElement throws unless exactly one item
    // is selected.
    EntrySpec parent = Iterators.getOnlyElement(items.iterator()).entrySpec;
    this.entryService.createShortcut(parent);
    onComplete.run();
  }

  @Override
  public final boolean isEnabled(ImmutableList<SelectionItem> items, SelectionItem item) {
    if (super.isEnabled(items, item)) {
      DefaultEntryActionPolicy defaultEntryActionPolicy = this.featureChecker;
      EntryFields entry = items.get(0).entry;
      boolean featureEnabled;
      // The feature lookup is skipped for a null entry, a null resource id or a trashed entry, and
      // each of those disables the action.
      if (entry != null && entry.getResourceId() != null && !entry.isTrashed()) {
        featureEnabled = defaultEntryActionPolicy.entryStore.isEnabled(CommonFeature.SHORTCUTS);
      } else {
        featureEnabled = false;
      }
      // Both conditions must hold, so a device that does not support pinning disables the action
      // even with the feature on.
      if (featureEnabled && ShortcutUtils.isPinShortcutSupported(this.accountData.context)) {
        return true;
      }
    }
    return false;
  }
}

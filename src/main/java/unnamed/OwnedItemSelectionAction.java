package unnamed;

import com.google.android.apps.docs.doclist.selection.SelectionItem;

/**
 * An action that works on a single selected item that has entry extras.
 */
public abstract class OwnedItemSelectionAction implements SelectionAction<SelectionItem> {
  /**
   * Does nothing; subclasses act only through applyWithCallback.
   */
  @Override
  public final void applyToSelection(AccountId account, ImmutableList entriesToApplyTo) {
  }

  @Override
  public boolean isEnabled(ImmutableList<SelectionItem> selectedEntries, SelectionItem item) {
    // Needs exactly one selection with extras, and that entry must be encrypted.
    if (selectedEntries.size() != 1) {
      return false;
    } else if (selectedEntries.get(0).entryExtras == null) {
      return false;
    } else{
      return selectedEntries.get(0).entry.isEncrypted();
    }
  }
}

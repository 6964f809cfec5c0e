/*
 * Turns an action's applicability test into a predicate over actions. On every apply call it wraps
 * the stored entry in a new one-item selection, so an action passes exactly when it applies to
 * that entry alone.
 */
package unnamed;

import com.google.android.apps.docs.doclist.selection.SelectionItem;

/**
 * Tests whether an action applies to a selection holding only the given entry.
 */
public final class SelectionItemPredicate implements Predicate<DocListPresenter.Action> {
  private LegacyEntry entry;

  public SelectionItemPredicate(LegacyEntry item) {
    this.entry = item;
  }

  @Override
  public final boolean apply(DocListPresenter.Action item) {
    LegacyEntry localEntry = this.entry;
    Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = new SelectionItem(localEntry);
    return item.isApplicable(
        new RegularImmutableList(
            ArrayUtils2.checkElementsNotNull(arrayOfObject, 1), 1));
  }
}

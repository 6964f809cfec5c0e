/*
 * Holds the host activity, feature checker and document opener used by actions that apply only
 * when exactly one legacy entry is selected. findSingleEntry is the shared test: both nested
 * actions use it to decide applicability, and the counted action also uses it to find the entry to
 * open.
 */
package unnamed;

import unnamed.TrashActionHandler.ActionCallback;
import com.google.android.apps.docs.doclist.selection.SelectionItem;
import unnamed.Iterators;

import java.util.List;

import javax.inject.Inject;

/**
 * Actions offered for a selection of a single entry.
 */
public final class SelectionActions {
  public final PriorityDocsOpener actionHandler;
  public final HostActivity activity;
  public final FeatureChecker flags;

  @Inject
  public SelectionActions(HostActivity activity, FeatureChecker flags, PriorityDocsOpener actionHandler) {
    this.activity = activity;
    this.flags = flags;
    this.actionHandler = actionHandler;
  }

  /**
   * Returns the entry only for a one-item selection whose entry is a LegacyEntry. An empty
   * selection, a multi-item selection or an entry of another type gives null.
   */
  static LegacyEntry findSingleEntry(List<SelectionItem> selected) {
    return selected.size() == 1 && Iterators.getOnlyElement(selected.iterator()).entry instanceof LegacyEntry ? (LegacyEntry) Iterators.getOnlyElement(selected.iterator()).entry : null;
  }

  public static final class EntryTypeAction extends DocListPresenter.Action {
    public EntryTypeAction(DrawableSource details, int typeLabel) {
      super(details, -1, 2131820599, Integer.valueOf(2131820598), Integer.valueOf(typeLabel), null);
    }

    @Override
    public boolean isApplicable(ImmutableList<SelectionItem> selectedEntries) {
      return SelectionActions.findSingleEntry(selectedEntries) != null;
    }

    @Override
    public boolean perform(ImmutableList<SelectionItem> selectedEntries, ActionCallback callback) {
      // Performing does nothing and always reports false.
      return false;
    }
  }

  public final class CountedEntryAction extends DocListPresenter.Action {
    private ActionItemSummary actionInfo;
    private int actionType;
    private SelectionActions outer;

    public CountedEntryAction(int labelId, int actionType, ActionItemSummary actionInfo) {
      super(ResourceDrawable.EMPTY, -1, labelId, actionInfo.first, null);
      outer = SelectionActions.this;
      this.actionType = actionType;
      this.actionInfo = actionInfo;
    }

    @Override
    public boolean isApplicable(ImmutableList<SelectionItem> selectedEntries) {
      LegacyEntry _entry = SelectionActions.findSingleEntry(selectedEntries);
      // Applies only to a single openable legacy entry whose summary count is positive, so a count
      // of 0 hides the action.
      return _entry != null && _entry.getKind().openable && this.actionInfo.first.intValue() > 0;
    }

    @Override
    public boolean perform(ImmutableList<SelectionItem> selectedEntries, ActionCallback callback) {
      // Without the summary's second value, an IllegalStateException is thrown before anything is
      // opened.
      if (!this.actionInfo.second.isPresent()) {
        throw new IllegalStateException();
      }
      this.outer.actionHandler.openDocumentOrPromo(this.outer.activity, SelectionActions.findSingleEntry(selectedEntries),
              this.actionInfo.second.get(), this.actionType);
      return true;
    }
  }
}

/*
 * Defines sources that choose which document-list actions to offer for the current selection. Each
 * source returns an immutable list, which is empty when nothing applies. The nested sources
 * combine in different ways: one gates another source behind a predicate, one offers the first
 * applicable action of several, and one offers a single fixed action. The last merges two actions
 * that share an icon and label into a single toggle that alternates which action it performs.
 */
package unnamed;

import unnamed.TrashActionHandler.ActionCallback;
import com.google.android.apps.docs.doclist.selection.SelectionItem;

import java.util.List;

public interface SelectionActionSource {

  /**
   * Returns a list of actions appropriate to an item.
   */
  ImmutableList<DocListPresenter.Action> getActions(ImmutableList<SelectionItem> selectedEntries);

  /**
   * Delegates to another source only while the condition holds for the selection.
   */
  public static final class ConditionalActionSource implements SelectionActionSource {
    private Predicate<List<SelectionItem>> condition;
    private SelectionActionSource fallback;

    public ConditionalActionSource(Predicate<List<SelectionItem>> condition, SelectionActionSource fallback) {
      this.condition = condition;
      this.fallback = fallback;
    }

    @Override
    public final ImmutableList<DocListPresenter.Action> getActions(ImmutableList<SelectionItem> SelectionItem) {
      // The predicate sees the whole selection, and when it is false the wrapped source is never
      // consulted.
      return condition.apply(SelectionItem) ? fallback.getActions(SelectionItem) : (ImmutableList) RegularImmutableList.EMPTY;
    }
  }

  /**
   * Offers only the first of its actions that applies to the selection.
   */
  public static final class FirstMatchActionSource implements SelectionActionSource {
    private DocListPresenter.Action[] actions;

    public FirstMatchActionSource(DocListPresenter.Action... actions) {
      this.actions = actions;
    }

    @Override
    public final ImmutableList<DocListPresenter.Action> getActions(ImmutableList<SelectionItem> SelectionItem) {
      DocListPresenter.Action action;
      DocListPresenter.Action[] actions = this.actions;
      int length = actions.length;
      int i = 0;
      // Scans the actions in constructor order and stops at the first one whose isApplicable
      // accepts the selection. For example, with A, B and C where only B and C apply, the result
      // is the one-element list [B]. An empty array or no match yields the empty list.
      while (true) {
        if (i >= length) {
          return (ImmutableList) RegularImmutableList.EMPTY;
        }
        action = actions[i];
        if (action.isApplicable(SelectionItem)) {
          break;
        }
        i++;
      }
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = action;
      return new RegularImmutableList(
          ArrayUtils2.checkElementsNotNull(arrayOfObject, 1), 1);
    }
  }

  public static final class SingleActionSource
      implements SelectionActionSource {
    private ImmutableList<DocListPresenter.Action> actions;

    public SingleActionSource(DocListPresenter.Action action) {
      Object[] arrayOfObject = ArrayUtils2.checkElementsNotNull(new Object[] { action }, 1);
      int length = arrayOfObject.length;
      ImmutableList list;
      if (length == 0) {
        list = RegularImmutableList.EMPTY;
      } else {
        list = new RegularImmutableList(arrayOfObject, length);
      }
      this.actions = list;
    }

    @Override
    public final ImmutableList<DocListPresenter.Action> getActions(ImmutableList<SelectionItem> SelectionItem) {
      // Only the first element is tested. When it applies, the stored list itself is returned, so
      // every applicable call yields the same list instance.
      return this.actions.get(0).isApplicable(SelectionItem) ? this.actions : (ImmutableList) RegularImmutableList.EMPTY;
    }
  }

  /**
   * Toggled action set to switch between two actions
   */
  public final class ToggleActionSource implements SelectionActionSource {
    public final DocListPresenter.Action first;
    public final DocListPresenter.Action second;

    public ToggleActionSource(DocListPresenter.Action action, DocListPresenter.Action action2) {
      // Construction throws IllegalArgumentException when the icons differ or the label ids
      // differ. This lets the toggle show the first action's icon and label in both states.
      if (!action.icon.equals(action2.icon)) {
        throw new IllegalArgumentException();
      }
      boolean actionEquals = action.labelId == action2.labelId;
      if (actionEquals) {
        this.first = action;
        this.second = action2;
      } else {
        throw new IllegalArgumentException();
      }
    }

    @Override
    public ImmutableList<DocListPresenter.Action> getActions(ImmutableList<SelectionItem> selectedEntries) {
      Object[] objectArray = new Object[1];
      // The first action is checked before the second. If the first applies, the toggle starts
      // untoggled; if only the second applies, it starts toggled; otherwise nothing is offered.
      // Each call creates a new ToggleAction.
      if (this.first.isApplicable(selectedEntries)) {
        objectArray[0] = new ToggleAction(false);
        return new RegularImmutableList(
            ArrayUtils2.checkElementsNotNull(objectArray, 1), 1);
      }
      if (this.second.isApplicable(selectedEntries)) {
        objectArray[0] = new ToggleAction(true);
        return new RegularImmutableList(
            ArrayUtils2.checkElementsNotNull(objectArray, 1), 1);
      }
      return (ImmutableList) RegularImmutableList.EMPTY;
    }

    final class ToggleAction extends DocListPresenter.Action {
      private ToggleActionSource outer;

      public ToggleAction(boolean z) {
        // Reuses the first action's icon, item id and label, which the constructor check
        // guarantees match the second action's icon and label.
        super(first.icon, first.itemId, first.labelId, null, Boolean.valueOf(z));
        this.outer = ToggleActionSource.this;
      }

      @Override
      public final boolean perform(ImmutableList<SelectionItem> selectedEntries, ActionCallback callback) {
        DocListPresenter.Action action;
        // Runs the second action while toggled and the first otherwise, then flips the flag, so
        // successive calls alternate. It returns false whatever the delegate returned.
        if (toggled) {
          action = this.outer.second;
        } else {
          action = this.outer.first;
        }
        action.perform(selectedEntries, callback);
        toggled = (!toggled);
        return false;
      }
    }
  }
}

/*
 * Keeps the entries filter of the first navigation path element as currentFilter and the list item
 * matching it as selectedItem. onCreate registers for path updates and syncs once. Each update
 * recomputes the filter and, when the remembered item no longer matches, clears its view's
 * selected state. isSelected both answers the question and records a match.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;

import javax.inject.Inject;

/**
 * A helper to track the selected item in the navigation menu.
 */
public final class NavigationSelectionTracker
    implements NavigationPathListener, LifecycleListener.CreateListener {

  public EntriesFilter currentFilter = null;
  public NavigationItemPresenter.NavigationItem selectedItem = null;
  private NavigationPathHolder navigationPath;

  @Inject
  public NavigationSelectionTracker(NavigationPathHolder navigationPath) {
    this.navigationPath = navigationPath;
  }

  @Override
  public final void onPathRefreshed() {}

  @Override
  public final void onPathUpdated() {
    NavigationPathElement element = null;
    ImmutableList pathElements = (ImmutableList) navigationPath.getPathElements();
    if (pathElements.size() > 0) {
      element = (NavigationPathElement) pathElements.get(0);
    }
    currentFilter = element == null ? null : element.criterionSet.getEntriesFilter();
    // A match inside isSelected reassigns selectedItem to the same item, so it is kept.
    if (selectedItem != null && !isSelected(selectedItem)) {
      ListItem item = selectedItem;
      if (item.holder != null) {
        item.holder.itemView.setSelected(false);
      }
      selectedItem = null;
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    navigationPath.addListener(this);
    onPathUpdated();
  }

  /**
   * Checks whether the given {@link ListItem} is selected.
   */
  public final boolean isSelected(ListItem item) {
    if (currentFilter != null
        && (item instanceof NavigationItemPresenter.NavigationItem)) {
      EntriesFilter itemFilter =
          ((NavigationItemPresenter.NavigationItem) item).element;
      boolean isEqual = currentFilter.equals(itemFilter);
      if (isEqual) {
        // As a side effect the matching item becomes selectedItem, which onPathUpdated deselects
        // after the filter changes.
        selectedItem = (NavigationItemPresenter.NavigationItem) item;
      }
      return isEqual;
    }
    return false;
  }
}

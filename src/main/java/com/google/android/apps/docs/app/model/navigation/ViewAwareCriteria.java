package com.google.android.apps.docs.app.model.navigation;

/**
 * A criterion that belongs to a single kind of view (children of a collection, a search, a filter)
 * and says which view type shows its results.
 */
public interface ViewAwareCriteria extends Criterion {

  /**
   * @return the view type that shows the results of this criterion
   */
  int getViewType();
}

package com.google.android.apps.docs.app.model.navigation;

import android.os.Parcelable;

import unnamed.EntryFilterVisitor;

/**
 * A criterion to limit the results of a query of the metadata.
 */

public interface Criterion extends Parcelable {

  /**
   * Allow {@link EntryFilterVisitor} to visit this class
   * @see EntryFilterVisitor
   */
  <T> void accept(EntryFilterVisitor<T> visitor);

  /**
   * Determine if this criterion is specified for multiple views or for a single view only
   * @return false if this criterion belongs to a single view, true if this criterion is multiview
   */
  boolean isInheritable();
}

// Stand-in for the feature-highlight library's ViewFinder: the members this app calls.
package com.google.android.libraries.material.featurehighlight;

import android.app.Activity;
import android.os.Parcelable;
import android.view.View;

/**
 * Finds, when a highlight is to be shown, the view it points at. Kept in fragment arguments, so
 * it is parcelable.
 */
public abstract class ViewFinder implements Parcelable {

  /**
   * The view to highlight in {@code activity}, looked for under {@code root} when that is given;
   * null when there is none.
   */
  public abstract View findView(Activity activity, View root);
}

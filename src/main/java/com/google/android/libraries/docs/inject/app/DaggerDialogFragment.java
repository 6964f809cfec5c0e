/*
 * Defines a dialog fragment base that calls the overridable inject hook right after attaching to
 * an activity, and records once onDestroy starts so isDestroyed can report it.
 */
package com.google.android.libraries.docs.inject.app;

import android.app.Activity;
import android.support.v4.app.DialogFragment;

import unnamed.Destroyable;

public class DaggerDialogFragment extends DialogFragment implements Destroyable {
  private boolean destroyed = false;

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    inject(activity);
  }

  /**
   * Does nothing by default, so subclasses that need no injection can skip overriding it.
   */
  protected void inject(Activity activity) {}

  @Override public void onDestroy() {
    // The flag is set before super.onDestroy() so isDestroyed() already returns true during the
    // superclass teardown.
    destroyed = true;
    super.onDestroy();
  }

  @Override public boolean isDestroyed() {
    return destroyed;
  }
}

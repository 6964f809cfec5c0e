package com.google.android.libraries.docs.inject.app;

import android.app.Activity;
import android.support.v4.app.DialogFragment;

import unnamed.Destroyable;

/**
 * Exposes whether this fragment has been destroyed; the flag is set before the superclass teardown
 * runs and never resets.
 */
public class DaggerDialogFragment extends DialogFragment implements Destroyable {
  private boolean destroyed = false;

  @Override public void a(Activity activity) {
    super.a(activity);
    // Injection runs right after the superclass attach, so injected fields are ready before later
    // lifecycle callbacks.
    inject(activity);
  }

  public void inject(Activity activity) {}

  @Override public void q() {
    destroyed = true;
    super.q();
  }

  @Override public boolean isDestroyed() {
    return destroyed;
  }
}

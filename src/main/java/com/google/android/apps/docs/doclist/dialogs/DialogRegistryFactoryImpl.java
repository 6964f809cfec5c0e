/*
 * Single-instance factory that builds a new DialogRegistryImpl for the given activity on each
 * call; toString returns only the simple class name.
 */
package com.google.android.apps.docs.doclist.dialogs;

import android.app.Activity;

import unnamed.DialogRegistry;
import unnamed.DialogRegistryFactory;
import unnamed.DialogRegistryImpl;

/**
 * Creates a {@link DialogRegistry} for an activity.
 */
public enum DialogRegistryFactoryImpl implements DialogRegistryFactory {
  INSTANCE;

  @Override
  public final DialogRegistry getDialogRegistry(Activity activity) {
    return new DialogRegistryImpl(activity);
  }

  @Override
  public final String toString() {
    return this.getClass().getSimpleName();
  }
}

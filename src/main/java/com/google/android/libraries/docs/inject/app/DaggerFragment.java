/*
 * Defines a fragment base that calls inject during onAttach, and whose default inject always
 * throws, so each subclass must override it.
 */
package com.google.android.libraries.docs.inject.app;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class DaggerFragment extends Fragment {

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    inject(activity);
  }

  protected void inject(Activity activity) {
    final String fragment = getClass().getName();
    final String type = activity.getClass().getName();
    // The capacity is exact: "Dagger injection not implemented for: " is 38 characters and ",
    // child of " is 11, giving 49 plus both class-name lengths.
    throw new RuntimeException(
        new StringBuilder(49 + String.valueOf(fragment).length()
            + String.valueOf(type).length())
        .append("Dagger injection not implemented for: ").append(fragment)
        .append(", child of ").append(type).toString());
  }
}

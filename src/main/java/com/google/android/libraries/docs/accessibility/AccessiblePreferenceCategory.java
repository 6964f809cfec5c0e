package com.google.android.libraries.docs.accessibility;

import android.content.Context;
import android.preference.PreferenceCategory;
import android.view.View;

/**
 * A preference category whose header is reported to accessibility services, so a screen reader
 * announces the group title.
 */
public class AccessiblePreferenceCategory extends PreferenceCategory {

  public AccessiblePreferenceCategory(Context context) {
    super(context);
  }

  @Override
  protected void onBindView(View view) {
    super.onBindView(view);
    view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
  }
}

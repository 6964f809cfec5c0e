package com.google.android.apps.docs.doclist.unifiedactions;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import javax.inject.Inject;

import unnamed.Provider;

public enum UnifiedActionsMode {
  // Actions shown in a bottom sheet.
  SHEET,
  // Actions shown in a popup window.
  POPUP;
  public static final class ModeProvider implements Provider {
    private Context context;

    @Inject
    public ModeProvider(Activity activity) {
      context = activity;
    }

    @Override
    public final Object get() {
      Resources resources = context.getResources();
      boolean usePopup = true;
      // Extra large screens always use the popup; otherwise a smallest width of 600dp is needed.
      if ((resources.getConfiguration().screenLayout & 15) <= 3) {
        Configuration configuration = resources.getConfiguration();
        boolean isTablet = false;
        if ((configuration.screenLayout & 15) > 3) {
          isTablet = false;
        } else {
          // Other sizes need a smallest width of at least 600dp to get the popup; otherwise the
          // sheet is used.
          isTablet = configuration.smallestScreenWidthDp >= 600 ? true : false;
        }
        if (!isTablet) {
          usePopup = false;
        }
      }
      return usePopup ? UnifiedActionsMode.POPUP : UnifiedActionsMode.SHEET;
    }
  }
}

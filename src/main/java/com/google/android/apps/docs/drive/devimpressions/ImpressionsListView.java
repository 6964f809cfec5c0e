/*
 * A RecyclerView subclass whose only addition is a public layoutManager field, which callers must
 * also install themselves with setLayoutManager.
 */
package com.google.android.apps.docs.drive.devimpressions;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ImpressionsListView extends RecyclerView {

  public ImpressionsListView(Context context) {
    super(context);
  }

  public ImpressionsListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ImpressionsListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public RecyclerView.LayoutManager layoutManager;
}

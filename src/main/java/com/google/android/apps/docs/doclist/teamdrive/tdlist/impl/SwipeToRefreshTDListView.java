/*
 * Swipe-to-refresh container for the team drive list that takes the pull gesture only when the
 * list is at its top. The layout manager must be set before a touch arrives while the list is not
 * marked empty, or shouldInterceptTouch throws.
 */
package com.google.android.apps.docs.doclist.teamdrive.tdlist.impl;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.apps.docs.doclist.swipeview.SwipeToRefreshViewBase;

public class SwipeToRefreshTDListView
  extends SwipeToRefreshViewBase
{
  private LinearLayoutManager layoutManager;
  private boolean listIsEmpty;
  
  public SwipeToRefreshTDListView(Context context)
  {
    super(context);
  }
  
  public SwipeToRefreshTDListView(Context context, AttributeSet attributeSet)
  {
    super(context, attributeSet);
  }
  
  @Override
  public final boolean shouldInterceptTouch(MotionEvent event)
  {
    // Intercepts when the list is empty or item 0 is fully visible. Otherwise the touch is left
    // for the list to scroll.
    if ((!listIsEmpty) && (layoutManager.findFirstCompletelyVisibleItemPosition() != 0)) {
      return false;
    }
    return true;
  }
  
  public void setLayoutManagerForSensitivity(LinearLayoutManager manager)
  {
    if (manager == null) {
      throw new NullPointerException();
    }
    layoutManager = manager;
  }
  
  public void setListIsEmpty(boolean listIsEmpty)
  {
    this.listIsEmpty = listIsEmpty;
  }
}

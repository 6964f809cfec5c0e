package com.google.android.apps.docs.discussion.ui.pager;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.DiscussionPagerAdapter;

/**
 * A {@link LinearLayout} that jumps focus to a particular child view when requesting focus on
 * this layout.
 */
public final class DefaultFocusLinearLayout extends LinearLayout {
  /**
   * Provider of default focus ids used to find the default focus view.
   */
  private FocusIdProvider defaultFocusProvider = null;

  public DefaultFocusLinearLayout(Context context) {
    super(context);
  }

  public DefaultFocusLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DefaultFocusLinearLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setDefaultFocusIdProvider(FocusIdProvider defaultFocusProvider) {
    this.defaultFocusProvider = defaultFocusProvider;
  }

  @Override
  public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
    final View defaultFocusView;
    if (defaultFocusProvider != null) {
      defaultFocusView = findViewById(defaultFocusProvider.focusIdSource.defaultViewId);
    } else {
      defaultFocusView = null;
    }
    return (defaultFocusView != null && defaultFocusView.requestFocus(direction,
        previouslyFocusedRect))
        || super.requestFocus(direction, previouslyFocusedRect);
  }

  /**
   * Holds the source of the default focus view id.
   */
  public static final class FocusIdProvider {
    public final DiscussionPagerAdapter focusIdSource;

    public FocusIdProvider(DiscussionPagerAdapter focusIdSource) {
      this.focusIdSource = focusIdSource;
    }
  }
}

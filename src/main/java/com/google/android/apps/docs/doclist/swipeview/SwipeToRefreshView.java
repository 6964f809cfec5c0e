package com.google.android.apps.docs.doclist.swipeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.Set;

import javax.inject.Inject;

import unnamed.ComponentUtils;
import unnamed.HelpCard;
import unnamed.HelpCardListAdapter;
import unnamed.NavigationPathHolder;
import unnamed.NavigationPathUtils;

/**
 * A swipe-to-refresh view that does not intercept touches near its right edge (within
 * {@link #edgeWidth}) and lets injected {@link TouchInterceptor}s keep the refresh gesture from
 * handling an event.
 */
public class SwipeToRefreshView extends SwipeToRefreshViewBase {
  private int edgeWidth;

  @Inject
  public HelpCardListAdapter swipeController;

  @Inject
  public NavigationPathHolder accountPreferences;

  @Inject
  public Set<TouchInterceptor> touchInterceptors;

  public SwipeToRefreshView(Context context) {
    super(context);
    ComponentUtils.getComponent(ViewInjector.class, getContext()).inject(this);
    this.edgeWidth = context.getResources().getDimensionPixelOffset(R.dimen.doclist_edge_width);
  }

  public SwipeToRefreshView(Context context, AttributeSet attrs) {
    super(context, attrs);
    ComponentUtils.getComponent(ViewInjector.class, getContext()).inject(this);
    this.edgeWidth = context.getResources().getDimensionPixelOffset(R.dimen.doclist_edge_width);
  }

  @Override
  public final boolean shouldInterceptTouch(MotionEvent event) {
    // A mode with refresh turned off never intercepts, whatever the interceptors say.
    if (NavigationPathUtils.getCurrentMode(accountPreferences).isSearchMode) {
      return false;
    }
    HelpCard helpCard = swipeController.manager.currentHelpCard;
    // A help card being swiped sideways keeps the touch, so a horizontal swipe is not taken for a
    // pull to refresh.
    if (helpCard != null && helpCard.isHorizontalSwipe()) {
      return false;
    }
    if (touchInterceptors.isEmpty()) {
      return true;
    }

    // Stays true when no interceptor accepts; it turns false only when one accepts, so a single
    // filter returning true is enough to give up the gesture.
    boolean interceptEvent = true;
    for (TouchInterceptor interceptor : touchInterceptors) {
      TouchInterceptor.TouchFilter filter = interceptor.filter;
      if (filter != null && filter.accept(event)) {
        interceptEvent = false;
        // Remembers that part of this gesture went to an interceptor, so a later event that none
        // claims is restarted as a fresh gesture.
        touchHandled = true;
        break;
      }
    }

    // Only the first unclaimed event after a claimed run gets rewritten; touchHandled is cleared
    // so later events pass through unchanged.
    if (interceptEvent && touchHandled) {
      touchHandled = false;

      // Restart the gesture as ACTION_DOWN once no interceptor claims it anymore.
      event.setAction(MotionEvent.ACTION_DOWN);
    }

    return interceptEvent;
  }

  private boolean touchHandled = false;

  /**
   * Intercept touch events only if the event did not take place within a certain
   * distance from the right edge, so that those touches reach the children.
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    boolean superResult = super.onInterceptTouchEvent(event);

    // Both conditions must hold: the base layout wants the event, and it lies left of the edge
    // strip. Touches inside the strip are never intercepted.
    return superResult && !(event.getX() > getWidth() - edgeWidth);
  }

  /**
   * Provides a TouchFilter that can keep the swipe-to-refresh gesture from handling an event.
   */
  public static final class TouchInterceptor {
    public TouchInterceptor() {
    }

    /**
     * The byte parameter is unused; this constructor only gives the injector an entry point.
     */
    @Inject
    public TouchInterceptor(byte marker) {
      this();
    }

    public TouchFilter filter;

    public interface TouchFilter {
      /**
       * If this method returns true, swipe-to-refresh does not intercept the event.
       */
      boolean accept(MotionEvent event);
    }
  }

  public interface ViewInjector {
    void inject(SwipeToRefreshView swipeToRefreshView);
  }
}

/*
 * Routes a help card's touches. On each press it stops the parent from intercepting, feeds events
 * to an optional gesture detector, and on release passes the event to an up listener that slides
 * the card back or off screen. The consumed flag decides whether later events of a gesture still
 * go through this handling. It is reset on ACTION_DOWN and set on ACTION_UP or ACTION_CANCEL.
 */
package com.google.android.apps.docs.doclist.helpcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.apps.docs.view.TouchEventSharingViewPager;

/**
 * FrameLayout that handles the gesture events of a help card.
 *
 */
public class GestureFrameLayout extends FrameLayout
    implements TouchEventSharingViewPager.TouchInterceptor {
  private GestureDetector gestureDetector;
  public boolean consumed;
  private UpListener upListener;

  public GestureFrameLayout(Context context) {
    this(context, null, 0);
  }

  public GestureFrameLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public GestureFrameLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public final boolean interceptTouch(int actionMasked) {
    // Claims the touch for every action value.
    return true;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    int actionMasked = event.getActionMasked();
    if (actionMasked == MotionEvent.ACTION_DOWN) {
      consumed = false;
      // Disallow the parent to intercept touch events while the user may be swiping the card.
      requestDisallowInterceptTouchEvent(true);
    }

    // Once consumed is set, events until the next press get only FrameLayout's default handling.
    boolean result = consumed ?
        super.onTouchEvent(event)
        : onTouchEventInternal(event, actionMasked);

    return result;
  }

  private boolean onTouchEventInternal(MotionEvent event, int actionMasked) {
    if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
      // Set before the detector sees the event, so the release itself is still handled by the
      // steps below.
      consumed = true;
      requestDisallowInterceptTouchEvent(false);
    }

    if (gestureDetector != null && gestureDetector.onTouchEvent(event)) {
      return true;
    }

    // Reached only when the gesture detector did not consume the release.
    if (MotionEvent.ACTION_UP == actionMasked && upListener != null) {
      upListener.onAction(event);
      return true;
    }

    return super.onTouchEvent(event);
  }

  /**
   * Sets the gesture listener.
   */
  public void setGestureListener(GestureDetector.OnGestureListener l) {
    this.gestureDetector = new GestureDetector(getContext(), l);
  }

  /**
   * Sets the up listener.
   */
  public void setOnUpListener(UpListener listener) {
    this.upListener = listener;
  }

  /**
   * Listener for help card touch actions.
   *
   */
  public static final class UpListener {
    public final BaseHelpCard card;

    UpListener(BaseHelpCard card) {
      this.card = card;
    }

    public void onAction(MotionEvent event) {
      final View view = card.view;
      card.gestureDirection = BaseHelpCard.GestureDirection.NONE;
      final int curX = (int) view.getTranslationX();
      final int width = view.getWidth();
      boolean dismiss;
      int finalX;
      // If it was not dismissed swipe back
      if (curX + width < width / 2) {
        finalX = -width;
        dismiss = true;
      } else if (curX > width / 2) {
        finalX = width;
        dismiss = true;
      } else {
        finalX = 0;
        dismiss = false;
      }
      // Only the two outer cases pass dismiss as true, so only they make slideView hide the card
      // when the slide ends.
      card.slideView(view, finalX, dismiss);
    }
  }
}

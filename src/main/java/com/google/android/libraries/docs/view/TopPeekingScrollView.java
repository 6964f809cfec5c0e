package com.google.android.libraries.docs.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

import unnamed.ScrollViewBase;

/**
 * A scroll view whose content rises from the bottom of the screen, like a sheet: it rests in one
 * of a few snap states (gone below the bottom edge, peeking by part of the screen, or shown in
 * full), and a drag moves it to the next state in the drag's direction, as its
 * {@link StateDefinition} allows. Its state listener hears of each new state.
 */
public class TopPeekingScrollView extends ScrollViewBase {

  /** Where the content rests. */
  public enum SnapState {
    GONE,
    HALF,
    FULL;

    /** The scroll position of this state, given the peek height and the content's height. */
    public int position(int peekHeight, int contentHeight) {
      switch (this) {
        case GONE:
          return 0;
        case HALF:
          return Math.min(peekHeight, contentHeight);
        default:
          return contentHeight;
      }
    }
  }

  /** The direction of a drag: up shows more of the content, down less. */
  public enum DragDirection {
    UP,
    DOWN
  }

  /** Told when the sheet goes to a new snap state. */
  public interface StateListener {
    void onStateChanged(SnapState state);
  }

  /**
   * The states a sheet may take: the one it opens in, and the state a drag leads to from each.
   * Without an explicit transition a drag goes to the nearest allowed state in its direction.
   */
  public static final class StateDefinition {
    public final SnapState initialState;
    private final Map<SnapState, Map<DragDirection, SnapState>> transitions =
        new EnumMap<>(SnapState.class);
    private final Set<SnapState> states = EnumSet.noneOf(SnapState.class);

    public StateDefinition(SnapState initialState) {
      this.initialState = initialState;
      states.add(initialState);
    }

    public StateDefinition withTransition(SnapState from, DragDirection direction, SnapState to) {
      Map<DragDirection, SnapState> byDirection = transitions.get(from);
      if (byDirection == null) {
        byDirection = new EnumMap<>(DragDirection.class);
        transitions.put(from, byDirection);
      }
      byDirection.put(direction, to);
      states.add(from);
      states.add(to);
      return this;
    }

    /** The state a drag in the given direction leads to from the given state. */
    public SnapState transition(SnapState from, DragDirection direction) {
      Map<DragDirection, SnapState> byDirection = transitions.get(from);
      if (byDirection != null && byDirection.containsKey(direction)) {
        return byDirection.get(direction);
      }
      SnapState[] all = SnapState.values();
      int step = direction == DragDirection.UP ? 1 : -1;
      for (int i = from.ordinal() + step; i >= 0 && i < all.length; i += step) {
        if (states.contains(all[i])) {
          return all[i];
        }
      }
      return from;
    }
  }

  public int peekHeight;
  public int contentHeight;
  public SnapState currentState;
  public StateListener stateListener;
  private StateDefinition stateDefinition =
      new StateDefinition(SnapState.HALF)
          .withTransition(SnapState.HALF, DragDirection.UP, SnapState.FULL)
          .withTransition(SnapState.HALF, DragDirection.DOWN, SnapState.GONE)
          .withTransition(SnapState.FULL, DragDirection.DOWN, SnapState.HALF);
  private double peekPortion = 0.5;
  private RecyclerView recyclerViewForSizing;
  private boolean positioned;

  public TopPeekingScrollView(Context context) {
    super(context);
  }

  public TopPeekingScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TopPeekingScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setStateListener(StateListener stateListener) {
    this.stateListener = stateListener;
  }

  public void setStateDefinition(StateDefinition stateDefinition) {
    this.stateDefinition = stateDefinition;
    this.positioned = false;
    requestLayout();
  }

  /**
   * The part of this view's height that the sheet peeks by in its HALF state; a negative portion
   * peeks by the whole content.
   */
  public void setPeekPortion(double peekPortion) {
    this.peekPortion = peekPortion;
    requestLayout();
  }

  /**
   * The list whose height the content's height is taken from, when the list is in the content:
   * the content is then as tall as the list's items.
   */
  public void setRecyclerViewForSizing(RecyclerView recyclerView) {
    this.recyclerViewForSizing = recyclerView;
    requestLayout();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int height = MeasureSpec.getSize(heightMeasureSpec);
    if (getChildCount() > 0) {
      // The content starts at this view's bottom edge; scrolling raises it into view. The padding
      // is set before the content is measured, so that its height, and the first position taken
      // from it in onLayout, count the padding.
      View child = getChildAt(0);
      if (child.getPaddingTop() != height) {
        child.setPadding(child.getPaddingLeft(), height, child.getPaddingRight(),
            child.getPaddingBottom());
      }
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // A touch that goes down above the content (on its top padding) is left to the views beneath,
    // the sheet's dismiss area among them; a drag on the content still moves it.
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getChildCount() > 0
        && event.getY() + getScrollY() < getChildAt(0).getTop() + getChildAt(0).getPaddingTop()) {
      return false;
    }
    return super.dispatchTouchEvent(event);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    int height = bottom - top;
    super.onLayout(changed, left, top, right, bottom);
    contentHeight = getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getHeight() - height);
    peekHeight = peekPortion < 0 ? contentHeight : (int) (height * peekPortion);
    if (!positioned && height > 0) {
      positioned = true;
      currentState = stateDefinition.initialState;
      scrollTo(0, getSnapScrollY(currentState.position(peekHeight, contentHeight)));
    }
  }

  @Override
  protected void onDragReleased(float velocityY, float distance) {
    if (currentState == null) {
      currentState = stateDefinition.initialState;
    }
    SnapState target = currentState;
    int slop = getResources().getDisplayMetrics().densityDpi / 10;
    if (velocityY > 0 && (velocityY > 1000 || distance > slop)) {
      target = stateDefinition.transition(currentState, DragDirection.DOWN);
    } else if (velocityY < 0 && (velocityY < -1000 || distance < -slop)) {
      target = stateDefinition.transition(currentState, DragDirection.UP);
    } else if (distance > slop) {
      target = stateDefinition.transition(currentState, DragDirection.DOWN);
    } else if (distance < -slop) {
      target = stateDefinition.transition(currentState, DragDirection.UP);
    }
    int to = getSnapScrollY(target.position(peekHeight, contentHeight));
    scroller.startScroll(0, getScrollY(), 0, to - getScrollY(), 300);
    postInvalidateOnAnimation();
    boolean changed = target != currentState;
    currentState = target;
    if (changed && stateListener != null) {
      stateListener.onStateChanged(target);
    }
  }
}

/*
 * Maps one integer scroll position onto the play time of a set of value animators, so nested
 * scrolling of a child drives those animations before the child itself moves. Scroll and fling
 * events pass through consumeScroll or startFling, which clamp motion to the range from zero to
 * the latest animator end (start delay plus duration). Flings run on an OverScroller that
 * computeScroll advances frame by frame. When a gesture or fling ends, snapToNearest animates the
 * position either to the end of the range or back to where the gesture began.
 */
package com.google.android.libraries.quantum.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import java.util.LinkedHashSet;

import unnamed.ScrollTarget;
import unnamed.ScrollTargets;

/** Controls nested scrolling animation for outer scroller of the scrolling view. */
public class OuterScrollAnimationController extends FrameLayout {

  private OverScroller scroller;

  /**
   * Each animator plays over the position window from its start delay to its start delay plus
   * duration.
   */
  private LinkedHashSet<ValueAnimator> animators;
  private ValueAnimator positionAnimator;
  private int position;
  private int startPosition;
  private ScrollTarget scrollTarget;
  private boolean isExpanding;

  public OuterScrollAnimationController(Context context) {
    super(context);
    initialize();
  }

  public OuterScrollAnimationController(Context context, AttributeSet set) {
    super(context, set);
    initialize();
  }

  public OuterScrollAnimationController(Context context, AttributeSet set, int defStyleAttr) {
    super(context, set, defStyleAttr);
    initialize();
  }

  private void initialize() {
    this.scroller = new OverScroller(getContext());
    // This animates the "position" property, so the framework calls setPosition by name; renaming
    // that method breaks snapping. The int values are replaced before each start.
    this.positionAnimator = ObjectAnimator.ofInt(this, "position", new int[] {0, 0});
    this.animators = new LinkedHashSet<>();
  }

  @Override
  public void computeScroll() {
    if (this.scroller.computeScrollOffset()) {
      int currentY = this.scroller.getCurrY();
      setPosition(currentY);
      // When the fling reaches its bound, the leftover speed goes to the child, with its sign
      // taken from the direction because the scroller reports a magnitude; the position then
      // snaps.
      if (currentY == this.scroller.getFinalY()) {
        int velocity = (int) this.scroller.getCurrVelocity();
        this.scrollTarget.fling(this.isExpanding ? velocity : -velocity);
        this.scroller.abortAnimation();
        snapToNearest();
      }

      postInvalidateOnAnimation();
      super.computeScroll();
    }
  }

  @Override
  public boolean onStartNestedScroll(View child, View target, int axes) {
    // Remembers where the gesture began so snapToNearest can return there; every nested scroll is
    // accepted.
    this.startPosition = this.position;
    return true;
  }

  private int consumeScroll(View target, int dy, boolean consume) {
    this.scrollTarget = ScrollTargets.from(target);
    this.isExpanding = dy > 0;
    this.positionAnimator.cancel();

    int maxPosition = 0;
    int newPosition = this.position;
    int consumed;
    if (this.isExpanding) {
      for (ValueAnimator animator : this.animators) {
        maxPosition =
            Math.max(maxPosition, (int) (animator.getDuration() + animator.getStartDelay()));
      }
      // Example: animators end at 300, position 250, dy 100: 50 is consumed, position becomes 300,
      // and the other 50 is left to the child.
      consumed = Math.min(Math.max(0, maxPosition - newPosition), dy);
      setPosition(newPosition + consumed);
    } else {
      // Collapsing consumes at most the current position, so the position never drops below zero.
      consumed = -Math.min(Math.max(0, newPosition), -dy);
      setPosition(newPosition + consumed);
    }
    return consumed;
  }

  @Override
  public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
    consumed[1] = consumeScroll(target, dy, false);
  }

  @Override
  public void onNestedScroll(
      View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    consumeScroll(target, dyUnconsumed, true);
  }

  @Override
  public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
    return startFling(target, velocityY, true);
  }

  @Override
  public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
    return startFling(target, velocityY, false);
  }

  private boolean startFling(View target, float velocityY, boolean consume) {
    this.scrollTarget = ScrollTargets.from(target);
    this.isExpanding = velocityY > 0.0F;
    this.positionAnimator.cancel();

    int maxPosition = 0;
    int minPosition = 0;
    if (this.isExpanding) {
      for (ValueAnimator animator : this.animators) {
        maxPosition =
            Math.max(maxPosition, (int) (animator.getDuration() + animator.getStartDelay()));
      }
      minPosition = this.position;
    } else {
      maxPosition = this.position;
    }

    // Example: expanding from 100 with animators ending at 300 gives maxScroll 200 and fling
    // bounds 100 to 300; when it is zero, returning false leaves the fling to the child.
    int maxScroll = Math.max(0, maxPosition - minPosition);
    if (maxScroll != 0) {
      this.scroller.abortAnimation();
      int min = this.position - (this.isExpanding ? 0 : maxScroll);
      int max = this.position + (this.isExpanding ? maxScroll : 0);
      this.scroller.fling(0, this.position, 0, (int) velocityY, 0, 0, min, max);
      invalidate();
      return true;
    }
    return false;
  }

  @Override
  public void onStopNestedScroll(View child) {
    super.stopNestedScroll();
    // While a fling is still running, computeScroll does the snapping when the fling finishes.
    if (this.scroller.isFinished()) {
      snapToNearest();
    }
  }

  private void snapToNearest() {
    int snapPosition = this.startPosition;

    int maxPosition = 0;
    if (this.isExpanding) {
      for (ValueAnimator animator : this.animators) {
        maxPosition =
            Math.max(maxPosition, (int) (animator.getDuration() + animator.getStartDelay()));
      }
    }

    // Example: start 0, end 300, position 80 gives about 0.27, so it snaps to 300; when collapsing
    // the end is 0, so moving from 300 to 250 gives about 0.17 and returns to 300.
    float percent =
        Math.abs((float) Math.abs(this.position - this.startPosition)
            / Math.abs(maxPosition - this.startPosition));
    if (percent >= 0.2F) {
      snapPosition = maxPosition;
    }

    this.positionAnimator.setIntValues(new int[] {this.position, snapPosition});
    this.positionAnimator.setInterpolator(new DecelerateInterpolator());
    this.positionAnimator.setDuration(getResources()
        .getInteger(17694720));
    this.positionAnimator.start();
  }

  public void setPosition(int position) {
    for (ValueAnimator animator : this.animators) {
      if (position < animator.getStartDelay()) {
        animator.setCurrentPlayTime(0L);
      } else if (position > animator.getDuration() + animator.getStartDelay()) {
        animator.setCurrentPlayTime(animator.getDuration());
      } else {
        animator.setCurrentPlayTime(position - animator.getStartDelay());
      }
    }
    this.position = position;
  }
}

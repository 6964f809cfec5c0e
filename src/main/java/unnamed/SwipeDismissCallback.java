/*
 * Drag callback for a swipe-to-dismiss behavior. It captures a view only when no pointer is being
 * tracked and limits movement to the horizontal range that the swipe and layout directions allow.
 * The view fades as it moves right of its start. On release it settles either back at the start or
 * one full width to the side, posting a SettleRunnable while animation frames remain, or running
 * it at once for a dismissal that needs no animation.
 */
package unnamed;

import android.support.design.widget.SwipeDismissBehavior;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;
import android.view.ViewParent;

public final class SwipeDismissCallback extends ViewDragHelper.Callback {
    private SwipeDismissBehavior dismissBehavior;
    private int originalLeft;
    /**
     * -1 means no pointer is tracked; set on capture and cleared on release.
     */
    private int activePointerId = -1;

    public SwipeDismissCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.dismissBehavior = swipeDismissBehavior;
    }

    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }

    public final void onViewDragStateChanged(int state) {
    }

    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        boolean dismiss;
        boolean dismissed = true;
        this.activePointerId = -1;
        int width = view.getWidth();
        // A fling decides by direction alone; a release without horizontal speed decides by
        // distance.
        if (xVelocity != 0.0f) {
            boolean isRtl = ViewCompat.IMPL.getLayoutDirection(view) == 1;
            // Direction 2 dismisses any fling; 0 dismisses only toward the layout's end side, 1
            // only toward its start side, and any other value never.
            if (dismissBehavior.swipeDirection == 2) {
                dismiss = true;
            } else if (dismissBehavior.swipeDirection == 0) {
                if (isRtl) {
                    dismiss = xVelocity < 0.0f;
                } else {
                    dismiss = xVelocity > 0.0f;
                }
            } else if (dismissBehavior.swipeDirection != 1) {
                dismiss = false;
            } else if (isRtl) {
                dismiss = xVelocity > 0.0f;
            } else {
                dismiss = xVelocity < 0.0f;
            }
        } else {
            // E.g. width 400 and threshold 0.5: a drag of 200 px or more dismisses, while 199 px
            // snaps back.
            dismiss = Math.abs(view.getLeft() - originalLeft) >= Math.round(((float) view.getWidth()) * dismissBehavior.dragDismissThreshold);
        }
        int left;
        if (dismiss) {
            left = view.getLeft();
            // The view leaves on the side it was dragged toward, one full width from its start.
            if (left < originalLeft) {
                left = originalLeft - width;
            } else {
                left = originalLeft + width;
            }
        } else {
            left = originalLeft;
            dismissed = false;
        }
        // settleCapturedViewAt returns true while more frames are needed; if the view is already
        // in place, only a dismissal still needs its SettleRunnable.
        if (dismissBehavior.viewDragHelper.settleCapturedViewAt(left, view.getTop())) {
            ViewCompat.IMPL.postOnAnimation(view, dismissBehavior.new SettleRunnable(view, dismissed));
        } else if (dismissed) {
            dismissBehavior.new SettleRunnable(view, dismissed).run();
        }
    }

    public final boolean tryCaptureView(View view, int pointerId) {
        return this.activePointerId == -1;
    }

    public final void onViewPositionChanged(View view, int left) {
        // The fade begins at the start position itself, since the width factor is 0.
        float startAlphaDistance = originalLeft + ((float) view.getWidth()) * 0.0f;
        float endAlphaDistance = originalLeft + ((float) view.getWidth()) * dismissBehavior.alphaEndSwipeDistance;
        if (left <= startAlphaDistance) {
            view.setAlpha(1.0f);
        } else if (left >= endAlphaDistance) {
            view.setAlpha(0.0f);
        } else {
            // E.g. start 0, width 400, alphaEndSwipeDistance 0.5: the end is 200, and left 50
            // gives alpha 0.75.
            view.setAlpha(Math.min(Math.max(0.0f,
                    1.0f - ((left - startAlphaDistance) / (endAlphaDistance - startAlphaDistance))), 1.0f));
        }
    }

    public final int clampViewPositionVertical(View view, int top) {
        return view.getTop();
    }

    /**
     * Direction 0 allows travel toward the end side only, 1 toward the start side only, and any
     * other value a full width either way.
     */
    public final int clampViewPositionHorizontal(View view, int left) {
        int min;
        boolean isRtl = true;
        if (ViewCompat.IMPL.getLayoutDirection(view) != 1) {
            isRtl = false;
        }
        int max;
        if (dismissBehavior.swipeDirection == 0) {
            if (isRtl) {
                min = originalLeft - view.getWidth();
                max = originalLeft;
            } else {
                min = originalLeft;
                max = originalLeft + view.getWidth();
            }
        } else if (dismissBehavior.swipeDirection == 1) {
            if (isRtl) {
                min = originalLeft;
                max = originalLeft + view.getWidth();
            } else {
                min = originalLeft - view.getWidth();
                max = originalLeft;
            }
        } else {
            min = originalLeft - view.getWidth();
            max = originalLeft + view.getWidth();
        }
        return Math.min(Math.max(min, left), max);
    }

    public final void onViewCaptured(View view, int pointerId) {
        this.activePointerId = pointerId;
        originalLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            // Keeps ancestors from taking the touch stream mid-drag.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }
}

package unnamed;

import android.support.v4.view.GestureDetectorCompat;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnAttachStateChangeListener;

/**
 * Transparent overlay that forwards touches inside the target view's bounds to the target view.
 *
 * <p>If the user taps the target view, a TargetClickListener.onTargetClick callback is called.
 * If the user taps anywhere outside the target view, a TargetClickListener.onDismiss callback is
 * called.
 */
public final class TargetHighlightView extends View {
    /**
     * This is used to catch interesting events on the target view.
     */
    public TargetClickListener listener;

    /**
     * Whether the highlight has been dismissed.
     */
    public boolean dismissed;

    /**
     * The view that is highlighted by this view.
     */
    public View target;

    /**
     * The target view's bounds, relative to this view.
     */
    public final Rect targetBounds;

    /**
     * When the ripple highlight's target is detached from the window, dismiss the highlight.
     */
    public final OnAttachStateChangeListener detachListener = new TargetAttachListener(this);

    // Whether or not the user most recently pressed the View inside the location of the Target
    // view, or not.
    private boolean pressedInside;

    /**
     * Feeds touches that begin inside the target so taps can be recognized; only used while
     * pressedInside is true.
     */
    private GestureDetectorCompat gestureDetector;

    /**
     * Reused scratch array for window coordinates, so layout allocates nothing.
     */
    private int[] location;

    public TargetHighlightView(Context context) {
        super(context);
        this.location = new int[2];
        this.targetBounds = new Rect();
        this.dismissed = false;

        setId(R.id.feature_highlight_target);
        TargetGestureListener gestureListener = new TargetGestureListener(this);
        this.gestureDetector = new GestureDetectorCompat(getContext(), gestureListener);
        // The target reacts to taps only.
        this.gestureDetector.impl.setIsLongpressEnabled(false);
        setVisibility(View.GONE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The target must be set before the view becomes visible, because bounds are computed from
        // it here.
        if (!(this.target != null)) {
            throw new IllegalStateException(String.valueOf("Target view must be set before layout"));
        }
        int[] location = this.location;
        View target = this.target;
        // Both locations are window coordinates; subtracting this view's origin gives target
        // bounds relative to this overlay, which is the space touch event coordinates use.
        // Example: overlay at (0,100) and target at (40,160) give bounds starting at (40,60).
        getLocationInWindow(location);
        int originX = location[0];
        int originY = location[1];
        target.getLocationInWindow(location);
        location[0] = location[0] - originX;
        location[1] = location[1] - originY;
        this.targetBounds.set(this.location[0], this.location[1],
                this.location[0] + this.target.getWidth(),
                this.location[1] + this.target.getHeight());
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int actionMasked = event.getActionMasked();
        // ACTION_DOWN decides, for the whole gesture, whether touches go to the target or dismiss
        // the highlight.
        if (actionMasked == 0) {
            this.pressedInside = this.targetBounds.contains((int) event.getX(), (int) event.getY());
        }
        // Any gesture that starts outside the target dismisses once; the dismissed flag keeps
        // later events from calling onDismiss again.
        if (!this.pressedInside || this.target == null) {
            if (!this.dismissed) {
                this.dismissed = true;
                this.listener.onDismiss();
            }
        } else {
            if (this.gestureDetector != null) {
                this.gestureDetector.impl.onTouchEvent(event);
                // On ACTION_UP the target gets a copy changed to ACTION_CANCEL, so it clears its
                // pressed state without firing its own click; the gesture listener calls
                // performClick instead, which avoids a double click.
                if (actionMasked == 1) {
                    MotionEvent obtain = MotionEvent.obtain(event);
                    obtain.setAction(3);
                    event = obtain;
                }
            }
            this.target.onTouchEvent(event);
        }
        // Returning false for outside presses lets the rest of that gesture go to views below.
        return this.pressedInside;
    }

    /**
     * Listener for when the target of this touch view is clicked or the highlight is dismissed.
     */
    public static class TargetClickListener {
        public void onTargetClick() {
        }

        public void onDismiss() {
        }
    }
}

/*
 * Brings the ripple overlay to the front and, on its first run only, looks up the view to
 * highlight. If none is found, it reports onTargetNotFound and dismisses. Otherwise, in show state
 * 1, it shows the overlay, aims it at the target with click and detach listeners, and waits for
 * the target's next layout to start the ripple.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;

import com.google.android.libraries.docs.ripplehighlight.RippleHighlightFragment;

/**
 * Runnable that initiates the Ripple animation
 *
 */
public final class RippleStartRunnable implements Runnable {
    private RippleHighlightFragment fragment;

    public RippleStartRunnable(RippleHighlightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.rippleView != null) {
            fragment.rippleView.bringToFront();

            // Before KitKat, the parent is also laid out and redrawn explicitly after the reorder.
            if (RippleHighlightFragment.isBelowKitKat()) {
                View parent = (View) fragment.rippleView.getParent();

                parent.requestLayout();
                parent.invalidate();
            }

            RippleHighlightFragment fragment = this.fragment;
            // animationDone makes the lookup and setup happen once even if this runnable runs
            // again.
            if (!fragment.animationDone) {
                fragment.animationDone = true;
                FragmentEventListener listener = null;

                if (fragment.callback != null) {
                    listener = fragment.callback.getCallback();
                }

                View view = null;
                // Without a host activity the lookup is skipped and the target counts as not
                // found.
                HostActivity activity = (HostActivity) (((Fragment) fragment).mHost == null ? null : ((Fragment) fragment).mHost.activity);
                if (activity != null) {
                    view = fragment.viewFinder.findView(activity, null);
                }
                fragment.highlightView = view;

                if (fragment.highlightView == null) {
                    if (listener != null) {
                        listener.onTargetNotFound(fragment.callbackId);
                    }
                    fragment.dismissHighlight();
                }
                // When showing, attach the touch overlay to the highlighted view and start the
                // ripple after its next layout.
                else if (fragment.showState == 1 && fragment.rippleView != null) {
                    TargetHighlightView rippleView = fragment.rippleView;
                    View highlightView = fragment.highlightView;
                    RippleHighlightClickListener callback = new RippleHighlightClickListener(fragment);

                    rippleView.setVisibility(View.VISIBLE);
                    // Reset so the first tap or detach on the new target reports one event.
                    rippleView.dismissed = false;
                    if (highlightView == null) {
                        throw new NullPointerException();
                    }
                    rippleView.target = highlightView;
                    rippleView.listener = callback;
                    // If the target leaves the window, the overlay's detach listener reports a
                    // dismiss.
                    highlightView.addOnAttachStateChangeListener(rippleView.detachListener);
                    fragment.highlightView.addOnLayoutChangeListener(new RippleLayoutListener(fragment));
                    // Forces the layout that fires RippleLayoutListener.
                    fragment.highlightView.requestLayout();
                }
            }
        }
    }
}

/*
 * Routes the overlay's tap and dismiss events to the highlight fragment. Each reports to the
 * fragment's callback, when one is available, with the fragment's callbackId, then animates the
 * highlight out.
 */
package unnamed;

import com.google.android.libraries.docs.ripplehighlight.RippleHighlightFragment;

/**
 * Click listener for handling clicks on the target view or barrier view.
 */
public final class RippleHighlightClickListener extends TargetHighlightView.TargetClickListener {
    private RippleHighlightFragment fragment;

    RippleHighlightClickListener(RippleHighlightFragment fragment) {
        this.fragment = fragment;
    }

    // Target view click
    @Override
    public void onTargetClick() {
        RippleHighlightFragment fragment = this.fragment;
        // Acts only in show state 1 with a ripple view present; otherwise the event is ignored.
        if (fragment.showState == 1 && fragment.rippleView != null) {
            FragmentEventListener callback = null;

            // The holder may be absent or may return no listener; either way the highlight still
            // animates out.
            if (fragment.callback != null) {
                callback = fragment.callback.getCallback();
            }

            if (callback != null) {
                callback.onHighlightClicked(fragment.callbackId);
            }

            fragment.animateOut();
        }
    }

    // Dismiss, including target view dismiss
    @Override
    public void onDismiss() {
        RippleHighlightFragment fragment = this.fragment;
        // Same guard as for target clicks, so the dismiss event is ignored in the same cases.
        if (fragment.showState == 1 && fragment.rippleView != null) {
            FragmentEventListener callback = null;

            if (fragment.callback != null) {
                callback = fragment.callback.getCallback();
            }

            if (callback != null) {
                callback.onHighlightDismissed(fragment.callbackId);
            }

            fragment.animateOut();
        }
    }
}

/*
 * Adapts a compat window-insets listener to the platform listener interface, wrapping incoming
 * insets and unwrapping the listener's result.
 */
package unnamed;

import android.view.View;
import android.view.View.OnApplyWindowInsetsListener;
import android.view.WindowInsets;

/**
 * Forwards platform window insets to a compat listener, wrapping and unwrapping them.
 */
final class InsetsBridge implements OnApplyWindowInsetsListener {
    private WindowInsetsCompatListener owner;

    InsetsBridge(WindowInsetsCompatListener listener) {
        this.owner = listener;
    }

    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        Object platformInsets = null;
        // Null insets stay null in both directions, and a null compat result hands null back to
        // the platform.
        WindowInsetsCompat compat = insets == null ? null : new WindowInsetsCompat(insets);
        WindowInsetsCompat result = this.owner.onApplyWindowInsets(v, compat);
        if (result != null) {
            platformInsets = result.mInsets;
        }
        return (WindowInsets) platformInsets;
    }
}

/*
 * Callback that takes a View and its WindowInsetsCompat and returns a WindowInsetsCompat.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsCompatListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat);
}

package unnamed;

import android.view.View;

// Click listener that does nothing.
final class NoOpClickListener7 implements View.OnClickListener {
    /**
     * Intentionally empty; clicks on impression rows have no effect.
     */
    @Override
    public final void onClick(View view) {
    }
}

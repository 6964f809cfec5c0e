package unnamed;

import android.view.View;

// Click listener that does nothing.
final class ImpressionRowClickListener implements View.OnClickListener {
    /**
     * Intentionally empty; clicks on impression rows have no effect.
     */
    @Override
    public final void onClick(View view) {
    }
}

package unnamed;

import android.os.Bundle;

/**
 * An adapter that keeps part of its state across its screen's recreation: told when the screen
 * saves its instance state and when that state comes back.
 */
public interface AdapterStateCallbacks {
    void onSaveState(Bundle outState);

    void onRestoreState(Bundle savedState);
}

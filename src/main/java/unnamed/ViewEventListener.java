/*
 * Receives a view when it is attached and when it is detached.
 */
package unnamed;

import android.view.View;

interface ViewEventListener {
    void onAttach(View view);

    void onDetach(View view);
}

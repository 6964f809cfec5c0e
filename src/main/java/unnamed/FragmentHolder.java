/*
 * Holder that carries one support fragment reference, fixed at construction.
 */
package unnamed;

import android.support.v4.app.Fragment;

public final class FragmentHolder {
    public final Fragment fragment;

    public FragmentHolder(Fragment fragment) {
        this.fragment = fragment;
    }
}

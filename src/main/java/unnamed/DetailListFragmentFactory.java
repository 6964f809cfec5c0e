/*
 * Stateless factory: each get returns a new, empty ScrollListenerRegistry, so the one shared
 * INSTANCE serves every caller.
 */
package unnamed;

import com.google.android.apps.docs.detailspanel.DetailListFragment;

import dagger.internal.Factory;

public final class DetailListFragmentFactory implements Factory {
    public static final DetailListFragmentFactory INSTANCE = new DetailListFragmentFactory();

    public final Object get() {
        return new DetailListFragment.ScrollListenerRegistry();
    }

}

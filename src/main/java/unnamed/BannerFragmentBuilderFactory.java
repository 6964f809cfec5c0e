/*
 * Dagger factory that returns a new ListenerHolder on every get(). It has no inputs, so the single
 * INSTANCE can be shared.
 */
package unnamed;

import com.google.android.apps.docs.banner.AccessibleOperationActionableDialogFragment;

import dagger.internal.Factory;

public final class BannerFragmentBuilderFactory implements Factory {
    public static final BannerFragmentBuilderFactory INSTANCE = new BannerFragmentBuilderFactory();

    @Override
    public final Object get() {
        return new AccessibleOperationActionableDialogFragment.ListenerHolder();
    }
}

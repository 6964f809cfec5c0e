/*
 * Supplies a fresh AccessibleHatsBannerDialogFragment.BannerState on each get() call; it holds no
 * state, so one shared INSTANCE can be used.
 */
package unnamed;

import com.google.android.apps.docs.hats.AccessibleHatsBannerDialogFragment;

import dagger.internal.Factory;

/** Dagger factory to create a new {@link AccessibleHatsBannerDialogFragment.BannerState}. */
public final class BannerBuilderFactory implements Factory<AccessibleHatsBannerDialogFragment.BannerState> {
  public static final BannerBuilderFactory INSTANCE = new BannerBuilderFactory();

  @Override
  public final AccessibleHatsBannerDialogFragment.BannerState get() {
    return new AccessibleHatsBannerDialogFragment.BannerState();
  }
}

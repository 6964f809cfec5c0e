/*
 * Builds an AccessibleHatsBanner by taking a context, an AnchoredPopupController and a
 * ConstrainedEventBus from its providers and passing them to the constructor. It then runs the
 * members injector on the new object before returning it. Each get() call makes a new instance.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * {@link AccessibleHatsBanner} factory.
 */
public final class AccessibleBannerViewFactory implements Factory<AccessibleHatsBanner> {
  private MembersInjector<AccessibleHatsBanner> membersInjector;
  private Provider<Context> contextProvider;
  private Provider<AnchoredPopupController> configProvider;
  private Provider<ConstrainedEventBus> featureProvider;

  public AccessibleBannerViewFactory(
      MembersInjector<AccessibleHatsBanner> membersInjector,
      Provider<Context> contextProvider,
      Provider<AnchoredPopupController> configProvider,
      Provider<ConstrainedEventBus> featureProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.featureProvider = featureProvider;
  }

  @Override
  public final AccessibleHatsBanner get() {
    AccessibleHatsBanner banner = new AccessibleHatsBanner(
        contextProvider.get(),
        configProvider.get(),
        featureProvider.get());
    // Injection runs after construction, so injected members are not yet set while the constructor
    // runs.
    membersInjector.injectMembers(banner);
    return banner;
  }
}

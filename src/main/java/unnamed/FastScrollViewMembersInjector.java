/*
 * Dagger members injector for FastScrollView that sets its feature checker and event bus fields,
 * pulling fresh values from the providers on each injection.
 */
package unnamed;

import com.google.android.apps.docs.doclist.fastscroll.FastScrollView;

import dagger.MembersInjector;

public final class FastScrollViewMembersInjector
    implements MembersInjector<FastScrollView> {
  private Provider<FeatureChecker> entryProvider;
  private Provider<ContextEventBus> eventBus;

  public FastScrollViewMembersInjector(Provider<FeatureChecker> entryProvider,
      Provider<ContextEventBus> eventBus) {
    this.entryProvider = entryProvider;
    this.eventBus = eventBus;
  }

  @Override
  public void injectMembers(FastScrollView instance) {
    // A null target fails before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider named entryProvider supplies the feature checker.
    instance.featureChecker = this.entryProvider.get();
    instance.eventBus = this.eventBus.get();
  }
}

/*
 * Supplies the carousel adapter's dependencies as a CardListAdapter.CardDependencies holding six
 * providers: presenter factory, visibility controller, row factory, section title, swipe touch
 * interceptor and event bus. No instance is resolved here, because get() passes the providers
 * themselves on.
 */
package unnamed;

import com.google.android.apps.docs.doclist.swipeview.SwipeToRefreshView;

import dagger.internal.Factory;

public final class CarouselAdapterFactory implements Factory<CardListAdapter.CardDependencies> {
  private Provider<DocListRowAdapterFactory> presenterProvider;

  private Provider<CarouselVisibilityController> criteriaProvider;

  private Provider<RowFactory> rowFactoryProvider;

  private Provider<SuggestionsTitle> stateProvider;

  private Provider<SwipeToRefreshView.TouchInterceptor> swipeViewProvider;

  private Provider<ContextEventBus> busProvider;

  /**
   * The parameters arrive in the same order that get() hands them to the CardDependencies
   * constructor.
   */
  public CarouselAdapterFactory(Provider<DocListRowAdapterFactory> presenterProvider,
      Provider<CarouselVisibilityController> criteriaProvider,
      Provider<RowFactory> rowFactoryProvider, Provider<SuggestionsTitle> stateProvider,
      Provider<SwipeToRefreshView.TouchInterceptor> swipeViewProvider, Provider<ContextEventBus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.criteriaProvider = criteriaProvider;
    this.rowFactoryProvider = rowFactoryProvider;
    this.stateProvider = stateProvider;
    this.swipeViewProvider = swipeViewProvider;
    this.busProvider = busProvider;
  }

  @Override
  public final CardListAdapter.CardDependencies get() {
    // Each call builds a new holder, and all holders made by this factory share the same six
    // providers.
    return new CardListAdapter.CardDependencies(presenterProvider, criteriaProvider, rowFactoryProvider,
        stateProvider, swipeViewProvider, busProvider);
  }
}

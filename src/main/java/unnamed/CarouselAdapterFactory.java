package unnamed;

import com.google.android.apps.docs.doclist.swipeview.SwipeToRefreshView;

import dagger.internal.Factory;

/**
 * The Creator receives the providers unresolved, so nothing is built until it asks for it.
 */
public final class CarouselAdapterFactory implements Factory<CardListAdapter.Creator> {
  private lym<DocListRowAdapterFactory> presenterProvider;

  private lym<CarouselVisibilityController> criteriaProvider;

  private lym<RowFactory> rowFactoryProvider;

  private lym<SuggestionsTitle> stateProvider;

  private lym<SwipeToRefreshView.TouchInterceptor> swipeViewProvider;

  private lym<ContextEventBus> busProvider;

  public CarouselAdapterFactory(lym<DocListRowAdapterFactory> presenterProvider,
      lym<CarouselVisibilityController> criteriaProvider,
      lym<RowFactory> rowFactoryProvider, lym<SuggestionsTitle> stateProvider,
      lym<SwipeToRefreshView.TouchInterceptor> swipeViewProvider, lym<ContextEventBus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.criteriaProvider = criteriaProvider;
    this.rowFactoryProvider = rowFactoryProvider;
    this.stateProvider = stateProvider;
    this.swipeViewProvider = swipeViewProvider;
    this.busProvider = busProvider;
  }

  @Override
  public final CardListAdapter.Creator get() {
    return new CardListAdapter.Creator(presenterProvider, criteriaProvider, rowFactoryProvider,
        stateProvider, swipeViewProvider, busProvider);
  }
}

/*
 * Injects three SwipeToRefreshView fields from providers after checking that the target is
 * non-null.
 */
package unnamed;

import com.google.android.apps.docs.doclist.swipeview.SwipeToRefreshView;

import dagger.MembersInjector;

import java.util.Set;

public final class SwipeToRefreshViewMembersInjector implements MembersInjector<SwipeToRefreshView> {
  private Provider<HelpCardListAdapter> adapterProvider;
  private Provider<NavigationPathHolder> pathHolderProvider;
  private Provider<Set<SwipeToRefreshView.TouchInterceptor>> listenersProvider;

  public SwipeToRefreshViewMembersInjector(Provider<HelpCardListAdapter> helpCardListAdapterProvider, Provider<NavigationPathHolder> pathHolderProvider, Provider<Set<SwipeToRefreshView.TouchInterceptor>> listenersProvider) {
    adapterProvider = helpCardListAdapterProvider;
    this.pathHolderProvider = pathHolderProvider;
    this.listenersProvider = listenersProvider;
  }

  @Override
  public final void injectMembers(SwipeToRefreshView swipeToRefreshView) {
    if (swipeToRefreshView == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Field names do not match the provided types: swipeController gets the HelpCardListAdapter
    // and accountPreferences gets the NavigationPathHolder.
    swipeToRefreshView.swipeController = adapterProvider.get();
    swipeToRefreshView.accountPreferences = pathHolderProvider.get();
    // Each injection calls get() on all three providers again; whether the view receives shared or
    // new instances depends on how those providers are scoped.
    swipeToRefreshView.touchInterceptors = listenersProvider.get();
  }
}

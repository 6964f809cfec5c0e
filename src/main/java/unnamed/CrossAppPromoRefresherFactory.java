/*
 * Dagger factory that exposes the controller from its provider as a CrossAppPromoRefresher. A null
 * controller is rejected with NullPointerException because the binding is not nullable.
 */
package unnamed;

import dagger.internal.Factory;

public final class CrossAppPromoRefresherFactory implements Factory {
  private Provider<CrossAppPromoRefreshController> controllerProvider;
  
  public CrossAppPromoRefresherFactory (Provider<CrossAppPromoRefreshController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public final Object get() {
    CrossAppPromoRefreshController controller = controllerProvider.get();
    if (controller == null) {
      throw new NullPointerException ("Cannot return null from a non-@Nullable @Provides method");
    }
    return (CrossAppPromoRefresher) controller;
  }
}

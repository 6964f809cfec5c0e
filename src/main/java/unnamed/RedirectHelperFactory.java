/*
 * Dagger factory that builds a new RedirectHelper on each get call, passing it the ContextHolder
 * its provider returns at that moment.
 */
package unnamed;

import dagger.internal.Factory;

public final class RedirectHelperFactory
  implements Factory {

  public RedirectHelperFactory(
      Provider<ContextHolder> accountHelperProvider) {
    this.accountHelperProvider = accountHelperProvider;
  }

  @Override
  public Object get() {
    return new RedirectHelper(accountHelperProvider.get());
  }

  private Provider<ContextHolder> accountHelperProvider;

}

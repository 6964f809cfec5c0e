/*
 * Wraps one injected DatabaseInstance in a public final field and rejects a null one at
 * construction.
 */
package unnamed;

import javax.inject.Inject;

public final class AccountScoped {

  public final DatabaseInstance account;

  @Inject
  public AccountScoped(DatabaseInstance account) {
    if (account == null) {
      throw new NullPointerException();
    }
    this.account = account;
  }
}

package unnamed;

import javax.inject.Inject;

/**
 * What the payments flow needs to know about the billing set-up: the billing flags.
 */
public final class BillingEnvironment {
  public final BillingFlags flags;

  @Inject
  public BillingEnvironment(BillingFlags flags) {
    this.flags = flags;
  }
}

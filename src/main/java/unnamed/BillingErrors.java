package unnamed;

/**
 * Errors the billing helper raises.
 */
public final class BillingErrors {
  private BillingErrors() {}

  /** The billing service could not be released. */
  public static final class DisposeException extends Exception {
    public DisposeException(Throwable cause) {
      super(cause);
    }
  }
}

package unnamed;

/**
 * The outcome of a billing helper call: a response code (0 is success) and a message.
 */
public final class BillingResult {
  public final int response;
  public final String message;

  public BillingResult(int response, String message) {
    this.response = response;
    this.message = message;
  }

  public final boolean isSuccess() {
    return response == 0;
  }

  @Override
  public final String toString() {
    return String.format("BillingResult[%d, %s]", response, message);
  }
}

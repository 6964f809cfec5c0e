/*
 * Future callback that drops both results and failures, so a failed future attached only to it
 * goes unreported.
 */
package unnamed;

public final class NoOpFutureCallback implements FutureCallback<Object> {
  @Override
  public void onSuccess(Object result) {
    // Purposefully empty.
  }

  @Override
  public void onFailure(Throwable thrown) {
    // Purposefully empty.
  }
}

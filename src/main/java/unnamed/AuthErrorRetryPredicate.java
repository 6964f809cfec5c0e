/*
 * Decides whether a failed load should be retried: it returns true only when the input is an
 * HttpException with status 401 or 403, and false for any other exception.
 */
package unnamed;

final class AuthErrorRetryPredicate implements Predicate {
  @Override
  public final boolean apply(Object input) {
    boolean retry = false;
    Exception exception = (Exception) input;

    if (exception instanceof HttpException) {
      HttpException responseError = (HttpException) exception;
      if (responseError.statusCode == 401 || responseError.statusCode == 403) {
        retry = true;
      }
    }

    return retry;
  }
}

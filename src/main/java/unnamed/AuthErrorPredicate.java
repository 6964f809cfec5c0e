/*
 * Treats a failure as an authorization error only when it is an HttpException with status 401 or
 * 403; FetchSpecFetcher passes it to RetryingDataFetcher.
 */
package unnamed;

final class AuthErrorPredicate implements Predicate {
  AuthErrorPredicate() {
  }

  @Override
  public final boolean apply(Object input) {
    boolean isAuthError = false;
    Exception exc = (Exception) input;
    if (exc instanceof HttpException) {
      int statusCode = ((HttpException) exc).statusCode;
      if (statusCode == 401 || statusCode == 403) {
        isAuthError = true;
      }
    }
    return isAuthError;
  }
}

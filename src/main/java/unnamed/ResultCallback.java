/*
 * Receives the finished ResultFuture carrying an operation's outcome.
 */
package unnamed;

public interface ResultCallback {
  void onResult(ResultFuture resultFuture);
}

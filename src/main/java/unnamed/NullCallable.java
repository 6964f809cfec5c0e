/*
 * Callable that always returns null; ResultTask runs it as its body.
 */
package unnamed;

import java.util.concurrent.Callable;

final class NullCallable implements Callable {
  public final Object call() {
    return null;
  }
}

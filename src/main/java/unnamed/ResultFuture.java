/*
 * Future that also reports success, its error, and the comment id key.
 */
package unnamed;

import java.util.concurrent.Future;

public interface ResultFuture extends Future {
  boolean isSuccess();

  Throwable getError();

  CommentIdentity getKey();
}

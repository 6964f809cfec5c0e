package unnamed;

import javax.inject.Inject;

/**
 * The drag helper that the selection bar controller is given. The controller only keeps it; no
 * caller in the first commit uses a member of it.
 */
public final class DragHelper {
  @Inject
  public DragHelper() {
  }
}

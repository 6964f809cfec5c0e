package unnamed;

import javax.inject.Inject;

/**
 * The selection view that the selection bar controller is given. The controller only keeps it;
 * no caller in the first commit uses a member of it.
 */
public final class SelectionViewProvider {
  @Inject
  public SelectionViewProvider() {
  }
}

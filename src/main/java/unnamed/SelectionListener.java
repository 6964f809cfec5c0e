package unnamed;

import javax.inject.Inject;

/**
 * Listener of the selection bar. Only its factory is named: the selection bar controller is given
 * one and keeps it; no caller in the first commit uses a member of it.
 */
public final class SelectionListener {
  private SelectionListener() {
  }

  public static final class Factory {
    @Inject
    public Factory() {
    }
  }
}

package unnamed;

/**
 * Leaves fullscreen after a position change, unless the viewer is destroyed.
 */
final class DeferredHideRunnable implements Runnable {
  private PositionChangeListener listener;


  DeferredHideRunnable(PositionChangeListener listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    // Only leaves fullscreen when the viewer is alive and fullscreen is currently on.
    if (!(listener.presenter.destroyed || !listener.presenter.fullscreen)) {
      listener.presenter.setFullscreen(false);
    }
  }
}

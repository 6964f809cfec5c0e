package unnamed;

/** Hides a {@link FadeOverlay} once its delay has passed: the overlay fades out. */
final class HideRunnable implements Runnable {
  private final FadeOverlay overlay;

  HideRunnable(FadeOverlay overlay) {
    this.overlay = overlay;
  }

  @Override
  public void run() {
    overlay.fadeAnimator.start();
  }
}

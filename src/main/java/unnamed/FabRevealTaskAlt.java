/*
 * As a Runnable, re-evaluates the floating action button with animation against the popup anchor's
 * current bounds.
 */
package unnamed;

public final class FabRevealTaskAlt implements Runnable {
  private FabPresenter presenter;

  public FabRevealTaskAlt(FabPresenter fabPresenter) {
    this.presenter = fabPresenter;
  }

  @Override
  public final void run() {
    presenter.updateFabVisibility(true, presenter.layoutController.getAnchorBounds());
  }
}

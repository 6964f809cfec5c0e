/*
 * Re-checks whether the floating action button may be enabled whenever the navigation path is
 * updated or refreshed. It does this by queueing an EntryCreatedCallback for the current path and
 * account.
 */
package unnamed;

final class FabNavigationListener implements NavigationPathListener {
  private FabPresenter presenter;

  FabNavigationListener(FabPresenter fabPresenter) {
    this.presenter = fabPresenter;
  }

  @Override
  public final void onPathUpdated() {
    // The path and the account are captured now, so the queued task resolves the path as it stood
    // when the event fired.
    presenter.taskRunner.execute(new EntryCreatedCallback(presenter,
        presenter.navigationStateHolder.getPathElements(), presenter.accountProvider.get()), false);
  }

  @Override
  public final void onPathRefreshed() {
    presenter.taskRunner.execute(new EntryCreatedCallback(presenter,
        presenter.navigationStateHolder.getPathElements(), presenter.accountProvider.get()), false);
  }
}

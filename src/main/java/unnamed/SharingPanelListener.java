package unnamed;

/**
 * Refreshes the presenter's entry details when the selected entry changes.
 */
final class SharingPanelListener implements SelectedEntryTracker.SelectionListener {
  private SharingPanelPresenter presenter;

  SharingPanelListener(SharingPanelPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onEntryUpdated() {
    presenter.updateEntryDetails(true);
  }

  @Override
  public final void onEntryRefreshed() {
    presenter.updateEntryDetails(false);
  }
}

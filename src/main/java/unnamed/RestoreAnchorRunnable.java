package unnamed;

/**
 * Posted once the page of a pending comment anchor has a view: scrolls to the anchor (as if it
 * were selected again), which clears it from pending.
 */
final class RestoreAnchorRunnable implements Runnable {
  private final PdfViewerFragment viewer;

  RestoreAnchorRunnable(PdfViewerFragment viewer) {
    this.viewer = viewer;
  }

  @Override
  public void run() {
    TileInfo anchor = viewer.pendingAnchor;
    if (anchor != null && viewer.paginatedView != null && viewer.zoomView != null) {
      viewer.onDiscussionSelected(anchor.label);
    }
  }
}

package unnamed;

import android.view.View;

import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.view.ThumbnailView;

/**
 * Allows the document to be opened with a single click of the thumbnail.
 */
public final class ThumbnailOpenClickListener implements View.OnClickListener {
  /**
   * Read on every click, so the presenter and entry in force at click time are used.
   */
  private ThumbnailView thumbnailView;

  public ThumbnailOpenClickListener(ThumbnailView thumbnailView) {
    this.thumbnailView = thumbnailView;
  }

  @Override
  public final void onClick(View v) {
    // Clicks are ignored until a presenter is injected, and folders are never opened from a
    // thumbnail.
    if (thumbnailView.presenter != null && !thumbnailView.entry.isFolder()) {
      thumbnailView.presenter.openDocument(thumbnailView.entry, DocumentOpenMethod.OPEN);
    }
  }
}

/*
 * Receives a drawable and stores it in the SheetView's overlay map under a fixed key, replacing
 * any earlier comment-anchor overlay, then invalidates the view so it redraws; a null view makes
 * the callback do nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.apps.viewer.viewer.spreadsheet.sheetview.SheetView;

public final class CommentAnchorOverlayListener implements DrawableCallback {
  private SheetView sheetView;

  public CommentAnchorOverlayListener(SheetView sheetView) {
    this.sheetView = sheetView;
  }

  @Override
  public final void onDrawable(Drawable drawable) {
    if (sheetView != null) {
      sheetView.overlays.put("SheetCommentAnchorOverlayKey", drawable);
      sheetView.invalidate();
    }
  }
}

/*
 * Handles a loaded preview bitmap for a video viewer: if the poster view exists the bitmap is
 * shown in it and fitted to the viewer's container size, otherwise it is kept as the viewer's
 * thumbnail.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.android.apps.viewer.viewer.Viewer;

final class PastePreviewCallback extends FutureSupport.SimpleCallback
  {
    PastePreviewCallback ( VideoViewer videoViewer )
      {
        super();
        this.viewer = videoViewer;
      }
    
    private VideoViewer viewer;
    
    @Override
    public final void onSuccess(Object obj)
      {
        Bitmap preview = (Bitmap) obj;
        VideoViewer v = this.viewer;
        // A successful but null result throws instead of clearing the poster or thumbnail.
        if (preview == null)
          {
            throw new NullPointerException((String) null);
          }
        if (v.posterView == null)
          {
            v.thumbnail = preview;
          }
        else
          {
            v.posterView.setImageBitmap(preview);
            ImageViewHelper.fitToSize(v.posterView, ((Viewer) v).container.getWidth(), ((Viewer) v).container.getHeight());
          }
      }
    
    @Override
    public final String toString()
      {
        // Fixed label identifying this callback in logs.
        return "FilmFrame#pastePreviewOnVideo";
      }
  }

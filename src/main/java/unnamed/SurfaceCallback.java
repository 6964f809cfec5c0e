package unnamed;

import android.view.SurfaceHolder;

/**
 * Releases the player's resources when the video surface is destroyed.
 */
/* package */final class SurfaceCallback implements SurfaceHolder.Callback {
    private VideoViewer viewer;

    /* package */SurfaceCallback(VideoViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        /* Unused */
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        /* Unused */
    }

    /**
     * Releases player resources as soon as the surface is gone; the viewer's player must be set by
     * then.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        ((MediaViewerBase) viewer).player.releaseResources();
    }
}

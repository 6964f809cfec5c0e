package unnamed;

import android.view.View;

/**
 * Click listener that reconfigures the viewer's web view.
 */
/* package */final class TextViewerOverlayClickListener implements View.OnClickListener {
    private TextViewerFragment viewer;

    /* package */TextViewerOverlayClickListener(TextViewerFragment viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onClick(View v) {
        viewer.configureWebView();
    }
}

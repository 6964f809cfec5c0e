/*
 * Opens the preview activity's details panel when the refresh listener reports it is ready.
 */
package unnamed;

import com.google.android.apps.docs.preview.DocumentPreviewActivity;

public final class PreviewRefreshListener implements DocumentPreviewActivity.OnRefreshListener {
    private DocumentPreviewActivity activity;

    public PreviewRefreshListener(DocumentPreviewActivity documentPreviewActivity) {
        this.activity = documentPreviewActivity;
    }

    @Override
    public final void onReady() {
        this.activity.openDetailsPanel();
    }
}

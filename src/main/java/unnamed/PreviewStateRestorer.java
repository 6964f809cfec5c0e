/*
 * Fills a logging envelope with the preview's current view kind and page position, both taken from
 * the activity.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.apps.docs.preview.DocumentPreviewActivity;

public final class PreviewStateRestorer implements DetailsWriter {
    private DocumentPreviewActivity activity;

    public PreviewStateRestorer(DocumentPreviewActivity documentPreviewActivity) {
        this.activity = documentPreviewActivity;
    }

    @Override
    public final void write(EnvelopeMessage builder) {
        // Each nested record is passed through orDefault and stored back before its fields are
        // set, the same pattern used for metadata and details below.
        builder.trailer = EventDetailsUtil.orDefault(builder.trailer);
        PrimaryRecord builder2 = builder.trailer;
        Bundle bundleExtra = this.activity.getIntent().getBundleExtra("IntentStateExtra");
        // With no saved state bundle in the intent, an empty one is used, so currentView reads as
        // 0.
        if (bundleExtra == null) {
            bundleExtra = new Bundle();
        }
        builder2.kind = bundleExtra.getInt("currentView", 0);
        builder.metadata = EventDetailsUtil.orDefault(builder.metadata);
        builder.metadata.details = EventDetailsUtil.orDefault(builder.metadata.details);
        builder.metadata.details.index = this.activity.currentPosition;
    }
}

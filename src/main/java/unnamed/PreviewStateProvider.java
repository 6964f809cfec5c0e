/*
 * Supplies a new FetchModule on every get call, built from the decoder and holder factories
 * currently held by the activity's component builder.
 */
package unnamed;

import com.google.android.apps.docs.preview.DocumentPreviewActivity;

public final class PreviewStateProvider implements Supplier<FetchModule> {
    private DocumentPreviewActivity activity;

    public PreviewStateProvider(DocumentPreviewActivity documentPreviewActivity) {
        this.activity = documentPreviewActivity;
    }

    @Override
    public final FetchModule get() {
        FetchModule.Factory builder = this.activity.componentBuilder;
        return new FetchModule(builder.decoderFactory, builder.holderFactory);
    }
}

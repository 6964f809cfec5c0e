/*
 * Details writer that stamps event metadata with an impression type and URL-type info. write
 * creates the metadata if absent, copies mode, and adds extra only for mode 2. It then replaces
 * urlInfo with a new record holding the optional label and urlType's typeId.
 */
package unnamed;

import com.google.android.apps.docs.openurl.UrlType;

public final class UrlTypeOptionsApplier implements DetailsWriter {
    private Integer extra;
    private int mode;
    private String label;
    private UrlType urlType;

    public UrlTypeOptionsApplier(int impressionType, Integer extra, String label, UrlType urlType) {
        this.mode = impressionType;
        this.extra = extra;
        this.label = label;
        this.urlType = urlType;
    }

    @Override
    public final void write(EnvelopeMessage eventMetadata) {
        eventMetadata.metadata = EventDetailsUtil.orDefault(eventMetadata.metadata);
        eventMetadata.metadata.impressionType = this.mode;
        if (this.mode == 2 && this.extra != null) {
            eventMetadata.metadata.extra = this.extra;
        }
        ClientDetails.Info details = new ClientDetails.Info();
        if (this.label != null) {
            details.text = this.label;
        }
        // urlType is read on every call, so it must not be null.
        details.typeId = this.urlType.typeId;
        eventMetadata.metadata.urlInfo = details;
    }
}

/*
 * DetailsWriter that turns a document-list request into a ClickInfo and installs it as the
 * envelope's extensions, overwriting the previous value. The constructor only stores references
 * and all conversion happens in write. Later changes to the items list or the kindCodes array
 * therefore show up in what write produces, and the array is handed over as the same object.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

public final class DocumentListRequestEvent implements DetailsWriter {
    private List<ClickInfo.ClickInfoBuilder> items;
    private int pageSize;
    private Optional<Long> startTimestamp;
    private Optional<Long> endTimestamp;
    private QuickAccessServerInfo serverInfo;
    private int[] kindCodes;

    public DocumentListRequestEvent(QuickAccessServerInfo serverInfo,
                                    Optional<Long> startTimestamp,
                                    Optional<Long> end,
                                    List<ClickInfo.ClickInfoBuilder> items,
                                    int pageSize,
                                    int[] kindCodes) {
        this.serverInfo =serverInfo;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = end;
        this.items = items;
        this.pageSize = pageSize;
        this.kindCodes = kindCodes;
    }

    @Override
    public final void write(EnvelopeMessage msg) {
        ClickInfo custom = new ClickInfo();
        // TextUtils.isEmpty is true for both null and "", so either leaves custom.tag at its
        // default. serverInfo itself must be non-null.
        if (!TextUtils.isEmpty(this.serverInfo.getTag())) {
            custom.tag = this.serverInfo.getTag();
        }
        ClickInfo.DocumentListInfo info  = new ClickInfo.DocumentListInfo();
        // Timestamps are clamped to the int range.
        if(this.startTimestamp.isPresent()) {
            long start = this.startTimestamp.get();
            // Example: 3,000,000,000 becomes 2,147,483,647. An absent Optional leaves the field at
            // its default.
            info.startTimestamp = start > Integer.MAX_VALUE ? Integer.MAX_VALUE
                    : start < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) start;
        }
        if(this.endTimestamp.isPresent()) {
            long end = this.endTimestamp.get();
            info.endTimestamp = end > Integer.MAX_VALUE ? Integer.MAX_VALUE
                    : end < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) end;
        }
        // itemCount and items are read from the same list within one call, so they agree.
        info.itemCount = this.items.size();
        // With the zero-length array argument, toArray allocates an array of the right size. An
        // empty list gives an empty array.
        info.items = this.items.toArray(new ClickInfo.ClickInfoBuilder[0]);
        info.pageSize = this.pageSize;
        info.kindCodes = this.kindCodes;
        custom.documentList = info;
        msg.extensions = custom;
    }
}

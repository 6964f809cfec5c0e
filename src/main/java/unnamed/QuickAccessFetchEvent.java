/*
 * DetailsWriter for a quick-access fetch. write builds a ClickInfo whose fetch section comes from
 * the stored optionals and duration, then sets it as the envelope's extensions, replacing any
 * earlier value. An absent optional leaves its field at the FetchInfo default, except limit, which
 * write sets to 1 first. serverInfo and every Optional must be non-null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class QuickAccessFetchEvent implements DetailsWriter {
    private QuickAccessServerInfo serverInfo;
    private Optional<? extends List<ClickInfo.ClickInfoBuilder>> ids;
    private Optional<? extends List<ClickInfo.ClickInfoBuilder>> kinds;
    private Duration timeRange;
    private Optional<Integer> limit;
    private Optional<Integer> offset;

    /**
     * @param serverInfo  supplies the tag, if any
     * @param ids         optional list of ids
     * @param kinds       optional list of kinds
     * @param timeRange   duration recorded in milliseconds
     * @param limit       optional limit, defaults to one
     * @param offset      optional offset
     */
    public QuickAccessFetchEvent(QuickAccessServerInfo serverInfo,
                                 Optional<? extends List<ClickInfo.ClickInfoBuilder>> ids,
                                 Optional<? extends List<ClickInfo.ClickInfoBuilder>> kinds,
                                 Duration timeRange,
                                 Optional<Integer> limit,
                                 Optional<Integer> offset) {
        this.serverInfo = serverInfo;
        this.ids = ids;
        this.kinds = kinds;
        this.timeRange = timeRange;
        this.limit = limit;
        this.offset = offset;
    }

    @Override
    public final void write(EnvelopeMessage msg) {
        ClickInfo custom = new ClickInfo();
        if (!TextUtils.isEmpty(this.serverInfo.getTag())) {
            custom.tag = this.serverInfo.getTag();
        }
        ClickInfo.FetchInfo info  = new ClickInfo.FetchInfo();
        // The default is set before the optional is read. An absent limit therefore records 1, and
        // a present one overwrites it, even with 0.
        info.limit = 1;
        if(this.ids.isPresent()) {
            info.ids = this.ids.get().toArray(new ClickInfo.ClickInfoBuilder[0]);
        }
        // Only kinds records a separate count. For ids, just the array is written.
        if(this.kinds.isPresent()) {
            List<ClickInfo.ClickInfoBuilder> builderList = this.kinds.get();
            info.kindCount = builderList.size();
            info.kinds = builderList.toArray(new ClickInfo.ClickInfoBuilder[0]);
        }
        // Example: an amount of 2 with unit SECONDS records 2000. TimeUnit.convert truncates when
        // going to a coarser unit (1500 microseconds gives 1) and saturates at the long limits on
        // overflow.
        info.durationMillis = TimeUnit.MILLISECONDS.convert(this.timeRange.amount, this.timeRange.unit);
        if(this.limit.isPresent()) {
            info.limit = limit.get().intValue();
        }
        if(this.offset.isPresent()) {
            info.offset = this.offset.get().intValue();
        }
        custom.fetch = info;
        msg.extensions = custom;
    }
}

/*
 * DetailsWriter for a click on an item. The constructor records the item's position, time, sort
 * position and source, and write copies them into a ClickInfo's item-click section set as the
 * envelope's extensions. duration is always 0 and scale always 1.0, because only the constructor
 * assigns them.
 */
package unnamed;

import android.text.TextUtils;

public final class ItemClickEvent implements DetailsWriter {
    private QuickAccessServerInfo serverInfo;
    private int sourceKind;
    private int position;
    private long timestamp;
    private double scale;
    private long duration;
    private int sortOrder;
    private ClickInfo.ClickInfoBuilder target;

    public ItemClickEvent(QuickAccessServerInfo info,
                          int position,
                          long timeStart,
                          int sortPosition,
                          int sourceKind,
                          ClickInfo.ClickInfoBuilder target) {
        this.serverInfo = info;
        this.position = position;
        this.timestamp = timeStart;
        this.duration = 0;
        this.sortOrder = sortPosition;
        this.sourceKind = sourceKind;
        this.scale = 1.0;
        this.target = target;
    }

    @Override
    public final void write(EnvelopeMessage msg) {
        ClickInfo custom = new ClickInfo();
        if (!TextUtils.isEmpty(this.serverInfo.getTag())) {
            custom.tag = this.serverInfo.getTag();
        }
        ClickInfo.ItemClickInfo info  = new ClickInfo.ItemClickInfo();
        info.position = this.position;
        // Clamp the timestamp to the int range.
        long timestamp = this.timestamp;
        // Example: -3,000,000,000 is stored as Integer.MIN_VALUE, while values inside the int
        // range pass through unchanged.
        info.timestamp = timestamp > Integer.MAX_VALUE ? Integer.MAX_VALUE
                : timestamp < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) timestamp;
        // The message fields take int and float, hence the casts from long and double. With the
        // fixed values 0 and 1.0, nothing is lost.
        info.duration = (int)this.duration;
        info.sortOrder = this.sortOrder;
        info.sourceKind = this.sourceKind;
        info.scale = (float)this.scale;
        info.target = this.target;
        custom.itemClick = info;
        msg.extensions = custom;
    }
}

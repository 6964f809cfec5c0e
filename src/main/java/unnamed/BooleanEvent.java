/*
 * DetailsWriter whose write call replaces the message's extensions with a ClickInfo holding only
 * boolean info. That info is the stored flag and a count always set to 1.
 */
package unnamed;

/* Event that records a boolean value. */

public final class BooleanEvent implements DetailsWriter {
        private int count;
        private boolean flag;

public BooleanEvent(boolean flag) {
    this.count = 1;
    this.flag = flag;
}

@Override
public final void write(EnvelopeMessage msg) {
    ClickInfo custom = new ClickInfo();
    ClickInfo.BooleanInfo info  = new ClickInfo.BooleanInfo();
    info.count = this.count;
    info.flag = this.flag;
    custom.booleanInfo = info;
    msg.extensions = custom;
    }
}

/*
 * Holds a MimeTypeConfig that is loaded once from a Context when the holder is constructed.
 */
package unnamed;

import android.content.Context;

public final class MimeTypeConfigHolder {
    public final MimeTypeConfig helper;

    public MimeTypeConfigHolder(Context context) {
        this.helper = MimeTypeConfig.load(context);
    }
}

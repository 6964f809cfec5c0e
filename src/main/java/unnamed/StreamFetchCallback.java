/*
 * Maps an Openable fetched from a stream into DisplayData. The label is used as the title, and the
 * display type comes from the constructor unchanged.
 */
package unnamed;

import android.net.Uri;

import com.google.android.apps.viewer.data.DisplayType;
import com.google.android.apps.viewer.data.Openable;

/**
 * The captured fetch number and label identify which fetch produced the Openable.
 */
final class StreamFetchCallback implements Futures.Function {
    private int fetchNumber;
    private String label;
    private Uri uri;
    private DisplayType displayType;

    StreamFetchCallback(int i, String str, Uri uri, DisplayType displayType) {
        this.fetchNumber = i;
        this.label = str;
        this.uri = uri;
        this.displayType = displayType;
    }

    @Override
    public final Object apply(Object obj) {
        Openable openable = (Openable) obj;
        String.format("Fetch #%d (%s) from Stream: %s", new Object[]{Integer.valueOf(this.fetchNumber), this.label, openable});
        return new DisplayData(this.uri, this.displayType, this.label, openable);
    }
}

package unnamed;

import android.content.Context;

public final class SourceHolder2 {
    public final MimeTypeConfig helper;

    /**
     * The config is loaded once here; the final field keeps that instance for the holder's
     * lifetime.
     */
    public SourceHolder2(Context context) {
        this.helper = MimeTypeConfig.load(context);
    }
}

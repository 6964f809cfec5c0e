/*
 * Builds DisplayData from an opened Openable using the URI, display type and title captured at
 * construction. It does not check the content type, unlike ContentTypeResolver.
 */
package unnamed;

import android.net.Uri;

import com.google.android.apps.viewer.data.DisplayType;
import com.google.android.apps.viewer.data.Openable;

final class OpenableMapper implements Futures.Function {
    private DisplayType displayType;
    private String title;
    private Uri uri;

    OpenableMapper(Uri uri, DisplayType displayType, String str) {
        this.uri = uri;
        this.displayType = displayType;
        this.title = str;
    }

    @Override
    public final Object apply(Object obj) {
        return new DisplayData(this.uri, this.displayType, this.title, (Openable) obj);
    }
}

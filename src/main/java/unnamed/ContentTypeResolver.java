/*
 * Wraps a freshly opened Openable into DisplayData, choosing the display type from the content
 * type the fetcher's mime resolver recognises. A requested display type fills in when the content
 * type is unknown. Failure is thrown only when neither source gives a type.
 */
package unnamed;

import android.net.Uri;

import com.google.android.apps.viewer.data.DisplayType;
import com.google.android.apps.viewer.data.Openable;

/**
 * Holds the fetch context captured when a fetch starts, so apply can run later, once the Openable
 * arrives.
 */
final class ContentTypeResolver implements Futures.Function {
    private DisplayType displayType;
    private FilmFetcher fetcher;
    private String title;
    private Uri uri;

    ContentTypeResolver(FilmFetcher filmFetcher, Uri uri, DisplayType displayType, String str) {
        this.fetcher = filmFetcher;
        this.uri = uri;
        this.displayType = displayType;
        this.title = str;
    }

    @Override
    public final Object apply(Object obj) {
        Openable openable = (Openable) obj;
        Uri uri = this.uri;
        FilmFetcher filmFetcher = this.fetcher;
        DisplayType displayType = this.displayType;
        // Example: a requested KIX fetch whose content maps to HTML keeps KIX, while content that
        // maps to IMAGE replaces any requested type with IMAGE.
        DisplayType lookup = filmFetcher.mimeResolver.getDisplayType(openable.getContentType());
        if (lookup == null) {
            // An unrecognised content type is tolerated only when the caller asked for a type, and
            // that requested type is kept.
            if (displayType == null) {
                throw new FilmFetcher.UnhandledFileTypeException(openable.getContentType());
            }
        } else if (lookup != DisplayType.HTML || displayType != DisplayType.KIX && displayType != DisplayType.SPREADSHEET) {
            // HTML content keeps the requested document or spreadsheet type
            displayType = lookup;
        }
        return new DisplayData(uri, displayType, this.title, openable);
    }
}

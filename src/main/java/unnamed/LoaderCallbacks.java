/*
 * Receiver for results delivered by the loader tasks. It covers document load and status, password
 * checks, page sizes, rendered bitmaps and tiles, text, links, selections, search matches, page
 * refresh and clone completion.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.android.apps.viewer.client.Dimensions;
import com.google.android.apps.viewer.pdflib.LinkRects;
import com.google.android.apps.viewer.pdflib.MatchRects;
import com.google.android.apps.viewer.pdflib.PdfStatus;
import com.google.android.apps.viewer.select.PageSelection;

import unnamed.DefaultTileSettings.MosaicTile;

/**
 * Callbacks receiving the results of the PDF loader tasks.
 */
public interface LoaderCallbacks {
    void onDocumentLoaded(int pageCount);

    void onSizeChanged(int width, int height);

    void onBitmapRendered(int page, Bitmap bitmap);

    void onPageDimensions(int page, Dimensions dimensions);

    void onLinksLoaded(int page, LinkRects links);

    void onSelectionChanged(int page, PageSelection selection);

    void onTileRendered(int page, MosaicTile mosaicTile, Bitmap bitmap);

    void onTextLoaded(int page, String str);

    void onStatusChanged(PdfStatus status);

    void onMatchesFound(String query, int page, MatchRects matches);

    /**
     * LoadDocumentTask passes true here only when a non-empty password accompanied the password
     * status.
     */
    void onPasswordChecked(boolean validated);

    void onPageRefresh(int page);

    /**
     * success carries the Boolean returned by the clone task's remote call.
     */
    void onCloneFinished(boolean success);
}

/*
 * Forwards every LoaderCallbacks event to a target held only through a weak reference, so this
 * forwarder does not keep that target reachable. Each method reads the reference once into a local
 * and logs a warning if the target has been garbage collected. Otherwise it passes the same
 * arguments through unchanged. Events that arrive after collection are dropped rather than queued.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.android.apps.viewer.client.Dimensions;
import com.google.android.apps.viewer.pdflib.LinkRects;
import com.google.android.apps.viewer.pdflib.MatchRects;
import com.google.android.apps.viewer.pdflib.PdfStatus;
import com.google.android.apps.viewer.select.PageSelection;

import java.lang.ref.WeakReference;

import unnamed.DefaultTileSettings.MosaicTile;

/**
 * Weak callbacks class.
 */
public final class WeakPdfLoaderCallbacks implements LoaderCallbacks {
    /**
     * The field is public and final, so the wrapped target cannot be swapped. Once the collector
     * clears the reference it stays null.
     */
    public final WeakReference<LoaderCallbacks> callbacks;

    /**
     * The caller must keep the passed object strongly reachable elsewhere for events to arrive. A
     * null argument gives a reference whose get always returns null.
     */
    public WeakPdfLoaderCallbacks(LoaderCallbacks callbacks) {
        this.callbacks = new WeakReference<LoaderCallbacks>(callbacks);
    }

    @Override
    public final void onDocumentLoaded(int pageCount) {
        // get is read once on purpose: a second call could return null after the first returned
        // the target. The null check and the forward both use this one local.
        LoaderCallbacks callback = this.callbacks.get();
        if (callback == null) {
            // The warning is logged on every dropped event, so a collected target produces one
            // warning per incoming callback.
            Log.w("WeakPdfLoaderCallbacks", "Callbacks have been garbage collected - nothing to do");
        }
        if (callback != null) {
            callback.onDocumentLoaded(pageCount);
        }
    }

    @Override
    public final void onSizeChanged(int pageCount, int height) {
        // Uses the same pattern as onDocumentLoaded; both int arguments are forwarded in the same
        // order without any check.
        LoaderCallbacks callback = this.callbacks.get();
        if (callback == null) {
            Log.w("WeakPdfLoaderCallbacks", "Callbacks have been garbage collected - nothing to do");
        }
        if (callback != null) {
            callback.onSizeChanged(pageCount, height);
        }
    }

    @Override
    public final void onBitmapRendered(int pageCount, Bitmap bitmap) {
        // The bitmap is passed on as is. When the target is gone, it is not recycled or otherwise
        // released here.
        LoaderCallbacks callback = this.callbacks.get();
        if (callback == null) {
            Log.w("WeakPdfLoaderCallbacks", "Callbacks have been garbage collected - nothing to do");
        }
        if (callback != null) {
            callback.onBitmapRendered(pageCount, bitmap);
        }
    }

    @Override
    public final void onPageDimensions(int pageCount, Dimensions dimensions) {
        LoaderCallbacks callback = this.callbacks.get();
        if (callback == null) {
            Log.w("WeakPdfLoaderCallbacks", "Callbacks have been garbage collected - nothing to do");
        }
        if (callback != null) {
            callback.onPageDimensions(pageCount, dimensions);
        }
    }

    @Override
    public final void onLinksLoaded(int pageCount, LinkRects linkRects) {
        LoaderCallbacks callback = this.callbacks.get();
        if (callback == null) {
            Log.w("WeakPdfLoaderCallbacks", "Callbacks have been garbage collected - nothing to do");
        }
        if (callback != null) {
            callback.onLinksLoaded(pageCount, linkRects);
        }
    }

    @Override
    public final void onSelectionChanged(int pageCount, PageSelection pageSelection) {
        LoaderCallbacks callback = this.callbacks.get();
        if (callback == null) {
            Log.w("WeakPdfLoaderCallbacks", "Callbacks have been garbage collected - nothing to do");
        }
        if (callback != null) {
            callback.onSelectionChanged(pageCount, pageSelection);
        }
    }

    @Override
    public final void onTileRendered(int pageCount, MosaicTile mosaicTile, Bitmap bitmap) {
        // The tile and bitmap go to the target together. If the target was collected, both are
        // dropped and only the warning is logged.
        LoaderCallbacks callback = this.callbacks.get();
        if (callback == null) {
            Log.w("WeakPdfLoaderCallbacks", "Callbacks have been garbage collected - nothing to do");
        }
        if (callback != null) {
            callback.onTileRendered(pageCount, mosaicTile, bitmap);
        }
    }

    @Override
    public final void onTextLoaded(int pageCount, String str) {
        LoaderCallbacks callback = this.callbacks.get();
        if (callback == null) {
            Log.w("WeakPdfLoaderCallbacks", "Callbacks have been garbage collected - nothing to do");
        }
        if (callback != null) {
            callback.onTextLoaded(pageCount, str);
        }
    }

    @Override
    public final void onStatusChanged(PdfStatus pdfStatus) {
        // Status changes carry no page value and are forwarded the same way, so a collected target
        // means the new status is lost.
        LoaderCallbacks callback = this.callbacks.get();
        if (callback == null) {
            Log.w("WeakPdfLoaderCallbacks", "Callbacks have been garbage collected - nothing to do");
        }
        if (callback != null) {
            callback.onStatusChanged(pdfStatus);
        }
    }

    @Override
    public final void onMatchesFound(String str, int pageCount, MatchRects matchRects) {
        // Argument order is kept: the string first, then the page value, then the match
        // rectangles.
        LoaderCallbacks callback = this.callbacks.get();
        if (callback == null) {
            Log.w("WeakPdfLoaderCallbacks", "Callbacks have been garbage collected - nothing to do");
        }
        if (callback != null) {
            callback.onMatchesFound(str, pageCount, matchRects);
        }
    }

    @Override
    public final void onPasswordChecked(boolean passwordCheck) {
        // The password check result is dropped, not retried, when the target is gone.
        LoaderCallbacks callback = this.callbacks.get();
        if (callback == null) {
            Log.w("WeakPdfLoaderCallbacks", "Callbacks have been garbage collected - nothing to do");
        }
        if (callback != null) {
            callback.onPasswordChecked(passwordCheck);
        }
    }

    @Override
    public final void onPageRefresh(int pageNum) {
        LoaderCallbacks callback = this.callbacks.get();
        if (callback == null) {
            Log.w("WeakPdfLoaderCallbacks", "Callbacks have been garbage collected - nothing to do");
        }
        if (callback != null) {
            callback.onPageRefresh(pageNum);
        }
    }

    @Override
    public final void onCloneFinished(boolean passwordCheck) {
        // Like the other forwarders it returns nothing, so callers cannot tell whether the event
        // reached a target.
        LoaderCallbacks callback = this.callbacks.get();
        if (callback == null) {
            Log.w("WeakPdfLoaderCallbacks", "Callbacks have been garbage collected - nothing to do");
        }
        if (callback != null) {
            callback.onCloneFinished(passwordCheck);
        }
    }
}

/*
 * A Supplier that rebuilds the base entry cursor for a query on demand. It calls
 * CursorsContainerLoader.createCursors and takes the cursor stored under CursorKeys.ACCESSOR_KEY.
 * It holds the loader and the previous spec only through weak references, so it does not keep them
 * alive.
 */
package unnamed;

import unnamed.CompositeListener.ListenerKey;
import android.util.Log;

import com.google.android.apps.docs.doclist.cursor.DocListQuery;

import java.lang.ref.WeakReference;

final class CursorLoadCallable implements Supplier {
  private DocListQuery query;
  private WeakReference cursorsRef;
  private WeakReference viewerRef;

  CursorLoadCallable(WeakReference cursorsRef, DocListQuery query, WeakReference viewerRef) {
    this.cursorsRef = cursorsRef;
    this.query = query;
    this.viewerRef = viewerRef;
  }

  private final FullEntryCursor loadCursor() {
    try {
      // never taken; lets the checked exception be caught below
      if (false) {
        throw (EntryFetchException) null;
      }
      CursorsContainerLoader loader = (CursorsContainerLoader) this.cursorsRef.get();
      // The loader has been garbage-collected; returning an empty cursor keeps callers working.
      if (loader == null) {
        return new EmptyEntryCursor();
      }
      // viewerRef may also have been cleared, and a null spec makes createCursors run a fresh
      // query instead of a requery.
      CompositeListener listener = loader.createCursors(this.query, (DocListCursorSpec) this.viewerRef.get());
      ListenerKey key = CursorKeys.ACCESSOR_KEY;
      Object cursor = listener.listeners.get(key);
      Class type = key.type;
      ListenableEntryCursor entry = (ListenableEntryCursor) type.cast(cursor);
      return (FullEntryCursor) entry;
    } catch (EntryFetchException e) {
      // The failure is logged only when LogConfig.level is 6 or lower. Either way it ends in an
      // empty cursor rather than an exception.
      if (6 >= LogConfig.level) {
        Log.e("CursorsContainerLoader", "Failed to load the EntryImpressionsCursor.", e);
      }
      return new EmptyEntryCursor();
    }
  }

  @Override
  public final Object get() {
    return loadCursor();
  }
}

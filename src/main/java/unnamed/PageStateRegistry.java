/*
 * Keeps one PageState per Uri in a static map and tracks the selected one in current. select must
 * run before currentPageInfo can return anything. With no current state or no pageIndex,
 * currentPageInfo returns null.
 */
package unnamed;

import android.net.Uri;

import java.util.HashMap;

/** The component that contains page states by {@link Uri}. */
public final class PageStateRegistry {
  private static HashMap<Uri, PageState> states = new HashMap();
  
  public static FileInfo.PageMetricsBuilder currentPageInfo() {
    PageState state = current;
    FileInfo.PageMetricsBuilder pageInfo = null;
    if (state != null && state.pageIndex != null) {
      pageInfo = state.pageInfos.get(state.pageIndex);

      // The metrics builder is created the first time a page is requested and stored, so later
      // calls for that page return the same instance.
      if (pageInfo == null) {
        pageInfo = new FileInfo.PageMetricsBuilder((byte) 0);
        state.pageInfos.put(state.pageIndex, pageInfo);
      }
    }

    return pageInfo;
  }

  public static void select(Uri uri) {
    PageState state = states.get(uri);
    // A Uri seen for the first time gets a fresh empty state, which stays in the map for later
    // selections.
    if (state == null) {
      state = new PageState();
      states.put(uri, state);
    }
    
    current = state;
  }

  public static PageState current;
}

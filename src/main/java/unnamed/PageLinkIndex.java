package unnamed;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.apps.viewer.client.Dimensions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.LinkTargetMessages.Batch;
import unnamed.LinkTargetMessages.BatchList;
import unnamed.LinkTargetMessages.Record;
import unnamed.LinkTargetMessages.Wrapper;

/**
 * Indexes link records by page and tracks which loaded pages carry a selection that must be
 * cleared.
 */
public final class PageLinkIndex {
  private int rotation;

  /**
   * Map from page indices to lists of links (represented as LinkTargetMessages.Record).
   */
  private Map<Integer, List<Record>> linksByPage = new HashMap<>();

  public final Map<Integer, TileSelectionMap> pagesByIndex = new HashMap<>();
  /**
   * Pages whose selection was set, cleared at the start of the next lookup or hit test.
   */
  private Set<Integer> dirtyPages = new HashSet<>();

  public PageLinkIndex(List<String> messages) {
    this(messages, 1);
  }

  /**
   * Index the link-related servermessages to allow lookups of linked and
   * linking regions when a link is selected. Stores message contents in
   * {@code this.linksByPage}.
   */
  public PageLinkIndex(List<String> messages, int rotation) {
    for (String message : messages) {
      Record decoded = MessageDecoder.decodeMessage(message);
      if (decoded == null) {
        continue;
      }

      // Range records are checked first; a record with both flags 4 and 2 is indexed only by its
      // range.
      if ((decoded.bitField0 & 4) == 4) {
        indexLink(decoded);
      } else if ((decoded.bitField0 & 2) == 2) {
        if ((decoded.bitField0 & 2) == 2) {
          // A missing detail falls back to the default Wrapper, so the link is filed under that
          // wrapper's code.
          addLinkToPage(decoded, (decoded.detail == null ? Wrapper.DEFAULT_INSTANCE : decoded.detail).code);
        }
      }
    }
    // Rotation is stored after indexing and only used when pages are built in updatePage.
    this.rotation = rotation;
  }

  /**
   * Extract a page range from a BatchList - all pages from the lowest to the
   * highest listed page.
   * @param range The BatchList containing a range of pages.
   */
  private static List<Integer> expandPageRange(BatchList range) {
    // Duplicate page numbers collapse here, so each page in the range appears once.
    Set<Integer> pageset = new HashSet();
    for (Batch b : range.batches_)
      pageset.add(b.version);
    List<Integer> pagelist = new ArrayList<Integer>(pageset);
    Collections.sort(pagelist);
    // An empty batch list makes get(0) throw IndexOutOfBoundsException.
    int firstPage = pagelist.get(0);
    int lastPage = pagelist.get(pagelist.size()-1);
    List<Integer> result = new ArrayList<Integer>();
    // The span is filled in, so pages with no batch of their own are included, e.g. batches on 2
    // and 5 give 2, 3, 4, 5.
    for (int i = firstPage; i<=lastPage; i++) {
      result.add(i);
    }
    return result;
  }

  /**
   * Pages no longer loaded are skipped but still dropped from the dirty set.
   */
  private final void flushDirtyPages() {
    Iterator<Integer> iter = dirtyPages.iterator();
    while (iter.hasNext()) {
    	TileSelectionMap page = pagesByIndex.get(iter.next());
    	if (page != null)
    		page.setSelected(null);
    }
    dirtyPages.clear();
  }

  /**
   * Add the decoded message to the index map, keyed according to what page it
   * refers to.
   * @param decoded The unwrapped message containing the record.
   */
  private final void indexLink(Record decoded) {
    boolean isRange = ((4 & decoded.bitField0) == 4);
    if (isRange) {
      for (int page : expandPageRange(decoded.summary == null ? BatchList.DEFAULT_INSTANCE : decoded.summary)) {
      	addLinkToPage(decoded, page);
      }
    }
  }

  private final void addLinkToPage(Record decoded, int pageIndex) {
    // The first link on a page creates a SeededLinkList already holding it; later links are
    // appended.
    if (linksByPage.containsKey(pageIndex))
      linksByPage.get(pageIndex).add(decoded);
    else
      linksByPage.put(pageIndex, new SeededLinkList(decoded));
  }

  /**
   * Selects the link encoded in the given string on every loaded page it
   * covers, after clearing the previous selection.
   * @param url encoded link to select
   * @return A TileInfo for the lowest loaded page of the link, or for its
   *     first page when none is loaded; null for a null string.
   */
  public final TileInfo resolveLink(final String url) {
  	// The previous selection is cleared before the null check, so even a null url deselects.
  	flushDirtyPages();
    TileInfo tile = null;

    if (url == null) {
      return null;
    }
    Record r = MessageDecoder.decodeMessage(url);

    List<Integer> pages = ((r.bitField0 & 4) == 4) ? expandPageRange(r.summary == null ? BatchList.DEFAULT_INSTANCE : r.summary)
                : new ArrayList<Integer>(LinkTargetRects.pagesOf(r));

    // With no page known, use the default page (0).
    if (pages.isEmpty())
      pages.add(0);

    // This fallback holds only until a loaded page is found; from then on the tile is null unless
    // that page has selected rects.
    tile = new TileInfo(pages.iterator().next(), null, url); // Should at least default to page 0
    Integer selectedPage = null;
    for (int pageIndex : pages) {
      TileSelectionMap tilePage = pagesByIndex.get(pageIndex);
      if (tilePage != null) {
      	tilePage.setSelected(r);
      	dirtyPages.add(pageIndex);
        // Keeps the lowest loaded page; HashSet iteration order is not sorted.
        if ((selectedPage == null) || (pageIndex < selectedPage)) {
          selectedPage = pageIndex;
          tile = null;

          // Craft a pseudo-tile with at least FIRST region located.
          List<Rect> rects = tilePage.selectedRects;
          if (rects != null && !rects.isEmpty()) {
            Rect r0 = rects.get(0);
            tile = new TileInfo(pageIndex, new Point(r0.centerX(), r0.centerY()), url);
          }
        }
      }
    }
    return tile;
  }

  public final String hitTestLink(int x, int y, int pageIndex) {
  	flushDirtyPages();
    String result = null;
    TileSelectionMap tilePage = pagesByIndex.get(Integer.valueOf(pageIndex));
    Record selected = null;
    if (tilePage != null) {
      Iterator<Map.Entry<Record, List<Rect>>> iter = tilePage.tileRects.entrySet().iterator();
      // No outer break: when several links contain the point, the last one iterated wins.
      while (iter.hasNext()) {
        Map.Entry<Record, List<Rect>> entry = iter.next();
        Iterator<Rect> inner = entry.getValue().iterator();
        while (inner.hasNext()) {
          Rect rect = inner.next();
          if (rect.contains(x, y)) {
            selected = entry.getKey();
            break;
          }
        }
      }

      // Called even when nothing was hit, which clears this page's selection.
      tilePage.setSelected(selected);
      if (selected != null) {
      	dirtyPages.add(pageIndex);
      	
        // Also select the link on the other pages of its range.
        if ((4 & selected.bitField0) == 4) {
          for (int link : expandPageRange(selected.summary == null ? BatchList.DEFAULT_INSTANCE : selected.summary)) {
            // The hit page is already selected; other pages in the range are marked dirty even
            // when not loaded.
            if (link != pageIndex){
            	dirtyPages.add(link);
            	TileSelectionMap otherTile = pagesByIndex.get(link);
            	if (otherTile !=null)
            		otherTile.setSelected(selected);
            }
          }
        }
        result = RequestEncoder.encode(selected);
      }
    }
    return result;
  }

  /** 
   * Sets the drawable callback of the specified page of the index.
   * 
   *  If the page is not present in the index, a new page is created with the received dimension.
   *  Otherwise, the existing page is reused.
   * 
   * <p>This method also recomputes the Drawable for the page and returns it 
   *  using ac.onDrawable().
   */
  public final void updatePage(int page, Dimensions dim, DrawableCallback ac,
      ViewerComponents components) {
    // Ensures the page has a link list so the new TileSelectionMap gets a non-null list.
    if (!linksByPage.containsKey(page))
      linksByPage.put(page, new ArrayList<Record>());

    TileSelectionMap tilePage = pagesByIndex.get(page);
    if (tilePage == null) {
      tilePage = new TileSelectionMap(page, dim, linksByPage.get(page), rotation, components);
    }

    // The visible drawables of this tilePage must be recalculated
    tilePage.listener = ac;
    HighlightDrawable drawable = null;

    // Without a listener no drawable is built, but the page is still stored.
    if (tilePage.listener != null) {
      List<Rect> interior = tilePage.getInteriorRects();

      // Modes other than 1 and 2 leave the drawable null, and null is passed to the listener.
      switch (tilePage.mode) {
        case 1:
          List<Rect> rects = tilePage.selectedRects;
          drawable = new HighlightDrawable(interior, rects,
                  (tilePage.mode == 2) ? HighlightPaints.getGrayPaint() : HighlightPaints.lightFill,
                  (tilePage.mode == 2) ? HighlightPaints.getOrangePaint() : HighlightPaints.mediumFill);
          break;
        case 2:
          drawable = new CutoutShadowDrawable(interior, tilePage.selectedRects, 
                  (tilePage.mode == 2) ? HighlightPaints.getGrayPaint() : HighlightPaints.lightFill,
                  (tilePage.mode == 2) ? HighlightPaints.getOrangePaint() : HighlightPaints.mediumFill,
                  HighlightPaints.getWhitePaint());
          break;
      }

      tilePage.listener.onDrawable(drawable);
    }

    // Stored last, so a new page is added to the index only after its drawable was sent.
    pagesByIndex.put(page, tilePage); 
  }
}

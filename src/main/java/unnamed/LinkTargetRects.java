package unnamed;

import android.graphics.Rect;

import com.google.android.apps.viewer.client.Dimensions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.LinkTargetMessages.Batch;
import unnamed.LinkTargetMessages.BatchList;
import unnamed.LinkTargetMessages.Item;
import unnamed.LinkTargetMessages.Point2;
import unnamed.LinkTargetMessages.Record;
import unnamed.LinkTargetMessages.Wrapper;

public final class LinkTargetRects {
  public static final Rect EMPTY_RECT = new Rect(0, 0, 0, 0);
  public static final Rect INVALID_RECT = new Rect(-1, -1, -1, -1);

  /**
   * Point2 holds fractions of the page; e.g. x 0.25 on a width of 800 gives left 200.
   */
  private static Rect toPixelRect(Point2 pt, Dimensions dims) {
    return new Rect(
            (int) Math.round(pt.x * dims.width),
            (int) Math.round(pt.y * dims.height),
            (int) Math.round(pt.z * dims.width),
            (int) Math.round(pt.w * dims.height));
  }

  public static IntPair parseCellRef(Record r, int pageIndex) {
    // Only item records whose count matches the page are parsed; everything else gives null.
    if ((r == null) || (((r.bitField0 & 0x10) != 16) || (r.item == null ? Item.DEFAULT_INSTANCE : r.item).count != pageIndex)) {
      return null;
    }
    
    // Parse an A1-style cell reference:
    String name = (r.item == null ? Item.DEFAULT_INSTANCE : r.item).name;
    int digitstart;
    // Leading letters are the column and the rest the row, e.g. "AB12" is split into "AB" and
    // "12".
    for (digitstart = 0; (digitstart < name.length()) && Character.isLetter(name.charAt(digitstart)); ++digitstart);
    String letters = name.substring(0, digitstart);
    // A name with no digits makes parseInt throw NumberFormatException.
    final int row = Integer.parseInt(name.substring(digitstart, name.length())) - 1;
    letters = letters.toUpperCase();
    int column = 0;
    for (int i = letters.length()-1; i>=0; --i) {
      // Base-26 with A as 1; "AB" is 1*26 + 2 = 28, and column-- makes it zero-based 27.
      column += (letters.charAt(i) - 64) * (int) Math.pow(26, letters.length()-1-i);
    }
    column--;
    
    return new IntPair(row, column);
  }

  public static List<Rect> rectsForPage(Record r, Dimensions dims, int pageIndex) {
    List<Rect> rects = new ArrayList<Rect>();
    if (r == null) {
      return rects;
    }
    if ((r.bitField0 & 4) == 4) {
      rects.addAll(rectsForRange(r.summary == null ? BatchList.DEFAULT_INSTANCE : r.summary, dims, pageIndex));
    } else if ((r.bitField0 & 2) == 2) {
      Wrapper w = r.detail == null ? Wrapper.DEFAULT_INSTANCE : r.detail;
      List<Rect> rects2 = new ArrayList<Rect>();

      // A single-rect link yields a rect only on its own page.
      if (w.code == pageIndex) {
        rects2.add(toPixelRect(w.origin == null ? Point2.DEFAULT_INSTANCE : w.origin, dims));
      }
      rects.addAll(rects2);
    }

    return rects;
  }

  /**
   * Returns a list of rect coordinates based on the given BatchList. The
   * rects are scaled according to the provided dimensions.
   * @param batchList list of batches to process
   * @param dims dimensions used to scale the rects.
   * @param pageIndex the index of the page that these dimensions pertain to.
   */
  private static List<Rect> rectsForRange(BatchList batchList, Dimensions dims, int pageIndex) {
    List<Rect> result = new ArrayList<>(); 
    
    int firstBatch = Integer.MAX_VALUE;
    int lastBatch = Integer.MIN_VALUE;
    for (Batch batch : batchList.batches_) {
      int version = batch.version;
      // Collects rects for this page while also tracking the lowest and highest page in the range.
      if(version == pageIndex) {
        List<Point2> points = batch.points_;
        for (Point2 p : points) {
          result.add(toPixelRect(p, dims));
        }
      }
      
      if(version < firstBatch) {
        firstBatch = version;         
      }
      if(version > lastBatch) {
        lastBatch = version;        
      }
    }
    
    if(result.isEmpty()) {
      // EMPTY_RECT then INVALID_RECT marks a middle page with no rects; first and last pages get
      // nothing.
      if(pageIndex > firstBatch && pageIndex < lastBatch) {
        // A page strictly inside the range with no rects of its own:
        // add both marker rectangles.
        result.add(EMPTY_RECT);
        result.add(INVALID_RECT);
      }
    } else if (result.size() == 1) {
      // A single rect on this page: mark whether the range starts or ends here.
      Batch batch = batchList.batches_.get(0);
      if(batch != null) {
        if(batch.version == pageIndex) {
          // The first batch is on this page, so add a marker at the end
          result.add(INVALID_RECT);
        } else {
          // Otherwise add a marker at the beginning
          result.add(0, EMPTY_RECT);    
        }        
      }      
    }
    
    return result;
  }

  /**
   * Determine a set of pages implicated by a linked or linkable {@link Record}.
   * @param r the message record
   * @return a collection of page indexes
   */
  public static Set<Integer> pagesOf(Record r) {
    Set<Integer> result = new HashSet<Integer>();
    if (r == null)
      return result;
    if ((r.bitField0 & 4) == 4) {
      for (Batch b : (r.summary == null ? BatchList.DEFAULT_INSTANCE : r.summary).batches_) {
      	// Only batches with bit 1 set count; that differs from expandPageRange, which uses every
      	// batch.
      	if ((b.bitField0 & 0x1) == 0x1)
          result.add(b.version);
      }
    } else if ((r.bitField0 & 2) == 2) {
      Wrapper w = (r.detail == null ? Wrapper.DEFAULT_INSTANCE : r.detail);
      if ((w.bitField0 & 0x1) == 0x1)
      	result.add(w.code);
    } else if ((r.bitField0 & 0x10) == 0x10) {
    	Item i = (r.item == null ? Item.DEFAULT_INSTANCE : r.item);
    	if ((i.bitField0 & 0x1) == 0x1)
    		result.add(i.count);
    }
    return result;
  }
}

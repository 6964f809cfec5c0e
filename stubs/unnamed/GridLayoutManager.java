// Stand-in for the support library's GridLayoutManager (renamed into unnamed): rows of spans, sized by a span lookup.
package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class GridLayoutManager extends LinearLayoutManager {
  /** How many spans each item takes. */
  public abstract static class SpanSizeLookup {
    public abstract int getSpanSize(int position);

    /** Whether span indices may be cached between layouts. */
    public boolean spanIndexCacheEnabled;

    public void setSpanIndexCacheEnabled(boolean enabled) {
      spanIndexCacheEnabled = enabled;
    }

    /** Forgets cached span indices; this layout keeps none, it asks getSpanSize on each layout. */
    public void invalidateSpanIndexCache() {
    }
  }

  /** Every item takes one span. */
  public static final class DefaultSpanSizeLookup extends SpanSizeLookup {
    @Override
    public int getSpanSize(int position) {
      return 1;
    }
  }

  private int mSpanCount;
  private SpanSizeLookup mSpanSizeLookup = new DefaultSpanSizeLookup();

  public GridLayoutManager(int spanCount) {
    super();
    setSpanCount(spanCount);
  }

  public GridLayoutManager(Context context, int spanCount) {
    super(context);
    setSpanCount(spanCount);
  }

  public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
    setSpanCount(spanCount);
  }

  public void setSpanCount(int spanCount) {
    if (spanCount < 1) {
      throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
    }
    mSpanCount = spanCount;
    requestLayout();
  }

  public int getSpanCount() {
    return mSpanCount;
  }

  public void setSpanSizeLookup(SpanSizeLookup lookup) {
    mSpanSizeLookup = lookup;
    requestLayout();
  }

  public SpanSizeLookup getSpanSizeLookup() {
    return mSpanSizeLookup;
  }

  @Override
  protected int spanCount() {
    return mSpanCount;
  }

  @Override
  protected int spanSize(int position) {
    return mSpanSizeLookup.getSpanSize(position);
  }
}

package com.google.android.apps.docs.driveintelligence.quickaccess.carousel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The quick-access carousel: a snapping list whose adapter, when it is a {@link PaddingProvider},
 * gives the padding at both ends, which is also where items snap to.
 */
public class CarouselRecyclerView extends LeadingEdgeSnapRecyclerView {

  /** Gives the carousel's end padding for its current size and items. */
  public interface PaddingProvider {
    int getEdgePadding(LeadingEdgeSnapRecyclerView recyclerView);

    /** Whether the carousel is shown under a section header. */
    boolean showsHeader();
  }

  public CarouselRecyclerView(Context context) {
    this(context, null);
  }

  public CarouselRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setClipToPadding(false);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (getAdapter() instanceof PaddingProvider) {
      int padding = ((PaddingProvider) getAdapter()).getEdgePadding(this);
      leadingEdgeOffset = padding;
      if (padding != getPaddingLeft() || padding != getPaddingRight()) {
        setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
      }
    }
  }
}

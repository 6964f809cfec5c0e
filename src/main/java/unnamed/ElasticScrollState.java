package unnamed;

import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import com.google.android.apps.viewer.film.ElasticScrollView;

public final class ElasticScrollState {
    public final float minScale;
    public float scale;
    public int overscrollEdge;
    public final ElasticScrollView scrollView;
    public final OverScroller scroller;
    public float scrollFraction;
    public final float baseScale;
    public boolean animating;
    public boolean dragging;
    /** Whether a fling also zooms: out while it runs fast, back in as it settles. */
    public boolean zoomOnFling;
    /** The scroll position that a stopped fling leaves, in pixels of the scaled content. */
    public int scrollX;

    /**
     * Scale starts at 0 and the base scale is fixed at 1. The minimum scale comes from the caller.
     */
    public ElasticScrollState(ElasticScrollView elasticScrollView, float f) {
        this.scrollView = elasticScrollView;
        this.scale = 0.0f;
        // The support library's linear-out-slow-in curve: the fling starts at full speed and eases out.
        this.scroller = new OverScroller(((FrameLayout) this.scrollView).getContext(), new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f));
        this.minScale = f;
        this.baseScale = 1.0f;
    }

    public final void setScale(float f) {
        this.scale = f;
        int width = (int) this.scrollView.contentBounds.width();
        // Scroll fraction is the extra scaled width divided by the maximum extra width. For
        // example, content 1000 wide at scale 1.2 in a 800-wide view gives (1200-800)/(1000-800) =
        // 2. When the content width equals the view width, there is no extra width to divide by;
        // the fraction is then 1, so scroller units and pixels are the same.
        if (width != this.scrollView.getWidth()) {
            this.scrollFraction = ((width * this.scale) - this.scrollView.getWidth()) / (width - this.scrollView.getWidth());
        } else {
            this.scrollFraction = 1.0f;
        }
    }
}

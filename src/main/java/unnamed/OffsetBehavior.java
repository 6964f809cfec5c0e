/*
 * CoordinatorLayout behavior that lays out its child normally and then shifts it vertically by a
 * target offset through a ViewOffsetHelper. The helper is created on the first layout; an offset
 * requested before then is kept as pendingOffset and applied once that first layout has recorded
 * the child's position. Subclasses may override layoutChild to change the base layout.
 */
package unnamed;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class OffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    private ViewOffsetHelper offsetHelper;
    /**
     * Zero also means nothing is pending, so onLayoutChild skips the apply step for it.
     */
    private int pendingOffset;

    public OffsetBehavior() {
        this.pendingOffset = 0;
    }

    public OffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pendingOffset = 0;
    }

    /**
     * Returns true only when a helper exists and the offset actually changed; a value stored as
     * pending returns false, for example 30 requested before layout returns false and is applied
     * at the next layout.
     */
    public boolean setVerticalOffset(int offset) {
        if (this.offsetHelper != null) {
            ViewOffsetHelper viewOffsetHelper = this.offsetHelper;
            if (viewOffsetHelper.targetOffset != offset) {
                viewOffsetHelper.targetOffset = offset;
                viewOffsetHelper.applyOffsets();
                return true;
            }
        } else {
            this.pendingOffset = offset;
        }
        return false;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        if (this.offsetHelper == null) {
            this.offsetHelper = new ViewOffsetHelper(child);
        }
        ViewOffsetHelper viewOffsetHelper = this.offsetHelper;
        // The child's top and left are recorded again after every layout, so the offset is
        // reapplied relative to the new position.
        viewOffsetHelper.initialTop = viewOffsetHelper.view.getTop();
        viewOffsetHelper.initialLeft = viewOffsetHelper.view.getLeft();
        viewOffsetHelper.applyOffsets();
        if (this.pendingOffset != 0) {
            ViewOffsetHelper viewOffsetHelper2 = this.offsetHelper;
            int i = this.pendingOffset;
            if (viewOffsetHelper2.targetOffset != i) {
                viewOffsetHelper2.targetOffset = i;
                viewOffsetHelper2.applyOffsets();
            }
            this.pendingOffset = 0;
        }
        // Returning true tells CoordinatorLayout that the behavior has laid out the child itself.
        return true;
    }

    protected void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    public int getVerticalOffset() {
        // Before the first layout this returns 0, even if an offset is pending.
        return this.offsetHelper != null ? this.offsetHelper.targetOffset : 0;
    }
}

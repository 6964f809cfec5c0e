/*
 * Row layout for a document list entry that limits what accessibility services announce to a fixed
 * set of visible text children, and builds context-menu info from the entry spec of the view
 * holder kept in its tag.
 */
package com.google.android.apps.docs.doclist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.RelativeLayout;

import com.google.bionics.scanner.docscanner.R;

import unnamed.DocListEntryViewHolder;
import unnamed.EntrySpecContextMenuInfo;

public class DocEntryRowRelativeLayout extends RelativeLayout {
    public DocEntryRowRelativeLayout(Context context) {
        super(context);
    }

    public DocEntryRowRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DocEntryRowRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        // The order here sets the order in which the children's text is added to the event;
        // children that are missing or not visible are skipped.
        int accessibleViews[] = {R.id.title, R.id.edited_by, R.id.last_opened_or_created};
        for (int childId : accessibleViews) {
            View childView = findViewById(childId);
            if ((childView != null)
                    && (childView.getVisibility() == View.VISIBLE)) {
                childView.dispatchPopulateAccessibilityEvent(accessibilityEvent);
            }
        }
        // Returning true reports that population is finished, so no other children add their text.
        return true;
    }

    @Override
    protected ContextMenuInfo getContextMenuInfo() {
        // The tag must be set to a DocListEntryViewHolder before a context menu is shown on this
        // row.
        DocListEntryViewHolder holder = (DocListEntryViewHolder) getTag();
        return new EntrySpecContextMenuInfo(holder.getEntrySpec());
    }
}

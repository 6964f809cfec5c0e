/*
 * Grid cell layout that, when a context menu opens on it, builds the menu info from the entry spec
 * held by the view holder stored in its tag.
 */
package com.google.android.apps.docs.doclist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu.ContextMenuInfo;
import android.widget.FrameLayout;

import unnamed.DocViewHolder;
import unnamed.DocThumbnailViewHolder;
import unnamed.EntrySpecContextMenuInfo;

public class DocGridEntryFrameLayout extends FrameLayout {
    public DocGridEntryFrameLayout(Context context) {
        super(context);
    }

    public DocGridEntryFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DocGridEntryFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected ContextMenuInfo getContextMenuInfo() {
        // The tag must be a DocThumbnailViewHolder: a non-null tag of another type fails this cast
        // with a ClassCastException, while a missing tag leads to the IllegalStateException below.
        DocViewHolder holder = (DocThumbnailViewHolder) getTag();
        if (holder == null) {
            throw new IllegalStateException();
        }
        return new EntrySpecContextMenuInfo(holder.entrySpec);
    }
}

package com.google.android.apps.docs.doclist.fastscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ListView;

/**
 * The list of the legacy document list. It runs a callback once, after its first draw, and lets
 * a delegate give accessibility services the number of entries, leaving out header and footer
 * rows.
 */
public class CustomListView extends ListView {

    /**
     * Describes the list's content to accessibility services for the view that holds the list.
     */
    public static class AccessibilityContentDelegate {
        public final View host;

        public AccessibilityContentDelegate(View host) {
            this.host = host;
        }

        /**
         * Entry rows only: the list's rows less its header and footer rows.
         */
        public int getItemCount(ListView listView) {
            return Math.max(0, listView.getCount() - listView.getHeaderViewsCount() - listView.getFooterViewsCount());
        }
    }

    private Runnable onFirstDrawCallback;
    private AccessibilityContentDelegate accessibilityContentDelegate;

    public CustomListView(Context context) {
        super(context);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnFirstDrawCallback(Runnable callback) {
        this.onFirstDrawCallback = callback;
    }

    public void setAccessibilityContentDelegate(AccessibilityContentDelegate delegate) {
        this.accessibilityContentDelegate = delegate;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Runnable callback = onFirstDrawCallback;
        if (callback != null) {
            onFirstDrawCallback = null;
            callback.run();
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        if (accessibilityContentDelegate != null) {
            event.setItemCount(accessibilityContentDelegate.getItemCount(this));
        }
    }
}

/*
 * Lets callers read the document list's current view mode (default, selection or file picker) and
 * its EntrySpec, and receive mode changes through ViewModeListener.
 */
package com.google.android.apps.docs.doclist.selection;

import com.google.android.apps.docs.entry.EntrySpec;

public interface DocListViewModeQuerier
{
    ViewMode getViewMode();

    EntrySpec getEntrySpec();

    public interface ViewModeListener
    {
        void onViewModeChanged(final ViewMode p0);
    }

    public enum ViewMode
    {
        DEFAULT, 
        SELECTION, 
        FILE_PICKER;
    }
}

package com.google.android.apps.docs.doclist.empty;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.docs.R;

import com.google.android.apps.docs.doclist.entryfilters.EntriesFilterCategory;
import com.google.android.apps.docs.doclist.teamdrive.emptyview.EmptyViewKind;

import unnamed.Optional;
import unnamed.TeamDriveEmptyViewFactory;

/**
 * The views a doc list shows when it has no entries: an empty folder or filter, a search without
 * results, entries still loading, or entries waiting for the first sync.
 */
public enum EmptyDoclistLayout {
    EMPTY(R.string.empty_doclist),
    SEARCH(R.string.empty_doclist_search),
    LOADING(R.string.empty_doclist_loading),
    PENDING(R.string.empty_doclist_pending);

    private final int messageRes;

    EmptyDoclistLayout(int messageRes) {
        this.messageRes = messageRes;
    }

    /** Inflates this empty view into the given parent, without attaching it. */
    public final View inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.doc_list_empty_view_provider_view_item, parent, false);
        TextView message = (TextView) view.findViewById(R.id.doc_list_empty_view_provider_2);
        message.setText(messageRes);
        return view;
    }

    /**
     * The empty view of a loaded list: the team drive list has its own (from the fallback
     * factory when one is bound); a list that is loaded, ready and without error shows it is
     * empty; one whose sync has not finished shows it is loading; otherwise it waits for entries.
     * A search query names the search that found nothing.
     */
    public static View createEmptyView(LayoutInflater inflater, ViewGroup parent,
        EntriesFilterCategory category, boolean loaded, boolean finished, String searchQuery,
        Optional<TeamDriveEmptyViewFactory> fallback) {
        if (EntriesFilterCategory.TEAM_DRIVES.equals(category) && fallback.isPresent()) {
            return fallback.get()
                .createEmptyView(parent, EmptyViewKind.TEAM_DRIVE_LIST_CANNOT_CREATE, null).view;
        }
        if (searchQuery != null) {
            View view = SEARCH.inflate(inflater, parent);
            ((TextView) view.findViewById(R.id.doc_list_empty_view_provider_2)).setText(
                inflater.getContext().getString(R.string.empty_doclist_search) + ": " + searchQuery);
            return view;
        }
        if (loaded) {
            return EMPTY.inflate(inflater, parent);
        }
        return finished ? PENDING.inflate(inflater, parent) : LOADING.inflate(inflater, parent);
    }
}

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
 * results, or entries waiting for the first sync.
 */
public enum EmptyDoclistLayout {
    EMPTY(R.string.empty_doclist),
    SEARCH(R.string.empty_doclist_search),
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
     * The empty view of a loaded list, from what the provider keeps of the list's theme: the team
     * drive list has its own, and so has a team drive's root (whether the user can add to it, and
     * the drive's name), from the team drive factory when one is bound; any other list shows it
     * is empty.
     */
    public static View createEmptyView(LayoutInflater inflater, ViewGroup parent,
        EntriesFilterCategory category, boolean teamDriveRoot, boolean canAdd, String teamDriveName,
        Optional<TeamDriveEmptyViewFactory> fallback) {
        if (EntriesFilterCategory.TEAM_DRIVES.equals(category) && fallback.isPresent()) {
            return fallback.get()
                .createEmptyView(parent, EmptyViewKind.TEAM_DRIVE_LIST_CANNOT_CREATE, null).view;
        }
        if (teamDriveRoot && fallback.isPresent()) {
            return fallback.get().createEmptyView(parent, canAdd ? EmptyViewKind.FOLDER_CONTENT_CAN_ADD
                : EmptyViewKind.FOLDER_CONTENT_CANNOT_ADD, teamDriveName).view;
        }
        return EMPTY.inflate(inflater, parent);
    }
}

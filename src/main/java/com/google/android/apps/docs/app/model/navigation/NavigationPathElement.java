package com.google.android.apps.docs.app.model.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import unnamed.NavigationPathElementCreator;

/**
 * One step of the doc list's navigation path: the criteria that select its entries and the mode
 * the list shows them in, with the list's saved view state for coming back to it.
 */
public class NavigationPathElement implements Parcelable {
    public static final Parcelable.Creator<NavigationPathElement> CREATOR = new NavigationPathElementCreator();
    public final CriterionSet criterionSet;
    public final Mode mode;
    /**
     * The list view's state when the user left this step; not part of equality.
     */
    public Parcelable savedState;

    public NavigationPathElement(CriterionSet criterionSet) {
        this(criterionSet, Mode.COLLECTION);
    }

    public NavigationPathElement(CriterionSet criterionSet, Mode mode) {
        if (criterionSet == null || mode == null) {
            throw new NullPointerException();
        }
        this.criterionSet = criterionSet;
        this.mode = mode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // NavigationPathElementCreator reads these back in this order.
        parcel.writeParcelable(criterionSet, flags);
        parcel.writeString(mode.name());
        parcel.writeParcelable(savedState, flags);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NavigationPathElement)) {
            return false;
        }
        NavigationPathElement other = (NavigationPathElement) obj;
        return criterionSet.equals(other.criterionSet) && mode == other.mode;
    }

    @Override
    public int hashCode() {
        return Objects.hash(criterionSet, mode);
    }

    @Override
    public String toString() {
        return String.format("NavigationPathElement[%s, %s]", criterionSet, mode);
    }

    /**
     * What the doc list shows for a step.
     */
    public enum Mode {
        COLLECTION,
        TOP_COLLECTIONS,
        TEAM_DRIVE_ROOTS,
        DEVICES,
        ZERO_STATE_SEARCH,
        ACTIVE_SEARCH;

        /** Whether this is one of the search modes, with or without a search typed. */
        public final boolean isSearchMode =
            "ZERO_STATE_SEARCH".equals(name()) || "ACTIVE_SEARCH".equals(name());

        /**
         * Whether the list shows the accent variant of the default theme: the team drive list and
         * the devices list do.
         */
        public final boolean themeVariant =
            "TEAM_DRIVE_ROOTS".equals(name()) || "DEVICES".equals(name());

        /** A search whose results are being shown. */
        public boolean isActiveSearch() {
            return this == ACTIVE_SEARCH;
        }

        /** The search screen before anything is searched for. */
        public boolean isZeroStateSearch() {
            return this == ZERO_STATE_SEARCH;
        }

        /**
         * Spoken announcements of the list's state (such as an empty result) are made only for an
         * active search.
         */
        public boolean suppressesAnnouncements() {
            return this != ACTIVE_SEARCH;
        }

        /**
         * New items can be made only while browsing a folder or the top of the list; searches,
         * devices and the team drive list take none.
         */
        public boolean allowsCreation() {
            return this == COLLECTION || this == TOP_COLLECTIONS;
        }

        /** The list of team drives, where the create button makes a new team drive. */
        public boolean isTeamDrives() {
            return this == TEAM_DRIVE_ROOTS;
        }

        /**
         * Whether the listing may lie inside a team drive, so that the team drive's details are
         * looked up for it: folder listings and searches; not the team drive list or devices.
         */
        public boolean allowsTeamDrives() {
            return this == COLLECTION || this == TOP_COLLECTIONS || isSearchMode;
        }
    }
}

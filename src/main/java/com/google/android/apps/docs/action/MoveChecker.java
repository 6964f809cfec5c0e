/*
 * Decides whether a set of entries may be moved into a target folder and packages the verdict as a
 * parcelable result. check looks up the target and then each source through the entry repository,
 * and returns a failure result at the first blocking condition. Otherwise it builds an OK result
 * that lists the sources that still exist and says whether any of them is shared. MoveCheckResult
 * has one constructor for failures and one for OK results. writeToParcel writes the extra fields
 * only for OK, so a reader must check the verdict first.
 */
package com.google.android.apps.docs.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.entry.EntrySpec;

import java.util.Arrays;
import java.util.Set;

import javax.inject.Inject;

import unnamed.DefaultEntryActionPolicy;
import unnamed.EntryRepository;
import unnamed.MoveCheckResultCreator;
import unnamed.TeamDriveFeatures;
import unnamed.TeamDriveSyncManager;
import unnamed.ImmutableSet;
import unnamed.Lists;
import unnamed.EmptyImmutableSet;

public final class MoveChecker {
    public final EntryRepository<EntrySpec> entryRepository;
    public final DefaultEntryActionPolicy entryActionPolicy;
    public final TeamDriveFeatures teamDriveFeatures;
    public final TeamDriveSyncManager teamDriveSyncManager;

    @Inject
    public MoveChecker(EntryRepository<EntrySpec> entryRepository, DefaultEntryActionPolicy entryActionPolicy,
            TeamDriveFeatures teamDriveFeatures, TeamDriveSyncManager teamDriveSyncManager) {
        this.entryRepository = entryRepository;
        this.entryActionPolicy = entryActionPolicy;
        this.teamDriveFeatures = teamDriveFeatures;
        this.teamDriveSyncManager = teamDriveSyncManager;
    }

    /**
     * Checks whether {@code entrySpecs} may be moved into {@code targetSpec}. The target must exist
     * and be a writable folder; every source that still exists must be writable. Reads the
     * database, so it must not run on the main thread.
     */
    public MoveCheckResult check(ImmutableSet<EntrySpec> entrySpecs, EntrySpec targetSpec) {
        // The target is checked before any source, so a missing or unwritable target takes
        // precedence over problems with the sources.
        unnamed.EntryFields target = entryRepository.getEntryNew(targetSpec);
        if (target == null) {
            return new MoveCheckResult(MoveCheckResult.Movable.TARGET_FOLDER_NOT_EXIST);
        }
        if (!target.isFolder() || target.isReadOnly()) {
            return new MoveCheckResult(MoveCheckResult.Movable.NO_PERMISSION_DEST);
        }
        // LinkedHashSet keeps the caller's iteration order and drops duplicate specs.
        java.util.Set<EntrySpec> movable = new java.util.LinkedHashSet<EntrySpec>();
        for (EntrySpec spec : entrySpecs) {
            unnamed.EntryFields entry = entryRepository.getEntryNew(spec);
            // Sources that no longer exist are skipped rather than failing the check; if all of
            // them are missing, the result is still OK with an empty set.
            if (entry == null) {
                continue;
            }
            // The first read-only source ends the check at once, even if later sources are
            // writable.
            if (entry.isReadOnly()) {
                return new MoveCheckResult(MoveCheckResult.Movable.NO_PERMISSION_SRC);
            }
            movable.add(spec);
        }
        // Moving shared entries changes who can see them, so the user confirms first.
        boolean confirmationNeeded = false;
        // Entries are looked up again here, and one that vanished since the first pass is ignored
        // by the null check. Example: sources A, B and C, with B missing and A shared, give
        // movable {A, C} and confirmationNeeded true.
        for (EntrySpec spec : movable) {
            unnamed.EntryFields entry = entryRepository.getEntryNew(spec);
            if (entry != null && entry.isShared()) {
                confirmationNeeded = true;
                break;
            }
        }
        // Owner names and source names are left empty or null, and the target is never reported as
        // a team drive; the target name comes from the target entry.
        return new MoveCheckResult(confirmationNeeded, java.util.Collections.<String>emptySet(), movable,
                null, null, targetSpec, target.getFileName(), false, "");
    }

    /**
     * The verdict of a move check. A non-OK result carries only the verdict, with empty sets, null
     * names and an empty target team drive name.
     */
    public static class MoveCheckResult implements Parcelable {
        public static final Parcelable.Creator<MoveCheckResult> CREATOR;
        public final Movable movable;
        public final boolean confirmationNeeded;
        public final ImmutableSet<String> ownerNames;
        public final ImmutableSet<EntrySpec> entrySpecs;
        public final String sourceName;
        public final String sourceTeamDriveName;
        public final EntrySpec targetEntrySpec;
        public final String targetName;
        public final boolean targetIsTeamDrive;
        public final String targetTeamDriveName;

        static {
            CREATOR = new MoveCheckResultCreator();
        }

        /** Creates a result for a move that is not allowed; {@code movable} must not be OK. */
        public MoveCheckResult(Movable movable) {
            // movable is dereferenced, so a null verdict throws NullPointerException. OK throws
            // IllegalArgumentException because an OK result needs the full set of fields.
            if (movable.equals(Movable.OK)) {
                throw new IllegalArgumentException();
            }
            this.movable = movable;
            this.confirmationNeeded = false;
            this.ownerNames = (ImmutableSet<String>) (ImmutableSet) EmptyImmutableSet.INSTANCE;
            this.entrySpecs = (ImmutableSet<EntrySpec>) (ImmutableSet) EmptyImmutableSet.INSTANCE;
            this.sourceName = null;
            this.targetEntrySpec = null;
            this.targetName = null;
            this.targetIsTeamDrive = false;
            // This is empty rather than null, which equals relies on, since it calls
            // targetTeamDriveName.equals without a null check.
            this.targetTeamDriveName = "";
            this.sourceTeamDriveName = null;
        }

        /**
         * Always records OK. targetTeamDriveName must be non-null for equals to compare results;
         * check passes an empty string.
         */
        public MoveCheckResult(boolean confirmationNeeded, Set<String> ownerNames, Set<EntrySpec> entrySpecs,
                String sourceName, String sourceTeamDriveName, EntrySpec targetEntrySpec, String targetName,
                boolean targetIsTeamDrive, String targetTeamDriveName) {
            this.movable = Movable.OK;
            this.confirmationNeeded = confirmationNeeded;
            this.ownerNames = ImmutableSet.copyOf(ownerNames);
            this.entrySpecs = ImmutableSet.copyOf(entrySpecs);
            this.sourceName = sourceName;
            this.sourceTeamDriveName = sourceTeamDriveName;
            this.targetEntrySpec = targetEntrySpec;
            this.targetName = targetName;
            this.targetIsTeamDrive = targetIsTeamDrive;
            this.targetTeamDriveName = targetTeamDriveName;
        }

        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            boolean result;
            if (o == this) {
                result = true;
            } else {
                if (!(o instanceof MoveCheckResult)) {
                    result = false;
                } else {
                    MoveCheckResult other = (MoveCheckResult) o;
                    // Enum constants are singletons, so an identity comparison is enough for the
                    // verdict.
                    if (this.movable == other.movable) {
                        // Every other reference field is compared null-safely except
                        // targetTeamDriveName, which must be non-null on this instance.
                        if ((this.confirmationNeeded == other.confirmationNeeded)
                                && ((this.ownerNames == other.ownerNames) || ((this.ownerNames != null) && (this.ownerNames.equals(other.ownerNames))))
                                && ((this.entrySpecs == other.entrySpecs) || ((this.entrySpecs != null) && (this.entrySpecs.equals(other.entrySpecs))))
                                && ((this.sourceName == other.sourceName) || ((this.sourceName != null) && (this.sourceName.equals(other.sourceName))))
                                && ((this.sourceTeamDriveName == other.sourceTeamDriveName) || ((this.sourceTeamDriveName != null) && (this.sourceTeamDriveName.equals(other.sourceTeamDriveName))))
                                && ((this.targetEntrySpec == other.targetEntrySpec) || ((this.targetEntrySpec != null) && (this.targetEntrySpec.equals(other.targetEntrySpec))))
                                && ((this.targetName == other.targetName) || ((this.targetName != null) && (this.targetName.equals(other.targetName))))
                                && (this.targetIsTeamDrive == other.targetIsTeamDrive)
                                && (this.targetTeamDriveName.equals(other.targetTeamDriveName))) {
                            result = true;
                        } else {
                            result = false;
                        }
                    } else {
                        result = false;
                    }
                }
            }
            return result;
        }

        @Override
        public int hashCode() {
            // Hashes the same ten fields that equals compares, in a fixed order.
            Object[] values = new Object[10];
            values[0] = this.movable;
            values[1] = this.confirmationNeeded;
            values[2] = this.ownerNames;
            values[3] = this.entrySpecs;
            values[4] = this.sourceName;
            values[5] = this.sourceTeamDriveName;
            values[6] = this.targetEntrySpec;
            values[7] = this.targetName;
            values[8] = this.targetIsTeamDrive;
            values[9] = this.targetTeamDriveName;
            return Arrays.hashCode(values);
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Enum constants are Serializable, so the verdict can be written this way. It always
            // goes first, so a reader learns which layout follows.
            parcel.writeSerializable(this.movable);
            // The remaining fields are only meaningful for an allowed move.
            if (this.movable.equals(Movable.OK)) {
                // The boolean is written as an int, 1 for true and 0 for false.
                int confirmationValue;
                if (this.confirmationNeeded) {
                    confirmationValue = 1;
                } else {
                    confirmationValue = 0;
                }
                parcel.writeInt(confirmationValue);
                // The order below, from owner names through targetTeamDriveName, is the layout a
                // reader must follow field by field.
                parcel.writeStringList(Lists.newArrayList(this.ownerNames));
                // Entry specs are written as a Parcelable array with no write flags.
                parcel.writeParcelableArray(this.entrySpecs.toArray(new EntrySpec[0]), 0);
                parcel.writeString(this.sourceName);
                parcel.writeString(this.sourceTeamDriveName);
                parcel.writeParcelable(this.targetEntrySpec, 0);
                parcel.writeString(this.targetName);
                int teamDriveValue;
                if (this.targetIsTeamDrive) {
                    teamDriveValue = 1;
                } else {
                    teamDriveValue = 0;
                }
                parcel.writeInt(teamDriveValue);
                parcel.writeString(this.targetTeamDriveName);
            }
        }

        /**
         * The outcomes of a move check. check itself produces only OK, TARGET_FOLDER_NOT_EXIST,
         * NO_PERMISSION_DEST and NO_PERMISSION_SRC.
         */
        public enum Movable {
            OK,
            CANNOT_MOVE_IN_FOLDERS,
            CANNOT_MOVE_IN_NOT_OWNED,
            CANNOT_MOVE_OUT_FOLDERS,
            NO_PERMISSION_DEST,
            NO_PERMISSION_SRC,
            TEAM_DRIVE_NOT_SUPPPORTED_YET,
            TARGET_FOLDER_NOT_EXIST
        }
    }
}

/*
 * Immutable value that names a sync corpus by its type and an optional id, with shared constants
 * for the subscribed and unknown corpora.
 */
package com.google.android.apps.docs.sync;

import java.util.Arrays;

public final class SyncCorpus {
    public static final SyncCorpus subscribedCorpus = new SyncCorpus(CorpusType.SUBSCRIBED, null);
    public final CorpusType type;
    public static final SyncCorpus unknownCorpus = new SyncCorpus(CorpusType.UNKNOWN, null);
    public final String corpusId;

    public SyncCorpus(CorpusType corpusType, String str) {
        // Only TEAM_DRIVE requires an id; the other types accept null.
        if (corpusType.equals(CorpusType.TEAM_DRIVE) && str == null) {
            throw new IllegalStateException(String.valueOf("TeamDrive corpus should have a non-null corpusId."));
        }
        this.type = corpusType;
        this.corpusId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncCorpus)) {
            return false;
        }
        SyncCorpus syncCorpus = (SyncCorpus) obj;
        if (this.type != syncCorpus.type) {
            return false;
        }
        // Ids match when both are null or when they are equal by equals, so two corpora of the
        // same type with null ids are equal.
        if (!(this.corpusId == syncCorpus.corpusId || (this.corpusId != null && this.corpusId.equals(syncCorpus.corpusId)))) {
            z = false;
        }
        if (z) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, which keeps the two consistent.
        return Arrays.hashCode(new Object[]{this.type, this.corpusId});
    }

    public enum CorpusType {
        UNKNOWN,
        SUBSCRIBED,
        TEAM_DRIVE
    }
}

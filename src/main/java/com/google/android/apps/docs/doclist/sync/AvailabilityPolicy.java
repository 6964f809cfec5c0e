package com.google.android.apps.docs.doclist.sync;

import unnamed.EntryAttributes;

/**
 * Which rows of the document list count as usable now: all of them while online, only those with
 * content on the device while offline. Unavailable rows are drawn faded.
 */
public enum AvailabilityPolicy {
    ALL_AVAILABLE {
        @Override
        public boolean isAvailable(EntryAttributes entry, DocListEntrySyncState.PinState pinState) {
            return true;
        }
    },
    OFFLINE_CONTENT_AVAILABLE {
        /**
         * Folders stay usable so the user can browse into them; a file needs pinned content on
         * the device, up to date or not.
         */
        @Override
        public boolean isAvailable(EntryAttributes entry, DocListEntrySyncState.PinState pinState) {
            if (entry != null && entry.isFolder()) {
                return true;
            }
            return DocListEntrySyncState.PinState.UP_TO_DATE.equals(pinState)
                    || DocListEntrySyncState.PinState.OUT_OF_DATE.equals(pinState);
        }
    };

    public abstract boolean isAvailable(EntryAttributes entry, DocListEntrySyncState.PinState pinState);
}

/*
 * Immutable set of eight boolean action flags for one entry, computed by fromDocument from an
 * action policy, the entry's MIME type, a MimeTypeTransform and the current network state.
 * fromDocument sets the public fields of a mutable DocumentActionFlagsBuilder one by one, and
 * build() copies them into a new DocumentActionFlags. Folders and non-folders take separate
 * branches, so isPinned is set only for folders, while isFolderOpenable, isCached and connected
 * are set only for non-folders. Fields a branch does not set keep their default false.
 */
package unnamed;

import android.net.NetworkInfo;

import com.google.android.apps.docs.storagebackend.MimeTypeTransform;
import com.google.android.libraries.docs.device.Connectivity;

public final class DocumentActionFlags {
    public final boolean connected;
    public final boolean isCached;
    public final boolean isConnected;
    public final boolean isFolderOpenable;
    public final boolean isOfflineable;
    public final boolean isPinned;
    public final boolean isSelected;
    public final boolean isSpecial;

    DocumentActionFlags(boolean connected, boolean isOfflineable, boolean isSelected, boolean isCached, boolean isPinned, boolean isConnected, boolean isSpecial, boolean isFolderOpenable) {
        this.connected = connected;
        this.isOfflineable = isOfflineable;
        this.isSelected = isSelected;
        this.isCached = isCached;
        this.isPinned = isPinned;
        this.isConnected = isConnected;
        this.isSpecial = isSpecial;
        this.isFolderOpenable = isFolderOpenable;
    }

    public static DocumentActionFlags fromDocument(EntryAttributes entry, MimeTypeTransform transform, EntryActionPolicy policy, Connectivity connectivity) {
        boolean selected;
        boolean connected;
        boolean cached;
        boolean connected2 = false;
        DocumentActionFlagsBuilder builder = new DocumentActionFlagsBuilder();
        // These two flags are set for every entry, before the folder split.
        builder.isOfflineable = policy.canShowOffline(entry);
        builder.isSpecial = policy.canEditMetadata(entry);
        // isSelected is true only when the policy allows preview and the active network reports
        // connected. A null active network counts as offline.
        if (policy.canPreview(entry)) {
            NetworkInfo activeNetworkInfo = connectivity.connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                selected = true;
            } else {
                selected = false;
            }
            if (selected) {
                selected = true;
            } else {
                selected = false;
            }
        } else {
            selected = false;
        }
        builder.isSelected = selected;
        String mimeType = entry.getMimeType();
        String transformedMimeType = transform.getMimeType(entry);
        // Folders are recognised by exact MIME equality. A null MIME type takes the non-folder
        // branch, because equals on the literal returns false for null.
        if ("application/vnd.google-apps.folder".equals(mimeType)) {
            // isPinned needs both download permission and a connected active network. Without
            // download permission, connected2 keeps its initial false.
            if (policy.canDownload(entry)) {
                NetworkInfo activeNetworkInfo2 = connectivity.connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo2 == null || !activeNetworkInfo2.isConnected()) {
                    connected2 = false;
                } else {
                    connected2 = true;
                }
                if (!connected2) {
                    connected2 = false;
                }
            }
            builder.isPinned = connected2;
            builder.isConnected = policy.canMoveTo(entry);
        } else {
            // Every non-folder entry gets isFolderOpenable set to true.
            builder.isFolderOpenable = true;
            // isCached needs removal permission and a non-null MIME type outside the
            // application/vnd.google-apps prefix. For example, image/png with canRemove true gives
            // true, while any application/vnd.google-apps type gives false.
            if (policy.canRemove(entry)) {
                String mimeType2 = entry.getMimeType();
                if (mimeType2 != null && !mimeType2.startsWith("application/vnd.google-apps")) {
                    cached = true;
                } else {
                    cached = false;
                }
                if (cached) {
                    cached = true;
                } else {
                    cached = false;
                }
            } else {
                cached = false;
            }
            builder.isCached = cached;
            // isConnected here needs move permission and a transformed MIME type string exactly
            // equal to the entry's file name. A null transformed type gives false.
            if (!policy.canMoveTo(entry) || transformedMimeType == null || !transformedMimeType.equals(entry.getFileName())) {
                connected = false;
            } else {
                connected = true;
            }
            builder.isConnected = connected;
            // connected is computed only when the transform is GENERIC_PLASTER and the MIME type
            // is non-null. It is then true for application/vnd.google-apps types and false for
            // others; for any other transform it stays false.
            if (MimeTypeTransform.GENERIC_PLASTER.equals(transform) && mimeType != null) {
                if (mimeType != null && !mimeType.startsWith("application/vnd.google-apps")) {
                    connected2 = false;
                } else {
                    connected2 = true;
                }
            }
            builder.connected = connected2;
        }
        return builder.build();
    }

    /**
     * Mutable holder whose public fields fromDocument sets directly; any field left unset stays
     * false.
     */
    public static final class DocumentActionFlagsBuilder {
        public boolean connected;
        public boolean isCached;
        public boolean isConnected;
        public boolean isFolderOpenable;
        public boolean isOfflineable;
        public boolean isPinned;
        public boolean isSelected;
        public boolean isSpecial;

        /**
         * Builds a new immutable DocumentActionFlags from the current field values. Nothing is
         * reset, so the builder keeps its values after build.
         */
        public final DocumentActionFlags build() {
            return new DocumentActionFlags(this.connected, this.isFolderOpenable, this.isCached, this.isPinned, this.isOfflineable, this.isConnected, this.isSpecial, this.isSelected);
        }
    }
}

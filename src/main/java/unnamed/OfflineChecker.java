/*
 * Decides whether an entry's content of a given kind can be used without a network. The entry's
 * MIME type is resolved through ContentKindResolver with DefaultEntryActionPolicy, wrapped in a
 * ContentKey, and looked up in ContentManager's local state. isAvailableOffline then accepts
 * up-to-date content always, and stale content only when there is no connection.
 */
package unnamed;

import android.net.NetworkInfo;

import com.google.android.apps.docs.contentstore.ContentManager;
import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.libraries.docs.device.Connectivity;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class OfflineChecker {
    private ContentManager contentManager;
    private Connectivity connectivity;
    private DefaultEntryActionPolicy entryStore;
    private ContentKindResolver mimetypeCache;

    @Inject
    public OfflineChecker(ContentManager contentManager2, Connectivity connectivity2, DefaultEntryActionPolicy defaultEntryActionPolicy, ContentKindResolver contentKindResolver) {
        this.contentManager = contentManager2;
        this.connectivity = connectivity2;
        this.entryStore = defaultEntryActionPolicy;
        this.mimetypeCache = contentKindResolver;
    }

    /**
     * When no MIME type resolves, the ContentManager is not consulted and UNAVAILABLE is returned.
     */
    public final ContentManager.LocalContentState getLocalContentState(LegacyEntry legacyEntry, ContentKind contentKind) {
        Optional<String> resolveMimeType = this.mimetypeCache.resolveMime(legacyEntry, contentKind, this.entryStore);
        if (resolveMimeType.isPresent()) {
            return this.contentManager.getLocalContentState(legacyEntry, new ContentKey(resolveMimeType.get()));
        }
        return ContentManager.LocalContentState.UNAVAILABLE;
    }

    public final boolean isAvailableOffline(LegacyEntry legacyEntry, ContentKind contentKind) {
        ContentManager.LocalContentState localContentState = getLocalContentState(legacyEntry, contentKind);
        // upToDate is checked first, so fresh content counts as available even while a network is
        // connected.
        if (localContentState.upToDate) {
            return true;
        }
        if (!localContentState.available) {
            return false;
        }
        // Stale content only counts as available while the device is offline.
        NetworkInfo activeNetworkInfo = this.connectivity.connectivityManager.getActiveNetworkInfo();
        // A null active network means no connection, which makes stale content usable.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            return false;
        }
        return true;
    }
}

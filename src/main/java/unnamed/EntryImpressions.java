/*
 * Builds per-entry impression details and stores them in an envelope's metadata. Each entry gets
 * its resource id, MIME type and an optional open duration, and then a location type and flag
 * chosen in a fixed order: shortcut, trashed, hidden, drive root. The drive-root answer comes from
 * a 30-second cache that InDriveRootCheck fills on a miss. That check resolves the account's root
 * spec through specByResourceId, which loads via EntrySpecLoader from entryStore. Registering on
 * the event bus lets move events clear the cached root answers.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.docs.entry.EntrySpec;
import unnamed.CacheBuilder;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Engine to calculate impression details from entries.
 */
@Singleton
public final class EntryImpressions {

    /**
     * Keyed by AccountId despite the field name; loads through EntrySpecLoader on a miss and has
     * no expiry set.
     */
    public final LoadingCache<AccountId, EntrySpec> specByResourceId;

    public final EntryRepository<EntrySpec> entryStore;

    /**
     * Entries expire 30 seconds after they are written, and entrySpecMoved also removes them
     * early.
     */
    private Cache<EntrySpec, Boolean> inDriveRootCache;

    @Inject
    public EntryImpressions(EntryRepository<EntrySpec> entryStoreProvider,
            ConstrainedEventBus eventBus) {

        CacheBuilder<Object, Object> specCacheBuilder = CacheBuilder.newBuilder();

        EntrySpecLoader specCacheLoader = new EntrySpecLoader(this);

        this.specByResourceId = specCacheBuilder.build(specCacheLoader);

        CacheBuilder cacheBuilder = CacheBuilder.newBuilder()
                .expireAfterWrite(30L, TimeUnit.SECONDS);

        this.inDriveRootCache = cacheBuilder.build();

        this.entryStore = entryStoreProvider;
        // Registration makes entrySpecMoved receive EntrySpecHolder events from the bus.
        eventBus.register(this);
    }

    private final boolean isInDriveRoot(EntryFields entry) {
        EntrySpec entrySpec = entry.getEntrySpec();
        try {
            // The InDriveRootCheck runs only when this spec has no cached answer; an exception it
            // throws reaches here as ExecutionException.
            return this.inDriveRootCache.get(entrySpec, new InDriveRootCheck(this, entry, entrySpec));
        } catch (ExecutionException e) {
            // Android's Log.ERROR is 6, so the error is logged only when the configured level lets
            // errors through.
            if (LogConfig.level <= 6) {
                Log.e("EntryImpressions", "Error determining if entry is in drive root",
                        e);
            }
            // A failed check counts as "not in root", so the impression is still built, just
            // without the root flag.
            return false;
        }
    }

    final ClientDetails.EntryDetails buildImpression(EntryFields entry, Long openDurationMicros) {
        ClientDetails.EntryDetails details = new ClientDetails.EntryDetails();
        details.resourceId = entry.getResourceId();
        details.mimeType = entry.getMimeType();
        details.openDuration = openDurationMicros;
        String shortcutTargetId = entry.getShortcutTarget();
        // Branch order decides the location: a trashed shortcut gets type 3, not 4, and a hidden
        // trashed entry is reported as trashed (marked) rather than hidden.
        if (shortcutTargetId != null) {
            details.locationType = Integer.valueOf(3);
            // marked is true only when the shortcut target equals the entry's own resource id.
            details.marked = shortcutTargetId.equals(details.resourceId);
        } else if (entry.isTrashed()) {
            details.locationType = Integer.valueOf(4);
            details.marked = true;
        } else if (entry.isHidden()) {
            details.locationType = Integer.valueOf(4);
            details.hidden = true;
        } else if (isInDriveRoot(entry)) {
            details.locationType = Integer.valueOf(2);
            details.inRoot = true;
        }
        return details;
    }

    final void addImpression(EnvelopeMessage record, EntryFields entry, Long openDuration) {
        // A single-element array: it replaces any entries already in the metadata, and entryCount
        // is set to 1 to match.
        ClientDetails.EntryDetails[] details = new ClientDetails.EntryDetails[] { buildImpression(
                entry, openDuration) };

        // Creates the metadata if the envelope has none yet, so the field writes below are not
        // done on null.
        record.metadata = EventDetailsUtil.orDefault(record.metadata);
        record.metadata.entries = details;
        record.metadata.entryCount = Integer.valueOf(1);
    }

    // hook into eventbus to invalidate the "in drive root" cache
    @Subscribe
    public final void entrySpecMoved(EntrySpecHolder event) {
        // Clears only the moved spec's cached answer; the next isInDriveRoot call for it
        // recomputes.
        this.inDriveRootCache.invalidate(event.entrySpec);
    }
}

/*
 * Builds a ProjectionCursor over the entries that match a criterion set. openFile queries the
 * entry repository with the fixed row field set, then wraps the rows in a DocumentRowProjection
 * that maps them to the caller's column projection. When a new-item URI is given, the bundle from
 * the sync-more loader is attached as cursor extras. A fetch failure turns into a null result, not
 * an exception.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.storagebackend.MimeTypeTransform;
import com.google.android.libraries.docs.device.Connectivity;
import com.google.apps.drive.xplat.metadata.android.FieldSet;

import javax.inject.Inject;

public final class OpenRequestFactory {
    public final DocumentIdCrypter bundleFactory;
    private final SyncMoreLoader bundleSource;
    private final EntryActionPolicy accountSettings;
    public final TeamDriveSyncManager fileSpecs;
    private final ProviderStore transformPolicy;
    private final Connectivity connectivity;
    private final EntryRepository<EntrySpec> entryProvider;

    @Inject
    public OpenRequestFactory(final EntryRepository<EntrySpec> entryProvider, final TeamDriveSyncManager fileSpecs, final DocumentIdCrypter bundleFactory, final SyncMoreLoader bundleSource, final EntryActionPolicy accountSettings, final ProviderStore transformPolicy, final Connectivity connectivity) {
        this.entryProvider = entryProvider;
        this.fileSpecs = fileSpecs;
        this.bundleFactory = bundleFactory;
        this.bundleSource = bundleSource;
        this.accountSettings = accountSettings;
        this.transformPolicy = transformPolicy;
        this.connectivity = connectivity;
    }

    /**
     * Returns null if anything in the try body throws EntryFetchException, so callers must check
     * for null before reading rows; startOffset is passed straight to the repository query.
     */
    public final ProjectionCursor openFile(final String[] projection, final AccountRef account, final CriterionSet spec, final SortSelection sort, final Uri newItemUri, final SafNode newItem, final Integer startOffset) {
        try {
            // The repository always gets DocumentRowProjection's own field set, whatever columns
            // the caller asked for; the caller's projection is applied later by
            // DocumentRowProjection.
            final FullEntryCursor entries = this.entryProvider.queryEntries(spec, sort, new FieldSet(DocumentRowProjection.projection), startOffset);
            Bundle bundle;
            // Extras exist only for a new-item request; without a URI the bundle stays null and
            // setExtras below receives null.
            if (null != newItemUri) {
                bundle = this.bundleSource.startLoading(newItem, account, spec, newItemUri);
            } else {
                bundle = null;
            }
            // The mime type transform is fixed when the cursor is built, so changing
            // useGenericPlaster later does not affect cursors already returned.
            final ProjectionCursor projectionCursor = new ProjectionCursor(new DocumentRowProjection(projection, entries, account.sqlId, this.accountSettings, this.connectivity), entries, this.transformPolicy.useGenericPlaster ? MimeTypeTransform.GENERIC_PLASTER : MimeTypeTransform.EXPORT);
            // Extras are attached after the cursor is built, using the bundle chosen above, which
            // may be null.
            projectionCursor.setExtras(bundle);
            return projectionCursor;
        }
        catch (EntryFetchException e) {
            return null;
        }
    }
}

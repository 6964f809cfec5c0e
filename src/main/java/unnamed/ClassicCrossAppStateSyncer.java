/*
 * Resolves a row received as cross-app state into a local EntrySpec, and creates a local
 * placeholder document when no document with that account and resource id exists. The lookup and
 * any creation run inside one searchStateLoader transaction, which the finally block always ends.
 * Only the creation path calls setTransactionSuccessful. An existing entry is returned as found,
 * with a warning logged when it is local-only here.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.doclist.statesyncer.CrossAppStateRow;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

@Deprecated
@Singleton
public final class ClassicCrossAppStateSyncer extends CrossAppStateSyncer {
    /**
     * Source of document lookups, editors and the transaction around them in rowToEntrySpec.
     */
    private SearchStateLoader searchStateLoader;
    /**
     * Only its gcEnabled flag is read, when building placeholders.
     */
    private StorageConfig pinnedSyncSettings;

    /**
     * Both the loader and the settings must be non-null, else a NullPointerException is thrown
     * after the superclass has already been constructed.
     */
    @Inject
    public ClassicCrossAppStateSyncer(EntryDatabase accountHolder, SearchStateLoader loader, EntryRepository<EntrySpec> entrySpecStore, ContentSyncTaskHandler contentSyncTaskHandler, PackageInstallChecker packageInstallChecker, EntryStateUpdater<EntrySpec> contextHolder, UiAnalyticsTracker uiAnalyticsTracker, FeatureChecker featureChecker, SyncAdapter syncAdapter, StorageConfig settings, TaskCounter taskCounter) {
        super(accountHolder, entrySpecStore, contentSyncTaskHandler, packageInstallChecker, contextHolder, uiAnalyticsTracker, featureChecker, syncAdapter, taskCounter);
        if (loader == null) {
            throw new NullPointerException();
        }
        this.searchStateLoader = loader;
        if (settings == null) {
            throw new NullPointerException();
        }
        this.pinnedSyncSettings = settings;
    }

    @Override
    protected final EntrySpec rowToEntrySpec(CrossAppStateRow row) {
        String resourceId = row.resourceId;
        ResourceSpec spec = new ResourceSpec(row.accountId, resourceId);
        // Begun before the lookup so that reading and inserting the placeholder happen in the same
        // transaction.
        this.searchStateLoader.beginTransaction();
        try {
            ReadonlyDocumentEntry localEntry = this.searchStateLoader.getDocument(spec);
            if (localEntry == null) {
                // Create a placeholder entry for a document known only to the other app.
                AccountRef accountId = this.accountHolder.getEntryByResource(row.accountId);
                SearchStateLoader loader = this.searchStateLoader;
                String mimeType = row.mimeType;
                DocumentEditor builder = loader.createDocumentEditor(accountId, mimeType, resourceId);
                // The content-manager flag is set only when gcEnabled is on; otherwise it keeps
                // the editor's default.
                if (this.pinnedSyncSettings.gcEnabled) {
                    builder.usesShinyContentManager = true;
                }
                builder.htmlUri = row.htmlUri;
                builder.placeHolder = true;
                // Fields the incoming row does not carry get the fixed marker value
                // unknown_as_place_holder.
                builder.lastModifierAccountAlias = "unknown_as_place_holder";
                builder.metadataEtag = "unknown_as_place_holder";
                builder.owner = "unknown_as_place_holder";
                localEntry = (ReadonlyDocumentEntry) builder.createEditor();
                this.searchStateLoader.setTransactionSuccessful();
            } else if (localEntry.editor.localOnly) {
                Object[] objArr = new Object[1];
                objArr[0] = resourceId;
                // Level 5 is Log.WARN, so this warning appears only when LogConfig.level is WARN
                // or lower.
                if (5 >= LogConfig.level) {
                    Log.w("ClassicCrossAppStateSyncer", String.format(Locale.US, "Received a pinned document (%s) from a different app which is local only on this app. Probably this app missed the ACK from the server.", objArr));
                }
            }
            // Both branches return the entry's spec; the cast throws ClassCastException if
            // getEntrySpec yields another EntrySpec type.
            return (DatabaseEntrySpec) localEntry.getEntrySpec();
        } finally {
            this.searchStateLoader.endTransaction();
        }
    }
}

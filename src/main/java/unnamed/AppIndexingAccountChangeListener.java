/*
 * Responds to an account change by starting a background task that removes the index entries of
 * every account in the new set. The task runs only when a context and its resources exist, the
 * device is above KitKat, and the app-indexing flag is enabled. The class holds the entry store
 * and operations that the task reads, plus the column projection its queries use.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.google.android.apps.docs.database.common.FieldDefinition;
import com.google.android.apps.docs.database.table.EntryTable;
import com.google.android.apps.docs.entry.EntrySpec;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class AppIndexingAccountChangeListener implements AccountChangeListener {
    public final CriterionFactory criterionProvider;
    public final EntryRepository<EntrySpec> entrySpecStore;
    public final AppIndexingOperations operations;

    /**
     * Three columns: "_id", the entry table's id column, and the local id column. The array is
     * built once when the class loads.
     */
    public static final String[] PROJECTION;

    static {
        String[] projection = new String[3];
        projection[0] = "_id";
        projection[1] = EntryTable.INSTANCE.getIdColumnName();
        VersionedField localIdField = EntryTable.Field.LOCAL_ID.get();
        FieldDefinition definition = localIdField.definition;
        int version = localIdField.version;
        // If the local id field has no definition in the current schema version, class
        // initialization fails with a NullPointerException naming that version.
        if (definition == null) {
            Object[] args = new Object[1];
            args[0] = version;
            throw new NullPointerException(Preconditions.format("Field not present in current version %s", args));
        }
        projection[2] = localIdField.definition.name;
        PROJECTION = projection;
    }

    @Inject
    AppIndexingAccountChangeListener(CriterionFactory criterionProvider,
            EntryRepository<EntrySpec> entrySpecStore, AppIndexingOperations operations) {
        this.criterionProvider = criterionProvider;
        this.entrySpecStore = entrySpecStore;
        this.operations = operations;
    }

    @Override
    public final void onAccountsChanged(Context context, Set<AccountId> oldAccounts,
            Set<AccountId> newAccounts) {
        // All four conditions must hold; otherwise the call does nothing. oldAccounts is not read.
        if (context != null) {
            if ((context.getResources() != null) && Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT
                    && this.operations.flagSet.isEnabled(AppIndexingOperations.ENABLED_FLAG)) {
                // The task receives this listener so it can reach the entry store and the index
                // client.
                AccountEntryIndexingTask task = new AccountEntryIndexingTask(this, newAccounts);
                Void[] voidArr = new Void[0];
                task.execute(voidArr);
            }
        }
    }
}

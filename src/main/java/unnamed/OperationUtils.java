/*
 * Rebuilds queued entry operations from stored records and runs them. createOperation reads an
 * AssigneeRecord, finds the target entry in the local store inside a transaction, then picks an
 * Operation type by the record's operationName and fills it from the record's other fields.
 * runOperation hands an Operation to an OperationHandler, reports the outcome to a callback and,
 * behind a feature check, notifies content observers. The handler, context and settings fields are
 * used only by runOperation.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.apps.docs.database.data.operations.OperationResponseType;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.doclist.contentprovider.DocListProvider;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.EntrySpec;

import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

public final class OperationUtils {
    private EntryHelper handler;
    private Context context;
    private FeatureChecker settings;

    @Inject
    OperationUtils(EntryHelper handler, Context context, FeatureChecker settings) {
        this.handler = handler;
        this.context = context;
        this.settings = settings;
    }

    public static Operation createOperation(AccountRef accountRef, EntryDatabase entryDatabase,
                                            SearchStateLoader searchStateLoader,
                                            DefaultEntryActionPolicy entryActionPolicy,
                                            Set<OperationListener> checkReadableRunnables, AssigneeRecord assigneeRecord)
            throws EntryException, JsonReadException {
        Operation operation;
        long entrySqlId;
        String operationName = assigneeRecord.get("operationName").toString();
        // The lookup runs in a transaction. setTransactionSuccessful is reached only if the lookup
        // does not throw, and endTransaction runs in either case from the finally block.
        searchStateLoader.beginTransaction();
        AbstractEntry entry = null;
        try {
            // A stored resourceId takes priority. Otherwise the local entrySqlId is used, read
            // directly when it is already a Number and through getNumber when it is not.
            if (assigneeRecord.values.containsKey("resourceId")) {
                entry = searchStateLoader.findEntryByResourceId(accountRef, assigneeRecord.get("resourceId").toString());
            } else {
                Object obj = assigneeRecord.get("entrySqlId");
                if (obj instanceof Number) {
                    entrySqlId = ((Number) obj).longValue();
                } else {
                    entrySqlId = (long) assigneeRecord.getNumber("entrySqlId");
                }
                entry = searchStateLoader.getEntry(new DatabaseEntrySpec(accountRef.accountId, entrySqlId));
            }
            searchStateLoader.setTransactionSuccessful();
        } finally {
            searchStateLoader.endTransaction();
        }
        if (entry == null) {
            String record = String.valueOf(assigneeRecord);
            // 14 is the length of "No entry for: ", so the builder starts with room for the whole
            // message.
            throw new EntryException(new StringBuilder(14 + String.valueOf(record).length())
                    .append("No entry for: ").append(record).toString());
        }
        // The cast requires the loaded entry's spec to be a DatabaseEntrySpec.
        DatabaseEntrySpec entrySpec = (DatabaseEntrySpec) entry.getEntrySpec();
        // Each name maps to one Operation type. An unrecognized name falls through to null rather
        // than throwing, so callers must check the result.
        if (operationName.equals("starred")) {
            operation = new StarOp(searchStateLoader, entrySpec, assigneeRecord.getBoolean("starValue"));
        } else if (operationName.equals("delete")) {
            operation = new DeleteOp(searchStateLoader, entrySpec);
        } else if (operationName.equals("undelete")) {
            operation = new UndeleteOp(searchStateLoader, entrySpec);
        } else if (operationName.equals("trash")) {
            operation = new TrashOp(searchStateLoader, entrySpec);
        } else if (operationName.equals("untrash")) {
            operation = new UntrashOp(searchStateLoader, entrySpec);
        } else if (operationName.equals("rename")) {
            operation = new RenameOp(searchStateLoader, entrySpec,
                    assigneeRecord.get("nameValue").toString());
        } else if (operationName.equals("viewed")) {
            operation = LastViewedOp.fromJson(searchStateLoader, entrySpec, assigneeRecord);
        } else if (operationName.equals("moveOperation")) {
            // The source and target collections are each parsed from their own three record keys.
            operation = new MoveEntryOp(entryDatabase, searchStateLoader, entrySpec,
                    entryActionPolicy, checkReadableRunnables,
                    MoveEntryOp.parseEntrySpecs(searchStateLoader, ((EntrySpec) entrySpec).accountId, assigneeRecord,
                            "fromCollectionEntrySqlIds", "fromCollectionResourceId", "fromCollectionEntrySqlId"),
                    MoveEntryOp.parseEntrySpecs(searchStateLoader, ((EntrySpec) entrySpec).accountId, assigneeRecord,
                            "toCollectionEntrySqlIds", "toCollectionResourceId", "toCollectionEntrySqlId"),
                    MoveEntryOp.parseNewCapabilities(assigneeRecord, "newCapabilities", checkReadableRunnables));
        } else if (operationName.equals("opMayFail")) {
            Object idValue = assigneeRecord.get("id");
            int i = idValue instanceof Number ? ((Number) idValue).intValue() :
                    (int) assigneeRecord.getNumber("id");
            // response must exactly name an OperationResponseType constant; otherwise valueOf
            // throws IllegalArgumentException.
            operation = new OpMayFailOp(searchStateLoader, entrySpec, i,
                    OperationResponseType.valueOf(assigneeRecord.get("response").toString()));
        } else if (operationName.equals("unsubscribe")) {
            DatabaseEntrySpec folderSpec;
            AccountId accountId = ((EntrySpec) entrySpec).accountId;
            // folderEntrySqlId is optional; without it folderSpec stays null.
            if (assigneeRecord.values.containsKey("folderEntrySqlId")) {
                Object folderSqlIdValue = assigneeRecord.get("folderEntrySqlId");
                if (folderSqlIdValue instanceof Number) {
                    entrySqlId = ((Number) folderSqlIdValue).longValue();
                } else {
                    entrySqlId = (long) assigneeRecord.getNumber("folderEntrySqlId");
                }
                folderSpec = new DatabaseEntrySpec(accountId, entrySqlId);
            } else {
                folderSpec = null;
            }

            operation = new UnsubscribeFromFolderOp(searchStateLoader, entryActionPolicy,
                    entrySpec, folderSpec, assigneeRecord.getBoolean("isUndo"));
        } else if (operationName.equals("folderColor")) {
            operation = new ChangeFolderColorOp(searchStateLoader, entrySpec,
                    assigneeRecord.get("folderColorValue").toString());
        } else if (operationName.equals("unsubscribeOp")) {
            operation = new UnsubscribeOp(searchStateLoader, entrySpec,
                    assigneeRecord.getBoolean("isUndo"));
        } else {
            operation = null;
        }
        return operation;
    }

    /**
     * Returns 2 when the handler reports the change incomplete, and 0 otherwise. The callback
     * receives code 0 only on the second path.
     */
    public final int runOperation(OperationHandler operationHandler, Operation operation,
                                  AccountRef accountRef, OperationCallback operationCallback) {
        // i works as a flag. It starts at 1 and is cleared only when the STORAGE uri is null,
        // which then leads to a throw.
        int i = 1;
        operationHandler.onOperation(operation);

        if (!operationHandler.isComplete()) {
            Object[] args = new Object[1];
            args[0] = operation.getKey();
            // The warning is logged only when LogConfig.level is 5 or lower.
            if (5 >= LogConfig.level) {
                Log.w("OperationUtils",
                        String.format(Locale.US, "Skipping change %s as local saving failed.",
                                args));
            }
            return 2;
        }
        operationCallback.onResult(0, null);
        if (operationHandler.isFailed()) {
            // When isFailed is true, apply also receives a callback from OperationNotifier.create
            // that is bound to this account.
            operationHandler.apply(accountRef,
                    OperationNotifier.create(context, handler, accountRef.accountId));
        }
        // With NOT_EDITOR_APP enabled, observers of the STORAGE uri with "notify" appended are
        // told of the change. An uninitialized uri throws IllegalStateException instead.
        if (settings.isEnabled(FeatureConditions.NOT_EDITOR_APP)) {
            ContentResolver contentResolver = context.getContentResolver();
            DocListProvider.ContentUri contentUri = DocListProvider.ContentUri.STORAGE;
            if (contentUri.uri == null) {
                i = 0;
            }
            if (i == 0) {
                throw new IllegalStateException(String.valueOf("ContentUri not initialized"));
            }
            contentResolver.notifyChange(Uri.withAppendedPath(contentUri.uri, "notify"), null);
        }
        return 0;
    }
}

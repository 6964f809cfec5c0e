/*
 * Keeps stored upload-history entries in step with changes to the entries they refer to.
 * SyncListener, on create, registers itself for each entry in the stored history; when a
 * registered entry changes, it rebuilds that record with toHistoryEntry and writes it back in
 * place, or unregisters if no stored record matches. The history lives as JSON under one
 * preferences key and is rewritten whole on each update.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.preferences.UploadHistoryReader;

import java.io.StringWriter;
import java.util.List;

import javax.inject.Inject;

public final class UploadHistoryStore extends UploadHistoryReader {
    public final SyncListener attachments;
    public final FolderColorResolver prefs;

    @Inject
    public UploadHistoryStore(Context context, SyncListener syncListener, FolderColorResolver flags) {
        super(context);
        this.attachments = syncListener;
        this.prefs = flags;
    }

    /**
     * Builds a history record from the entry's spec and fields; root is true only when the spec's
     * resource id equals "root", and the color spec is kept only while the folder-colors flag is
     * on.
     */
    public static UploadHistoryReader.UploadHistoryEntry toHistoryEntry(EntryFields entryFields, FolderColorResolver flags) {
        EntrySpec entrySpec = entryFields.getEntrySpec();
        String accountId = entrySpec.accountId.name;
        String resourceId = entrySpec.getPayload();
        String filename = entryFields.getFileName();
        boolean shortcut = entryFields.isShortcut();
        boolean root = entryFields.getSpec() != null && entryFields.getSpec().resourceId.equals("root");
        ColorSpec sharing = entryFields.getSharing();
        if (!flags.flags.isEnabled(FolderColorResolver.FOLDER_COLORS_PROVIDER)) {
            sharing = null;
        }
        return new UploadHistoryReader.UploadHistoryEntry(accountId, resourceId, filename, shortcut, root, sharing);
    }

    public static final class SyncListener implements EntryListenerRegistry.EntryListener, LifecycleListener.CreateListener {
        public final EntryListenerRegistry dispatcher;
        private UploadHistoryReader reader;
        private FolderColorResolver prefs;

        @Inject
        public SyncListener(Context context, EntryListenerRegistry dispatcher, FolderColorResolver flags, DocumentModule2 metadataDbSource) {
            this.dispatcher = dispatcher;
            this.reader = new UploadHistoryReader(context);
            // A null resolver fails here at construction rather than at the first entry change.
            if (flags == null) {
                throw new NullPointerException();
            }
            this.prefs = flags;
        }

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            for (UploadHistoryReader.UploadHistoryEntry entry : this.reader.readHistory()) {
                dispatchEntry(entry);
            }
        }

        public final void dispatchEntry(UploadHistoryReader.UploadHistoryEntry entry) {
            String accountId3 = entry.getAccount();
            // A missing account name gives a null AccountId; entries whose payload yields no spec
            // are skipped rather than registered.
            AccountId accountId = accountId3 == null ? null : new AccountId(accountId3);
            DatabaseEntrySpec entrySpec = DatabaseEntrySpec.fromPayload(accountId, entry.getPayload());
            if (entrySpec != null) {
                this.dispatcher.addListener(entrySpec, this);
            }
        }

        @Override
        public final void onEntryChanged(final EntryFields entryFields) {
            UploadHistoryReader.UploadHistoryEntry entry = UploadHistoryStore.toHistoryEntry(entryFields, this.prefs);
            List<UploadHistoryReader.UploadHistoryEntry> history = this.reader.readHistory();
            // Lookup relies on UploadHistoryEntry.equals matching the rebuilt record to the stored
            // one; with no match, the listener unregisters for this spec and nothing is written.
            int index = history.indexOf(entry);
            if (index < 0) {
                this.dispatcher.removeListener(entryFields.getEntrySpec(), this);
                return;
            }
            // Only the matching record is replaced, so the history's order is kept; the whole list
            // is then serialized and saved.
            history.set(index, entry);
            UploadHistoryReader uploadHistoryReader = this.reader;
            JsonSerializer jsonSerializer = uploadHistoryReader.gson;
            String json;
            if (history == null) {
                StringWriter stringWriter = new StringWriter();
                jsonSerializer.writeJson(JsonNull.INSTANCE, stringWriter);
                json = stringWriter.toString();
            } else {
                Class cls = history.getClass();
                StringWriter stringWriter = new StringWriter();
                jsonSerializer.toJson(history, cls, stringWriter);
                json = stringWriter.toString();
            }
            uploadHistoryReader.preferences.edit().putString("upload-history", json).apply();
        }
    }
}

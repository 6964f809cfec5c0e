/*
 * Puts an uploaded entry at the head of the upload history kept in shared preferences. It reads
 * the stored list from the tracker and moves or inserts the entry at index 0. It caps the list at
 * ten entries by evicting the last one and detaching that entry's sync listener. It then
 * dispatches the new entry to the listener and writes the whole list back as JSON.
 */
package unnamed;

import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.preferences.UploadHistoryReader;
import com.google.android.apps.docs.shareitem.UploadActivity;

import java.io.StringWriter;
import java.util.List;

public final class HistoryUpdateRunnable implements Runnable {
    private EntryFields entry;
    private UploadActivity activity;

    public HistoryUpdateRunnable(UploadActivity uploadActivity, EntryFields entryFields) {
        this.activity = uploadActivity;
        this.entry = entryFields;
    }

    @Override
    public final void run() {
        UploadHistoryStore uploadHistoryStore = this.activity.tracker;
        EntryFields entryFields = this.entry;
        List history = uploadHistoryStore.readHistory();
        UploadHistoryReader.UploadHistoryEntry toHistoryEntry = UploadHistoryStore.toHistoryEntry(entryFields, uploadHistoryStore.prefs);
        // Removing an equal entry first makes a repeated upload move to the front instead of
        // appearing twice, and keeps the size check below from evicting an entry needlessly.
        int indexOf = history.indexOf(toHistoryEntry);
        if (indexOf >= 0) {
            history.remove(indexOf);
        }
        // Example: with ten stored entries and a new item, the last and oldest entry is removed,
        // so the list is back to ten after the insert; if the item was already present, the
        // removal above leaves nine and nothing is evicted.
        if (history.size() >= 10) {
            UploadHistoryReader.UploadHistoryEntry historyEntry = (UploadHistoryReader.UploadHistoryEntry) history.remove(history.size() - 1);
            UploadHistoryStore.SyncListener syncListener = uploadHistoryStore.attachments;
            String account = historyEntry.getAccount();
            // When the evicted entry has no account string, null is passed as the account.
            DatabaseEntrySpec spec = DatabaseEntrySpec.fromPayload(account == null ? null : new AccountId(account), historyEntry.getPayload());
            syncListener.dispatcher.removeListener(spec, syncListener);
        }
        history.add(0, toHistoryEntry);
        uploadHistoryStore.attachments.dispatchEntry(toHistoryEntry);
        JsonSerializer gson = uploadHistoryStore.gson;
        String json;
        if (history == null) {
            StringWriter writer = new StringWriter();
            gson.writeJson(JsonNull.INSTANCE, writer);
            json = writer.toString();
        } else {
            // The list's runtime class is passed as the serialization type.
            Class type = history.getClass();
            StringWriter writer = new StringWriter();
            gson.toJson(history, type, writer);
            json = writer.toString();
        }
        // The whole list is stored under one key, replacing the previous value; apply() commits
        // the edit asynchronously.
        uploadHistoryStore.preferences.edit().putString("upload-history", json).apply();
    }
}

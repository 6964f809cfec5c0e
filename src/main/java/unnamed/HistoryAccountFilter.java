/*
 * Rewrites the stored upload history so it keeps only entries whose account name appears in the
 * new account set; the old set is not used.
 */
package unnamed;

import com.google.android.apps.docs.preferences.UploadHistoryReader;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Listens for account changes and removes history entries for removed accounts
 */
final class HistoryAccountFilter implements AccountSetListener {
    private UploadHistoryReader reader;

    HistoryAccountFilter(UploadHistoryReader uploadHistoryReader) {
        this.reader = uploadHistoryReader;
    }

    @Override
    public final void onAccountsChanged(Set<AccountId> oldAccountSet, Set<AccountId> newAccountSet) {
        // Names go into a hash set so each history entry is checked in constant time.
        HashSet<String> hashSet = new HashSet<String>(newAccountSet.size());
        for (AccountId accountId : newAccountSet) {
            hashSet.add(accountId.name);
        }
        // Entries are matched by account name string and keep their original order; for example,
        // with new accounts a and b, stored entries for a, c, b become a, b.
        List<UploadHistoryReader.UploadHistoryEntry> list = this.reader.readHistory();
        ArrayList arrayList = new ArrayList(list.size());
        for (UploadHistoryReader.UploadHistoryEntry entry : list) {
            if (hashSet.contains(entry.getAccount())) {
                arrayList.add(entry);
            }
        }
        UploadHistoryReader uploadHistoryReader = this.reader;
        JsonSerializer jsonSerializer = uploadHistoryReader.gson;
        Class cls = arrayList.getClass();
        StringWriter stringWriter = new StringWriter();
        // The filtered list is serialized with the reader's JSON serializer using its runtime
        // class and saved back under the same preferences key; apply writes asynchronously.
        jsonSerializer.toJson(arrayList, cls, stringWriter);
        String json = stringWriter.toString();
        uploadHistoryReader.preferences.edit().putString("upload-history", json).apply();
    }
}

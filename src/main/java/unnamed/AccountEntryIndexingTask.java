/*
 * For each account in a set, queries every entry of that account from the entry store and removes
 * each entry's URL from the Firebase app index, counting the removals. The constructor stores the
 * owning listener and the account set; doInBackground runs the loop off the main thread and
 * returns the count. Each account gets its own query. A query or removal failure is logged and
 * ends only that account's loop, so the task moves on to the next account.
 */
package unnamed;

import com.google.android.gms.tasks.Tasks;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.apps.docs.app.model.navigation.AccountCriterion;
import com.google.android.apps.docs.app.model.navigation.CriterionSetImpl;
import com.google.android.apps.docs.app.model.navigation.EntriesFilterCriterion;
import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;
import com.google.apps.drive.xplat.metadata.android.FieldSet;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ExecutionException;

final class AccountEntryIndexingTask extends AsyncTask<Void, Void, Integer> {
    /**
     * Source of the entry store and the lazily created app-index client that the loop uses.
     */
    private AppIndexingAccountChangeListener owner;
    /**
     * Elements are cast to AccountId inside the loop, so an element of any other type throws
     * ClassCastException.
     */
    private Set accounts;

    AccountEntryIndexingTask(AppIndexingAccountChangeListener appIndexingAccountChangeListener,
            Set newAccounts) {
        this.owner = appIndexingAccountChangeListener;
        accounts = newAccounts;
    }

    private final Integer indexAllEntries() {
        int i = 0;
        for (Object obj : accounts) {
            // A fresh list for each account keeps one account's criteria out of the next query.
            // With the account criterion and the all-items filter, the query returns every entry
            // of that account.
            CriterionList criterionList = new CriterionList();
            AccountCriterion accountCriterion = new AccountCriterion((AccountId) obj);
            if (!criterionList.criteria.contains(accountCriterion)) {
                criterionList.criteria.add(accountCriterion);
            }
            EntriesFilterCriterion entriesFilterCriterion = new EntriesFilterCriterion(
                    DriveEntriesFilter.ALL_ITEMS, true);
            if (!criterionList.criteria.contains(entriesFilterCriterion)) {
                criterionList.criteria.add(entriesFilterCriterion);
            }
            CriterionSetImpl criterionSet = new CriterionSetImpl(criterionList.criteria);
            EntryFutureSource queryEntries = null;
            try {
                // The projection limits the loaded fields to the three columns built in the
                // listener's static block.
                queryEntries = owner.entrySpecStore.queryEntryFutures(criterionSet, null,
                        new FieldSet(AppIndexingAccountChangeListener.PROJECTION), null);
                while (queryEntries.hasNext()) {
                    // next() yields a future, and get() blocks until that entry is loaded; only
                    // its local id is used, appended to the fixed URL prefix.
                    String localId = queryEntries.next().get().getLocalSpec().localId;
                    String[] strArr = {String.valueOf("https://icing.drive.google.com/open?id="
                            .concat(String.valueOf(localId)))};
                    // Tasks.await blocks until the removal finishes, so removals run one at a
                    // time. A failed removal comes back as ExecutionException, which ends this
                    // account's loop, and i counts only removals that completed.
                    Tasks.await(owner.operations.appIndexClient.get().remove(strArr));
                    i++;
                }
            } catch (ExecutionException e) {
                if (6 >= LogConfig.level) {
                    Log.e("AppIndexingAccountChangeListener", "Unable to query metadata store.", e);
                }
            } catch (InterruptedException e) {
                // Re-setting the interrupt flag lets code further up see the interruption after it
                // has been logged.
                Thread.currentThread().interrupt();
                if (5 >= LogConfig.level) {
                    Log.w("AppIndexingAccountChangeListener", "Task interrupted.", e);
                }
            } catch (Exception e) {
                // The entry source may throw EntryFetchException undeclared; anything else goes on.
                if (!(e instanceof EntryFetchException)) {
                    throw e;
                }
                if (6 >= LogConfig.level) {
                    Log.e("AppIndexingAccountChangeListener", "Unable to query metadata store.", e);
                }
            } finally {
                // queryEntries stays null when the query itself threw, so only an opened source is
                // closed; a close failure is logged and not rethrown.
                if (queryEntries != null) {
                    try {
                        queryEntries.close();
                    } catch (IOException e) {
                        if (6 >= LogConfig.level) {
                            Log.e("EntryIterator", "Failed to close.", e);
                        }
                    }
                }
            }
        }
        // The total is summed over all accounts; for example, 3 entries removed for one account
        // and 2 for another give 5.
        return Integer.valueOf(i);
    }

    @Override
    protected final Integer doInBackground(Void... params) {
        return indexAllEntries();
    }

    @Override
    protected final void onPostExecute(Integer result) {
        Object[] objArr = new Object[1];
        objArr[0] = result;
    }
}

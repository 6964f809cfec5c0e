/*
 * Runs on the adapter's executor and queues one operation that pairs the card's current entry with
 * a chosen entry. It opens a batch for the current entry's account and checks that both entries
 * belong to that account. It then builds an EntryOperation from the batch's operation module and
 * session. Finally it submits the batch asynchronously with the given message, passing the
 * adapter's refreshRunnable along.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

final class EntryOperationRunnable implements Runnable {
    private EntryFields entry;
    private String message;
    private InformationCardAdapter owner;

    EntryOperationRunnable(InformationCardAdapter owner,EntryFields entryfields, String s) {
        this.owner = owner;
        entry = entryfields;
        message = s;
    }

    public final void run() {
        OperationBatch.OperationBatchBuilder operationbatchbuilder = owner.entryRegistry.newBuilder(owner.currentEntry.getEntrySpec().accountId);
        EntrySpec currentSpec = owner.currentEntry.getEntrySpec();
        EntrySpec entryspec = entry.getEntrySpec();
        SelectedEntryTracker selectedEntryTracker = owner.syncContext;
        EntryOperationModule removeparentoperationfactory;
        TrackerSession trackersession;
        EntryOperation removeparentoperation;
        // Both specs must share the batch's account id. A mismatch throws IllegalArgumentException
        // before anything is added, so nothing is submitted.
        if (!currentSpec.accountId.equals(operationbatchbuilder.account.accountId))
            throw new IllegalArgumentException();
        if (!entryspec.accountId.equals(operationbatchbuilder.account.accountId))
            throw new IllegalArgumentException();
        removeparentoperationfactory = operationbatchbuilder.trashOperations;
        trackersession = operationbatchbuilder.session;
        // All seven arguments go through requireNonNullArg with their position, 1 to 7. Three come
        // from the module's providers, then the batch session, the current spec, the chosen spec
        // and the adapter's tracker.
        removeparentoperation = new EntryOperation(removeparentoperationfactory.requireNonNullArg(removeparentoperationfactory.trackerProvider.get() , 1), removeparentoperationfactory.requireNonNullArg(removeparentoperationfactory.serviceProvider.get() , 2), removeparentoperationfactory.requireNonNullArg(removeparentoperationfactory.eventLoggerProvider.get() , 3), removeparentoperationfactory.requireNonNullArg(trackersession, 4), removeparentoperationfactory.requireNonNullArg(currentSpec, 5), removeparentoperationfactory.requireNonNullArg(entryspec, 6), removeparentoperationfactory.requireNonNullArg(selectedEntryTracker, 7));
        operationbatchbuilder.operations.add(removeparentoperation);
        owner.entryRegistry.submitBatchAsync(operationbatchbuilder.build() , message , owner.refreshRunnable);
    }
}

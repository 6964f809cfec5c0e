/*
 * Pairs an account with an ordered list of reversible operations, plus the builder that assembles
 * one. Each add method first checks that every entry spec it gets belongs to the builder's
 * account. On a mismatch it throws IllegalArgumentException before anything is added; otherwise it
 * appends one operation from the matching factory. The order of the add calls is the order
 * finishBatch applies the operations and the reverse of the order BatchFutureCleanup undoes them.
 * build() snapshots the list together with the account.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import java.util.Iterator;

public final class OperationBatch {
    public final AccountRef account;
    public final ImmutableList<ReversibleOperation> operations;

    /**
     * account must be non-null; operations is stored as given, with no null check.
     */
    public OperationBatch(AccountRef account, ImmutableList<ReversibleOperation> operations) {
        if (account == null) {
            throw new NullPointerException();
        }
        this.account = account;
        this.operations = operations;
    }

    /**
     * Collects operations for a single account. Its factories, account and tracker session are
     * fixed by BatchOperationQueue.newBuilder; only the operations list grows.
     */
    public static final class OperationBatchBuilder {
        public final EntryOperationModule trashOperations;
        public final StarOperationFactory untrashOperations;
        public final ShareOperationFactory shareOperations;
        public final DeleteOperationFactory deleteOperations;
        public final DownloadOperationFactory downloadOperations;
        /**
         * Appended to by each add method in call order; build() reads its contents and size
         * directly.
         */
        public final ImmutableList.Builder<ReversibleOperation> operations = new ImmutableList.Builder<>();
        public final AccountRef account;
        /**
         * Passed into every operation created, tying them all to the session opened in newBuilder.
         */
        public final TrackerSession session;
        private DocumentPinOperationFactory permissionOperations;
        private MoveOperationFactory moveOperations;
        private ParentOperationFactory parentOperations;

        public OperationBatchBuilder(MoveOperationFactory moveOperations,
                                     EntryOperationModule trashOperations,
                                     ParentOperationFactory parentOperations,
                                     DocumentPinOperationFactory permissionOperations,
                                     StarOperationFactory untrashOperations,
                                     ShareOperationFactory shareOperations,
                                     DeleteOperationFactory deleteOperations,
                                     DownloadOperationFactory downloadOperations,
                                     AccountRef account, TrackerSession session) {
            this.moveOperations = moveOperations;
            this.trashOperations = trashOperations;
            this.parentOperations = parentOperations;
            this.permissionOperations = permissionOperations;
            this.untrashOperations = untrashOperations;
            this.shareOperations = shareOperations;
            this.deleteOperations = deleteOperations;
            this.downloadOperations = downloadOperations;
            this.account = account;
            this.session = session;
        }

        /**
         * Adds a pin operation with its flag set to true. An entry from another account throws
         * IllegalArgumentException and nothing is added. Returns this for chaining.
         */
        public final OperationBatchBuilder addTrashedEntry(EntrySpec entrySpec) {
            AccountId entryAccountId = entrySpec.accountId;
            AccountId batchAccountId = account.accountId;
            if (!entryAccountId.equals(batchAccountId)) {
                throw new IllegalArgumentException();
            } else {
                DocumentPinOperation op = permissionOperations.createPinOperation(session, entrySpec, true);
                this.operations.add(op);
                return this;
            }
        }

        /**
         * Adds a RemoveOperation from the parent factory. entrySpec must be in the batch account.
         * destinationSpec may be null, but when present it must be in that account too. Example: a
         * valid entry with a destination in another account reaches the final else and throws.
         */
        public final OperationBatchBuilder addMove(EntrySpec entrySpec, EntrySpec destinationSpec) {
            AccountId entryAccountId = entrySpec.accountId;
            AccountId batchAccountId = account.accountId;
            if (!entryAccountId.equals(batchAccountId)) {
                throw new IllegalArgumentException();
            } else if (destinationSpec == null || destinationSpec.accountId.equals(batchAccountId)) {
                ParentOperationFactory factory = parentOperations;
                TrackerSession trackerSession = session;
                // The numbered null checks cover the provider's value, the session and entrySpec,
                // in argument order; destinationSpec is not checked.
                RemoveOperation op = new RemoveOperation(ParentOperationFactory.checkNotNull(factory.provider.get(), 1),
                        ParentOperationFactory.checkNotNull(trackerSession, 2),
                        ParentOperationFactory.checkNotNull(entrySpec, 3),
                        destinationSpec);
                this.operations.add(op);
                return this;
            } else {
                throw new IllegalArgumentException();
            }
        }

        /**
         * Adds a MoveOperation from the entry's listed parents to newParentSpec. entrySpec,
         * newParentSpec and every parent must be in the batch account, and newParentSpec must not
         * already be among the parents. All of this is checked before the operation is built.
         * Example: parents {P1, P2} with new parent P1 throws; with P3 it passes. A null
         * newParentSpec fails with NullPointerException at its account read.
         */
        public final OperationBatchBuilder addMoveWithParents(EntrySpec entrySpec, ImmutableSet<EntrySpec> parents, EntrySpec newParentSpec) {
            AccountId entrySpecAccount = entrySpec.accountId;
            AccountId batchAccountId = account.accountId;
            if (!entrySpecAccount.equals(batchAccountId)) {
                throw new IllegalArgumentException();
            } else {
                boolean valid;
                AccountId newParentAccount = newParentSpec.accountId;
                valid = newParentAccount.equals(batchAccountId);
                if (!valid) throw new IllegalArgumentException();

                valid = false;
                // valid becomes true only when the new parent is absent from parents.
                if (!parents.contains(newParentSpec)) valid = true;
                if (valid == false) {
                    throw new IllegalArgumentException();
                } else {
                    // An empty parents set passes this loop.
                    Iterator<EntrySpec> iterator = parents.iterator();
                    while (iterator.hasNext()) {
                        EntrySpec parentSpec = iterator.next();
                        AccountId parentAccount = parentSpec.accountId;
                        if (!parentAccount.equals(account.accountId))
                            throw new IllegalArgumentException();
                    }
                    MoveOperationFactory factory = moveOperations;
                    TrackerSession trackerSession = session;

                    // Each provider is read at this call, and indices 1 to 8 number the arguments
                    // for the null checks.
                    MoveOperation op = new MoveOperation(MoveOperationFactory.requireNonNullArg(factory.trackerProvider.get(), 1),
                            MoveOperationFactory.requireNonNullArg(factory.serviceProvider.get(), 2),
                            MoveOperationFactory.requireNonNullArg(factory.entryStoreProvider.get(), 3),
                            MoveOperationFactory.requireNonNullArg(factory.eventLoggerProvider.get(), 4),
                            MoveOperationFactory.requireNonNullArg(trackerSession, 5),
                            MoveOperationFactory.requireNonNullArg(entrySpec, 6),
                            MoveOperationFactory.requireNonNullArg(parents, 7),
                            MoveOperationFactory.requireNonNullArg(newParentSpec, 8));
                    operations.add(op);
                    return this;
                }
            }
        }

        /**
         * Sets forceCopy on the builder and wraps its contents array and size in a list; zero
         * operations give the shared EMPTY list. An empty batch is allowed, and finishBatch then
         * only records the account.
         */
        public final OperationBatch build() {
            AccountRef account = this.account;
            ImmutableCollection.ArrayBasedBuilder operations = this.operations;
            operations.forceCopy = true;
            Object[] contents = operations.contents;
            int size = operations.size;
            ImmutableList reversibleOperations;
            if (size == 0) {
                reversibleOperations = RegularImmutableList.EMPTY;
            } else {
                reversibleOperations = new RegularImmutableList<>(contents, size);
            }
            return new OperationBatch(account, reversibleOperations);
        }

        /**
         * Counterpart of addTrashedEntry: the same account check, with the pin operation created
         * with false.
         */
        public final OperationBatchBuilder addUntrashedEntry(EntrySpec entrySpec) {
            AccountId entryAccountId = entrySpec.accountId;
            AccountId batchAccountId = account.accountId;
            if (!entryAccountId.equals(batchAccountId)) {
                throw new IllegalArgumentException();
            } else {
                DocumentPinOperation op = permissionOperations.createPinOperation(session, entrySpec, false);
                this.operations.add(op);
                return this;
            }
        }

        /**
         * Adds an UntrashOperation from the share factory for an entry of this account; the null
         * checks number the provider value, the session and entrySpec.
         */
        public final OperationBatchBuilder addPermissionRemoval(EntrySpec entrySpec) {
            AccountId entryAccountId = entrySpec.accountId;
            AccountId batchAccountId = account.accountId;
            if (!entryAccountId.equals(batchAccountId)) {
                throw new IllegalArgumentException();
            } else {
                ShareOperationFactory factory = shareOperations;
                TrackerSession trackerSession = session;
                UntrashOperation op = new UntrashOperation(ShareOperationFactory.checkNotNull(factory.provider.get(), 1),
                        ShareOperationFactory.checkNotNull(trackerSession, 2),
                        ShareOperationFactory.checkNotNull(entrySpec, 3));
                operations.add(op);
                return this;
            }
        }
    }
}

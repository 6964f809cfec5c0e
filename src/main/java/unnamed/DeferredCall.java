/*
 * Wraps one loadContent request in the RetryableCall form that RetryingGrpcBackupService uses.
 * Each call repeats loadContent with the same account and request, and a BackupException passes
 * straight out.
 */
package unnamed;

final class DeferredCall implements RetryingGrpcBackupService.RetryableCall {
    private RetryingGrpcBackupService owner;
    private AccountId account;
    private Profile request;

    DeferredCall(RetryingGrpcBackupService owner, AccountId account, Profile request) {
        this.owner = owner;
        this.account = account;
        this.request = request;
    }

    @Override
    public final Object call() throws BackupException {
        return this.owner.loadContent(this.account, this.request);
    }
}

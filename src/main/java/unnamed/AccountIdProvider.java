/*
 * Provider that unwraps its Optional and casts the result to AccountId afresh on every get call.
 */
package unnamed;

final class AccountIdProvider implements Provider {
    private Optional supplier;

    AccountIdProvider(Optional optional) {
        this.supplier = optional;
    }

    @Override
    public final Object get() {
        return (AccountId) supplier.get();
    }
}

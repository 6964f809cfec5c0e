/*
 * Returns an AccountInfo3's account id; used as the key function when the controller builds its
 * account map.
 */
package unnamed;

final class AccountIdMapper implements FunctionalInterfaces.Function {

    public static final FunctionalInterfaces.Function ACCOUNT_ID_MAPPER =
            new AccountIdMapper();

    private AccountIdMapper() {}

    @Override
    public Object apply(Object info) {
        return ((AccountInfo3) info).getAccountId();
    }
}

/*
 * Wraps an AccountInfo3 in a new AccountSnapshot copy; the controller uses it as the value
 * function for its account map.
 */
package unnamed;

final class AccountWrapMapper
        implements
          FunctionalInterfaces.Function {

    public static final FunctionalInterfaces.Function ACCOUNT_WRAP_MAPPER =
            new AccountWrapMapper();

    private AccountWrapMapper() {}

    @Override
    public Object apply(Object info) {
        return new AccountModel.AccountSnapshot((AccountInfo3) info);
    }
}

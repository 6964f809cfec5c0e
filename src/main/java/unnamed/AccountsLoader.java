/*
 * Each get call fetches the account list anew by passing the stored context to
 * AccountIntents.getAccounts.
 */
package unnamed;

import android.content.Context;

final class AccountsLoader implements Supplier {
    private Context context;

    AccountsLoader(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        return AccountIntents.getAccounts(this.context);
    }
}

// Stand-in for Play services' account-load call (relocated into unnamed): answers with the device's Google accounts.
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.database.CursorWindow;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A request to load the device's accounts (the owners) from the services host: here the host is
 * the device's AccountManager, and the answer holds one owner per {@code com.google} account, in
 * the device's order (the first is the default), signed in and without a picture. The callback
 * hears the answer on the main looper, as Play services answers.
 */
public final class AccountLoadRequest extends BasePendingResult<Result> {
  public final GoogleApiClient client;
  public final AccountsApi.LoadOptions options;
  private ConnectionListener2 callback;

  public AccountLoadRequest(GoogleApiClient client, AccountsApi.LoadOptions options) {
    super(Looper.getMainLooper());
    this.client = client;
    this.options = options;
  }

  @Override
  protected Result toResult(Status status) {
    return new AccountsApi.LoadResult(status, new AccountBuffer(null));
  }

  public void setCallback(ConnectionListener2 callback) {
    this.callback = callback;
    final Result result = new AccountsApi.LoadResult(new Status(0, null),
        new AccountBuffer(owners(client.context, null)));
    setResult(result);
    new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
  }

  /**
   * The device's Google accounts (only the one of that name, when a name is given) as an owners
   * table (every column OwnerRef reads).
   */
  static DataHolder owners(android.content.Context context, String onlyName) {
    List<String> columns = new ArrayList<>();
    for (Field field : OwnerRef.class.getFields()) {
      if (field.getName().startsWith("COLUMN_")) {
        try {
          columns.add((String) field.get(null));
        } catch (IllegalAccessException e) {
          throw new IllegalStateException(e);
        }
      }
    }
    Account[] device = AccountManager.get(context).getAccountsByType("com.google");
    List<Account> accounts = new ArrayList<>();
    for (Account account : device) {
      if (onlyName == null || onlyName.equals(account.name)) {
        accounts.add(account);
      }
    }
    CursorWindow window = new CursorWindow("owners");
    window.setNumColumns(columns.size());
    for (int row = 0; row < accounts.size(); row++) {
      window.allocRow();
      for (int col = 0; col < columns.size(); col++) {
        String column = columns.get(col);
        switch (column) {
          case OwnerRef.COLUMN_ID:
          case OwnerRef.COLUMN_SORT_ORDER:
            window.putLong(row, row, col);
            break;
          case OwnerRef.COLUMN_ACCOUNT_NAME:
          case OwnerRef.COLUMN_EMAIL:
          case OwnerRef.COLUMN_DISPLAY_NAME:
            window.putString(accounts.get(row).name, row, col);
            break;
          case OwnerRef.COLUMN_ACCOUNT_TYPE:
            window.putString(accounts.get(row).type, row, col);
            break;
          case OwnerRef.COLUMN_IS_DEFAULT:
            window.putLong(accounts.get(row).equals(device[0]) ? 1 : 0, row, col);
            break;
          case OwnerRef.COLUMN_IS_SIGNED_IN:
          case OwnerRef.COLUMN_SYNC_ENABLED:
          case OwnerRef.COLUMN_IS_VERIFIED:
            window.putLong(1, row, col);
            break;
          default:
            window.putNull(row, col);
        }
      }
    }
    DataHolder holder = new DataHolder(1, columns.toArray(new String[0]),
        new CursorWindow[] {window}, 0, null);
    holder.validateContents();
    return holder;
  }
}

// Stand-in for Play services' account-switcher accounts list adapter (the list of the device's accounts under the selected-account header).
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.gms.people.accountswitcherview.AccountOrderingHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts, then a "manage accounts" row and an "add account" row; while no accounts are set
 * it shows one progress row. View types: 0 account, 1 manage accounts, 2 add account, 3 progress.
 * With {@link #useFixedOrder} the accounts keep the order they are set in; otherwise they go
 * through the {@link #orderingHelper}'s listener (which keeps the order it is given here).
 */
public class AccountAdapter extends BaseAdapter implements AccountOrderingHelper.Listener {
  private static final int TYPE_ACCOUNT = 0;
  private static final int TYPE_MANAGE_ACCOUNTS = 1;
  private static final int TYPE_ADD_ACCOUNT = 2;
  private static final int TYPE_PROGRESS = 3;

  private final Context context;
  private final int layoutResId;

  /** Where the avatars of the rows come from. */
  public AccountDataSource dataSource;
  /** The accounts shown; null while none were set (the progress row shows). */
  public List<AccountInfo3> accounts;
  public boolean useFixedOrder;
  /** Set when the list is stopped; the next {@link #setAccounts} clears it. */
  public boolean stopped;
  public AccountOrderingHelper orderingHelper;

  /**
   * @param layoutResId the layout of an account row
   * @param rowDecorator hook that decorates the rows; null for none
   * @param rowCreator hook that creates the rows; null to inflate {@code layoutResId}
   */
  public AccountAdapter(Context context, int layoutResId, Object rowDecorator, Object rowCreator) {
    this.context = context;
    this.layoutResId = layoutResId;
    this.orderingHelper = new AccountOrderingHelper(this);
  }

  /**
   * The accounts with {@code newSelection} taken out (matched by account id, ignoring case) and
   * {@code oldSelection} put back first when it is missing.
   */
  public static List<AccountInfo3> reorderAccounts(
      List<AccountInfo3> accounts, AccountInfo3 oldSelection, AccountInfo3 newSelection) {
    List<AccountInfo3> result = new ArrayList<>(accounts.size() + 1);
    boolean oldPresent = false;
    for (AccountInfo3 account : accounts) {
      if (newSelection != null && sameAccount(account, newSelection)) {
        continue;
      }
      if (oldSelection != null && sameAccount(account, oldSelection)) {
        oldPresent = true;
      }
      result.add(account);
    }
    if (oldSelection != null && !oldPresent
        && (newSelection == null || !sameAccount(oldSelection, newSelection))) {
      result.add(0, oldSelection);
    }
    return result;
  }

  private static boolean sameAccount(AccountInfo3 a, AccountInfo3 b) {
    return a.getAccountId() == null
        ? b.getAccountId() == null
        : a.getAccountId().equalsIgnoreCase(b.getAccountId());
  }

  public void setAccounts(List<AccountInfo3> newAccounts) {
    stopped = false;
    if (useFixedOrder || orderingHelper == null || orderingHelper.e == null) {
      onAccountsOrdered(newAccounts);
    } else {
      orderingHelper.e.onAccountsOrdered(newAccounts);
    }
  }

  /** Takes the ordered accounts (null clears them). */
  @Override
  public void onAccountsOrdered(List<AccountInfo3> orderedAccounts) {
    accounts = orderedAccounts == null ? null : new ArrayList<>(orderedAccounts);
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return accounts == null ? 1 : accounts.size() + 2;
  }

  @Override
  public Object getItem(int position) {
    return getItemViewType(position) == TYPE_ACCOUNT ? accounts.get(position) : null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getViewTypeCount() {
    return 4;
  }

  @Override
  public int getItemViewType(int position) {
    if (accounts == null) {
      return TYPE_PROGRESS;
    }
    if (position < accounts.size()) {
      return TYPE_ACCOUNT;
    }
    return position == accounts.size() ? TYPE_MANAGE_ACCOUNTS : TYPE_ADD_ACCOUNT;
  }

  /** Fills {@code convertView} (or a new row) for the position; an account row shows its name and address. */
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View row = convertView != null
        ? convertView
        : LayoutInflater.from(context).inflate(layoutResId, parent, false);
    if (getItemViewType(position) != TYPE_ACCOUNT) {
      return row;
    }
    AccountInfo3 account = accounts.get(position);
    String name = account.getFullName() != null ? account.getFullName() : account.getAccountName();
    String address = account.getEmail() != null ? account.getEmail() : account.getAccountId();
    String text = name == null || name.equals(address) ? address : name + "\n" + address;
    TextView label = findLabel(row);
    if (label != null) {
      label.setText(text);
    }
    row.setContentDescription(text);
    return row;
  }

  /** The row's text view: the row itself, its first text child, or one added to an empty group. */
  private TextView findLabel(View row) {
    if (row instanceof TextView) {
      return (TextView) row;
    }
    if (!(row instanceof ViewGroup)) {
      return null;
    }
    ViewGroup group = (ViewGroup) row;
    for (int i = 0; i < group.getChildCount(); i++) {
      if (group.getChildAt(i) instanceof TextView) {
        return (TextView) group.getChildAt(i);
      }
    }
    if (group.getChildCount() != 0) {
      return null;
    }
    TextView label = new TextView(row.getContext());
    group.addView(label);
    return label;
  }
}

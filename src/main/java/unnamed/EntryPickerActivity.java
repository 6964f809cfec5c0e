/*
 * Drives a two-stage pick: first an account, then an entry, with subclasses supplying the document
 * filter, picker intent tweaks and the handling of the chosen entry. onCreate restores the
 * account, entry and filter from saved state or the launch intent. If no account is known it shows
 * the account dialog; otherwise it reports a saved entry or runs EntryPickerCallback through
 * accountSelector. That callback starts the picker with request code 0, whose answer returns
 * through onActivityResult. Cancelling at any stage finishes with RESULT_CANCELED on the UI
 * thread.
 */
package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

import com.google.android.apps.docs.app.PickEntryActivity;
import com.google.android.apps.docs.doclist.dialogs.PickAccountDialogFragment;
import com.google.android.apps.docs.doclist.entryfilters.DocumentTypeFilter;
import com.google.android.apps.docs.entry.EntrySpec;

import javax.inject.Inject;

/**
 * Base UI class for selecting an entry to act on from the doclist. If no account is known,
 * a {@link PickAccountDialogFragment} is shown to determine which account to use to browse
 * entries.
 *
 * <p>After an entry is picked the abstract method {@code onEntrySelected()} is called with
 * the EntrySpec that was chosen.
 */
public abstract class EntryPickerActivity extends BaseDocActivity implements ActivityContext,
    PickAccountDialogFragment.AccountPickListener {
  /**
   * The same key is read from both the launch intent and the saved state.
   */
  private static final String ACCOUNT_NAME_KEY = "accountName";
  /**
   * This matches the extra key EntryPickerCallback uses for the root entry, and it is read back
   * from the picker's result here.
   */
  private static final String KEY_ENTRY_SPEC = "entrySpec.v2";
  private static final String KEY_FILTER = "mainFilter";

  @Inject
  public AsyncTaskRunner<EntryRepository<EntrySpec>, AsyncTaskException> accountSelector;

  private AccountId accountId;
  public EntrySpec entrySpec;
  private EntriesFilter mainFilter;

  @Override
  public void onAccountPicked(Account account) {
    // A null account name leaves accountId null, and that null is still passed to the callback.
    accountId = (account.name == null) ? null : new AccountId(account.name);
    accountSelector.execute(new EntryPickerCallback(this, accountId), false);
  }

  protected abstract void startPicker(PickEntryActivity.IntentBuilder builder);

  protected abstract void onEntrySelected(EntrySpec entrySpec);

  @Override
  public AccountId getAccount() {
    return accountId;
  }

  public void finishWithCancel() {
    runOnUiThread(new FinishRunnable(this));
  }

  @Override
  public void onAccountPickCancelled() {
    finishWithCancel();
  }

  protected abstract DocumentTypeFilter getDocumentTypeFilter();

  @Override
  public void onActivityResult(int requestCode, final int resultCode, Intent intent) {
    // Only request code 0, the code EntryPickerCallback uses, is handled. An OK result that has a
    // filter but no entry neither selects nor finishes.
    if (requestCode == 0) {
      if (resultCode == Activity.RESULT_OK) {
        entrySpec = intent.getParcelableExtra(KEY_ENTRY_SPEC);
        mainFilter = (EntriesFilter) intent.getExtras().getSerializable(KEY_FILTER);
        if (entrySpec != null) {
          onEntrySelected(entrySpec);
        } else if (mainFilter == null) {
          finishWithCancel();
        }
      } else {
        finishWithCancel();
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      String accountName = savedInstanceState.getString(ACCOUNT_NAME_KEY);
      accountId = (accountName == null) ? null : new AccountId(accountName);
      entrySpec = savedInstanceState.getParcelable(KEY_ENTRY_SPEC);
      mainFilter = (EntriesFilter) savedInstanceState.getSerializable(KEY_FILTER);
    }

    // The launch intent is consulted only when saved state gave no account name.
    if (accountId == null) {
      String accountName = getIntent().getStringExtra(ACCOUNT_NAME_KEY);
      accountId = accountName == null ? null : new AccountId(accountName);
    }

    if (accountId == null) {
      FragmentManager2 fragmentManager = (FragmentManager2) this.fragments.host.fragmentManager;
      PickAccountDialogFragment pickAccountDialog = (PickAccountDialogFragment) fragmentManager.
          findFragmentByTag("PickAccountDialogFragment");
      // The tag lookup keeps a dialog restored after recreation from being shown a second time.
      if (pickAccountDialog == null) {
        PickAccountDialogFragment.show(fragmentManager);
      }
    } else {
      if (entrySpec != null) {
        onEntrySelected(entrySpec);
      } else if (mainFilter == null) {
        accountSelector.execute(new EntryPickerCallback(this, accountId), false);
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The account, the entry and the filter are saved here.
    outState.putString(ACCOUNT_NAME_KEY, accountId == null ? null : accountId.name);
    outState.putParcelable(KEY_ENTRY_SPEC, entrySpec);
    // A null filter passes the cast and is stored as null.
    outState.putSerializable(KEY_FILTER, (Serializable) mainFilter);
  }
}

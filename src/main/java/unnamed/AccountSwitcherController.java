/*
 * Drives the account switcher of one activity. createView has to run first: it builds the API
 * client, the navigation view and the AccountSwitcherAdapter, and hands the client and activity to
 * OwnerConnectionHandler. onStart then connects through that handler. Loaded accounts arrive in
 * onAccountsLoaded, are copied into accountsById and decide the selected account and up to two
 * recents. Navigation-mode changes switch the adapter between the account list and its inner
 * adapter, the mode is kept across recreation in the saved-state bundle, and onStop empties the
 * view and list and disconnects.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.google.android.gms.people.accountswitcherview.AccountOrderingHelper;
import com.google.android.gms.people.accountswitcherview.SelectedAccountNavigationView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Controller for {@link AccountSwitcherContract.AccountSwitcherView}.
 */
public final class AccountSwitcherController
        implements
        AccountSwitcherAdapter.OnAddAccountListener,
        AccountSwitcherAdapter.OnSyncSettingsListener,
        AccountSwitcherContract.AccountSwitcherView,
        OwnerConnectionHandler.OnAccountsLoadedListener,
        SelectedAccountNavigationView.a,
        SelectedAccountNavigationView.c,
        LifecycleListener.CreateListener,
        LifecycleListener.SaveInstanceStateListener {

    private Context context;

    private AccountSwitcherContract.OnAccountSelectedListener listener;

    public SelectedAccountNavigationView accountView;

    private AccountSwitcherAdapter adapter;

    /**
     * Created with this controller as its accounts listener; its activity and apiClient stay null
     * until createView assigns them.
     */
    private OwnerConnectionHandler connectionHandler = new OwnerConnectionHandler(this);

    /**
     * The id to look for when accounts arrive; createView sets it, a selection replaces it and a
     * failed match clears it to null.
     */
    private String selectedAccountId;

    private AccountInfo3 selectedAccount;

    /**
     * Value read from the navigation view on a mode change; 1 means the account list is shown. It
     * is saved and restored with the instance state.
     */
    private int currentMode;

    /**
     * Keeps load order; it is null before the first load and after onDestroy, and is rebuilt
     * rather than merged on each load.
     */
    private LinkedHashMap<String, AccountInfo3> accountsById;

    @Override
    public AccountSwitcherContract.AccountSwitcherBaseAdapter createView(
            LayoutInflater inflater,
            String selectedAccountId,
            RecyclerView viewContainer,
            AccountSwitcherContract.OnAccountSelectedListener listener) {
        if (inflater == null) {
            throw new NullPointerException();
        }
        if (selectedAccountId == null) {
            throw new NullPointerException();
        }
        if (viewContainer == null) {
            throw new NullPointerException();
        }
        this.listener = listener;
        this.selectedAccountId = selectedAccountId;
        // The container's context must be an Activity; any other context fails on the cast.
        context = ((ViewGroup) viewContainer).getContext();
        Activity activity = (Activity) context;
        if (activity == null) {
            throw new NullPointerException();
        }
        // The handler's fields are filled here, so onStart must not run before createView.
        connectionHandler.activity = activity;
        AccountsApi.Options.Builder optionsBuilder = new AccountsApi.Options.Builder();
        optionsBuilder.clientApplicationId = 152;
        if (optionsBuilder.clientApplicationId < 0) {
            throw new IllegalArgumentException(String.valueOf("Must provide valid client application ID!"));
        }
        AccountsApi.Options options = new AccountsApi.Options(optionsBuilder);
        GoogleApiClient.Builder clientBuilder = new GoogleApiClient.Builder(activity);
        clientBuilder.addApi(AccountsApi.API, options);
        connectionHandler.apiClient = clientBuilder.build();
        AccountDataSource dataSource = new AccountDataSource(context, connectionHandler.apiClient);
        accountView =
                (SelectedAccountNavigationView) inflater
                        .inflate(R.layout.account_selector, viewContainer, false);
        accountView.setForceFullHeight(true);
        accountView.setClient(connectionHandler.apiClient);
        accountView.setAvatarManager(dataSource);
        accountView.setOnAccountChangeListener(this);
        accountView.setOnNavigationModeChange(this);
        adapter = new AccountSwitcherAdapter(dataSource, accountView, context);
        // The account list calls back into this controller.
        adapter.accountListAdapter.addAccountListener = this;
        adapter.accountListAdapter.manageAccountListener = this;
        adapter.accountListAdapter.selectionListener = this;
        return adapter;
    }

    @Override
    public void openSyncSettings() {
        Intent syncIntent = new Intent(Settings.ACTION_SYNC_SETTINGS);
        // Limits the sync settings screen to accounts of type com.google.
        syncIntent.putExtra(Settings.EXTRA_ACCOUNT_TYPES, new String[] { "com.google" });
        syncIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(syncIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (accountView != null && savedInstanceState != null) {
            currentMode =
                    savedInstanceState.getInt("account_switcher.current_mode");
            accountView.setNavigationMode(currentMode);
        }
    }

    @Override
    public void a(SelectedAccountNavigationView v) {
        // Accounts show in the adapter only when the mode equals 1; any other value shows the
        // inner adapter.
        currentMode = v.a;
        this.adapter.setShowAccounts(currentMode == 1);

    }

    @Override
    public void a(AccountInfo3 account) {
        if (account == null) {
            return;
        }
        String accountId = account.getAccountId();
        // For a disabled account the listener is not told; a toast shows and the previous
        // selection is set again through setSelectedAccount, which clears the selection if there
        // was none.
        if (AppsFeaturesPrefs.isDisabledForAccount(context, accountId)) {
            String toastMessage = context.getString(R.string.feature_disabled, accountId);
            Toast.makeText(context, toastMessage, Toast.LENGTH_LONG).show();
            setSelectedAccount(selectedAccount);
        } else {
            listener.onAccountSelected(accountId);
        }
    }

    @Override
    public void onAccountsLoaded(Iterable<AccountInfo3> accounts) {
        // A fresh map per load, so accounts absent from the latest load disappear.
        accountsById = new LinkedHashMap<>();
        CollectionUtils.forEach(
                accounts,
                new MapFiller(
                        AccountIdMapper.ACCOUNT_ID_MAPPER,
                        AccountWrapMapper.ACCOUNT_WRAP_MAPPER,
                        accountsById));
        updateRecents();
    }

    @Override
    public void openAddAccountSettings() {
        Intent addAccountIntent = new Intent(Settings.ACTION_ADD_ACCOUNT);
        addAccountIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(addAccountIntent);
    }

    private void updateRecents() {
        if (accountsById != null && !accountsById.isEmpty()) {
            // Up to two accounts other than the selected one are shown as recents
            List<AccountInfo3> accounts = new ArrayList<>(2);
            AccountInfo3 selectedAccount = null;
            // With accounts A, B, C, D loaded in that order and A selected, A becomes the
            // selection, B and C the recents, and D is skipped; if no id matches, the selection is
            // cleared.
            for (AccountInfo3 account : accountsById.values()) {
                // Matching ignores case; once selectedAccountId is null nothing matches, so the
                // selection stays cleared on later loads.
                if (account.getAccountId().equalsIgnoreCase(selectedAccountId)) {
                    selectedAccount = account;
                } else if (accounts.size() < 2) {
                    accounts.add(account);
                }
            }
            setSelectedAccount(selectedAccount);
            // With no account besides the selected one, setRecents is not called and the view
            // keeps whatever recents it had.
            if (accounts.size() > 1) {
                accountView.setRecents(accounts.get(0), accounts.get(1));
            } else if (accounts.size() > 0) {
                accountView.setRecents(accounts.get(0), null);
            }
        }
    }

    private void setSelectedAccount(AccountInfo3 account) {
        // A null account clears both the object and the id but leaves the list and view untouched.
        if (account == null) {
            selectedAccount = null;
            selectedAccountId = null;
        } else {
            AccountInfo3 oldSelection = selectedAccount;
            selectedAccount = account;
            selectedAccountId = account.getAccountId();
            if (accountsById != null) {
                ArrayList<AccountInfo3> accounts =
                        new ArrayList<>(accountsById.values());
                // The list is reordered using both the previous and the new selection before the
                // view is given the new one; without a loaded map only the fields change.
                List orderedAccounts = AccountAdapter.reorderAccounts(accounts, oldSelection, account);
                adapter.accountListAdapter.adapterData.setAccounts(orderedAccounts);
                accountView.a(account);
            }
        }
    }

    @Override
    public String getSelectedAccountId() {
        // Derived from selectedAccount, so it stays null until a load matches the id given to
        // createView.
        return selectedAccount != null ? selectedAccount.getAccountId() : null;
    }

    @Override
    public String getSelectedAccountEmail() {
        return selectedAccount != null ? selectedAccount.getEmail() : null;
    }

    @Override
    public Drawable createInsetsDrawable(View target) {
        InsetsHolderDrawable drawable = new InsetsHolderDrawable();
        // The listener writes the top inset into the drawable and the navigation view, so
        // createView must have run before insets are applied.
        target.setOnApplyWindowInsetsListener(new WindowInsetsListener(this, drawable));
        return drawable;
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        if (accountView != null) {
            // Same key that onCreate reads; nothing is written until createView has built the
            // view.
            out.putInt("account_switcher.current_mode", currentMode);
        }
    }

    @Override
    public void onStart() {
        connectionHandler.onStart();
    }

    @Override
    public void onStop() {
        if (accountView != null) {
            accountView.setRecents(null, null);
            accountView.a(null);
        }
        if (adapter != null) {
            AccountAdapter listAdapter = adapter.accountListAdapter.adapterData;
            // In fixed-order mode the account list is emptied, and created first if absent.
            // Otherwise the list is marked stopped, and when the helper's e is set, any AsyncTask
            // held in f is cancelled and cleared and e.onAccountsOrdered receives null. Either way
            // the adapter is then notified so the list redraws, and the helper is detached
            // afterwards.
            if (listAdapter.useFixedOrder) {
                if (listAdapter.accounts == null) {
                    listAdapter.accounts = new ArrayList<>();
                }
                listAdapter.accounts.clear();
            } else {
                listAdapter.stopped = true;
                AccountOrderingHelper orderingHelper = listAdapter.orderingHelper;
                if (orderingHelper.e != null) {
                    if (orderingHelper.f != null) {
                        ((AsyncTask) orderingHelper.f).cancel(true);
                        orderingHelper.f = null;
                    }
                    orderingHelper.e.onAccountsOrdered(null);
                }
            }
            ((BaseAdapter) listAdapter).notifyDataSetChanged();
            AccountAdapter currentListAdapter = adapter.accountListAdapter.adapterData;
            if (currentListAdapter.orderingHelper != null) {
                currentListAdapter.orderingHelper.detach();
            }
        }
        connectionHandler.onStop();
    }

    @Override
    public void onDestroy() {
        // Dropping the map makes any later updateRecents do nothing and releases the controller's
        // references to the snapshots.
        accountsById = null;
    }
}

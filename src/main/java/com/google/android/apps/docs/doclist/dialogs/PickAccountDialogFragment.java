/*
 * Lets the user choose one account and reports the choice to an AccountPickListener, fetched from
 * the injected provider at each callback. onCreate decides whether a dialog is needed at all:
 * accounts come from the "canOpenAccounts" argument or, if it is absent or empty, from the
 * tracker. With no accounts a toast is posted and the pick is cancelled; with one account and no
 * "withConfirmation" flag it is picked without asking. Otherwise onCreateDialog shows a
 * single-choice list with the saved account preselected.
 */
package com.google.android.apps.docs.doclist.dialogs;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.AccountIntents;
import unnamed.ComponentUtils;
import unnamed.DialogBuilder;
import unnamed.DialogFragmentInjector;
import unnamed.EntryHelper;
import unnamed.FragmentManager2;
import unnamed.HostActivity;
import unnamed.PickAccountCancelListener;
import unnamed.PickAccountClickListener;
import unnamed.Provider;
import unnamed.SyncAccountTracker;
import unnamed.ToastSpec;

public class PickAccountDialogFragment extends BaseDialogFragment {
    @Inject
    public Provider<AccountPickListener> listenerRef;
    @Inject
    public SyncAccountTracker accountProvider;
    @Inject
    public EntryHelper accountsNotifier;
    public boolean showConfirmation = false;
    public Account[] accounts;

    public interface AccountPickListener {
        void onAccountPicked(Account account);

        void onAccountPickCancelled();
    }

    /**
     * Reuses a fragment already registered under the tag, so repeated calls don't stack dialogs; a
     * new one gets no arguments, so it loads accounts from the tracker and has confirmation off.
     */
    public static PickAccountDialogFragment show(FragmentManager2 fragmentManager) {
        PickAccountDialogFragment pickAccountDialogFragment = (PickAccountDialogFragment) fragmentManager.findFragmentByTag("PickAccountDialogFragment");
        if (pickAccountDialogFragment == null) {
            pickAccountDialogFragment = new PickAccountDialogFragment();
            pickAccountDialogFragment.show(fragmentManager, "PickAccountDialogFragment");
        }
        return pickAccountDialogFragment;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // onCreate runs before this and leaves accounts filled from the arguments or the tracker.
        Account[] accountArr = this.accounts;
        String[] strArr = new String[accountArr.length];
        int i = 0;
        for (Account account : accountArr) {
            strArr[i] = account.name;
            i++;
        }
        PickAccountClickListener pickAccountClickListener = new PickAccountClickListener(this);
        PickAccountCancelListener pickAccountCancelListener = new PickAccountCancelListener(this);
        AccountId savedAccount = this.accountProvider.getSavedAccount();
        // Math.max turns any negative index, such as -1 when the saved account is not in the list,
        // into 0, so the first row is checked.
        return new DialogBuilder(new ContextThemeWrapper(this.mHost == null ? null : (HostActivity) this.mHost.activity, 2131951830)).setTitle(getResources().getText(2131887511)).setSingleChoiceItems(strArr, Math.max(0, AccountIntents.indexOf(this.accounts, savedAccount)), null).setPositiveButton(17039370, pickAccountClickListener).setNegativeButton(17039360, pickAccountCancelListener).create();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.showConfirmation = arguments.getBoolean("withConfirmation", false);
            this.accounts = (Account[]) arguments.getParcelableArray("canOpenAccounts");
        }
        // A missing or an empty argument array both fall back to every account the tracker
        // returns.
        if (this.accounts == null || this.accounts.length == 0) {
            this.accounts = this.accountProvider.getAccounts();
        }
        int length = this.accounts.length;
        if (length == 0) {
            EntryHelper entryHelper = this.accountsNotifier;
            String string = getResources().getString(2131886919);
            // The toast is delivered through the helper's handler as message 0 carrying a
            // ToastSpec.
            entryHelper.handler.sendMessage(entryHelper.handler.obtainMessage(0, new ToastSpec(string, 81)));
            this.listenerRef.get().onAccountPickCancelled();
            // The listener has already been told, and dismissing rather than cancelling keeps
            // onCancel from reporting the same outcome a second time.
            this.mCancelable = false;
            dismiss();
        } else if (length == 1 && !this.showConfirmation) {
            this.listenerRef.get().onAccountPicked(this.accounts[0]);
            this.mCancelable = false;
            dismiss();
        } else {
            this.mCancelable = true;
        }
    }

    @Override
    protected final void inject(Activity activity) {
        ComponentUtils.getComponent(DialogFragmentInjector.class, activity).inject(this);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Fires on back or similar cancellation without calling super; the negative button has its
        // own cancel listener.
        this.listenerRef.get().onAccountPickCancelled();
    }
}

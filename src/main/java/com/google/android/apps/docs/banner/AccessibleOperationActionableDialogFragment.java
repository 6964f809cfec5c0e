/*
 * Shows a cancelable confirmation dialog whose message and action label travel in the fragment
 * arguments, and reports the outcome to a PresenterCallback when the fragment is destroyed. show
 * and showNegative differ only in which button carries the action label and which click listeners
 * are attached. A callback cannot be stored in a Bundle, so onCreate parks it in a ListenerHolder
 * cached per activity by SessionCache. A fragment rebuilt after a configuration change recovers it
 * from there. The stored operationType decides in onDestroy whether onConfirm, onCancel or nothing
 * is called.
 */
package com.google.android.apps.docs.banner;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;

import javax.inject.Inject;

import unnamed.AccessibleOperationNegativeClickListener;
import unnamed.AccessibleOperationPositiveClickListener;
import unnamed.BannerActionOneListener;
import unnamed.BannerActionTwoListener;
import unnamed.ComponentUtils;
import unnamed.DialogBuilder;
import unnamed.FragmentCallback;
import unnamed.HostActivity;
import unnamed.PresenterCallback;
import unnamed.Provider;
import unnamed.SessionCache;

public class AccessibleOperationActionableDialogFragment extends BaseDialogFragment {
    private String actionLabel;
    private boolean isNegative;
    private String message;
    @Inject
    public Provider<ListenerHolder> holderProvider;
    /**
     * Set directly only on a fresh instance from showDialog; a recreated fragment starts with null
     * here and takes the value from the holder in onCreate.
     */
    private PresenterCallback listener;
    // 1 confirms and 2 cancels when the dialog is destroyed.
    private int operationType = 2;

    /**
     * Outlives fragment recreation through SessionCache and keeps the last non-null callback
     * handed to a fragment of this activity.
     */
    public static class ListenerHolder {
        @Inject
        public ListenerHolder() {}

        public PresenterCallback listener;
    }

    /**
     * Lets code outside the fragment record the outcome before destruction; it returns the stored
     * value so the call can be used in an expression.
     */
    public static int setOperationType(AccessibleOperationActionableDialogFragment fragment, int operationType) {
        fragment.operationType = operationType;
        return operationType;
    }

    public static void show(HostActivity activity, String message, String actionLabel, PresenterCallback listener) {
        showDialog(activity, message, actionLabel, listener, false);
    }

    private static void showDialog(HostActivity activity, String message, String actionLabel,
            PresenterCallback listener, boolean isNegative) {
        AccessibleOperationActionableDialogFragment fragment = new AccessibleOperationActionableDialogFragment();
        fragment.listener = listener;
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("actionLabel", actionLabel);
        bundle.putBoolean("isNegative", isNegative);
        fragment.setArguments(bundle);
        fragment.show(activity.fragments.host.fragmentManager, "AccessibleOperationActionableDialogFragment");
    }

    public static void showNegative(HostActivity activity, String message, String actionLabel, PresenterCallback listener) {
        showDialog(activity, message, actionLabel, listener, true);
    }

    @Override
    protected final void inject(final Activity activity) {
        ComponentUtils.getComponent(FragmentCallback.class, activity).onFragmentReady(this);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ListenerHolder holder = SessionCache.getOrCreate(this.getActivity(), ListenerHolder.class, this.holderProvider);
        final Bundle arguments = this.getArguments();
        this.message = arguments.getString("message");
        this.actionLabel = arguments.getString("actionLabel");
        this.isNegative = arguments.getBoolean("isNegative");
        // A non-null listener means a fresh show call, so it replaces the cached one; otherwise
        // the fragment was rebuilt and reuses the cached callback, which may itself be null.
        if(this.listener != null) {
            holder.listener = this.listener;
        }
        else {
            this.listener = holder.listener;
        }
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        final DialogBuilder builder = new DialogBuilder(new ContextThemeWrapper(this.getActivity(), com.google.android.apps.docs.R.style.CakemixTheme_Dialog));
        builder.setMessage(this.message);
        builder.setCancelable(true);
        // In the negative form the action label goes on the negative button and the fixed-text
        // button is positive; otherwise the action label is the positive button.
        if(this.isNegative) {
            builder.setPositiveButton(17039370, new AccessibleOperationPositiveClickListener(this));
            builder.setNegativeButton(this.actionLabel, new AccessibleOperationNegativeClickListener(this));
        }
        else {
            builder.setPositiveButton(this.actionLabel, new BannerActionOneListener(this));
            builder.setNegativeButton(17039360, new BannerActionTwoListener(this));
        }

        return builder.create();
    }

    @Override
    public final void onDestroy() {
        // Skipped during a configuration change because the fragment will be rebuilt and must not
        // report an outcome early. operationType 1 lands in case 0 and 2 in case 1; any other
        // value reports nothing.
        if(this.listener != null && !this.getActivity().isChangingConfigurations()) {
            switch(this.operationType - 1) {
                case 0: {
                    this.listener.onConfirm();
                    break;
                }
                case 1: {
                    this.listener.onCancel();
                    break;
                }
                default: {
                    break;
                }
            }
        }

        super.onDestroy();
    }
}

package com.google.android.apps.docs.shareitem;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;

import unnamed.DismissDialogOnClickListener;
import unnamed.FragmentManager2;
import unnamed.HostActivity;
import unnamed.DialogBuilder;

public class ActivityFinishingErrorDialogFragment extends BaseDialogFragment {
    /**
     * All three strings are required; a null throws before any fragment is created.
     */
    public static void showErrorDialog(FragmentManager2 fragmentManagerCompat, String str, String str2, String str3) {
        if (str == null) {
            throw new NullPointerException();
        } else if (str2 == null) {
            throw new NullPointerException();
        } else if (str3 == null) {
            throw new NullPointerException();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("message", str);
            bundle.putString("title", str2);
            bundle.putString("okbtntxt", str3);
            ActivityFinishingErrorDialogFragment activityFinishingErrorDialogFragment = new ActivityFinishingErrorDialogFragment();
            activityFinishingErrorDialogFragment.setArguments(bundle);
            activityFinishingErrorDialogFragment.show(fragmentManagerCompat, null);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        HostActivity activity;
        // With no host attached the builder gets a null activity.
        if (this.mHost == null) {
            activity = null;
        } else {
            activity = (HostActivity) this.mHost.activity;
        }
        Bundle arguments = getArguments();
        String string = arguments.getString("title");
        String string2 = arguments.getString("message");
        String string3 = arguments.getString("okbtntxt");
        return new DialogBuilder(activity).setTitle(string).setMessage(string2).setPositiveButton(string3, new DismissDialogOnClickListener()).create();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        Activity activity;
        if (this.mHost == null) {
            activity = null;
        } else {
            activity = (HostActivity) this.mHost.activity;
        }
        if (activity != null) {
            activity.finish();
        }
    }
}

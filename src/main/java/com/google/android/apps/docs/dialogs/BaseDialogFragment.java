/*
 * Base dialog fragment that tracks whether it is being recreated in the same process and keeps a
 * main-thread Handler for deferred work. onSaveInstanceState stamps the bundle with the current
 * process id. onCreate compares that stamp to set the restarted flag on the ComponentStateHolder.
 * show and dismiss pass through to the superclass but rethrow its failures.
 */
package com.google.android.apps.docs.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.WindowManager.BadTokenException;

import com.google.android.libraries.docs.inject.app.DaggerDialogFragment;

import unnamed.ComponentStateHolder;
import unnamed.DialogController;
import unnamed.FragmentManager2;
import unnamed.HostActivity;
import unnamed.DialogBuilder;
import unnamed.PostedDialogShower;

public class BaseDialogFragment extends DaggerDialogFragment {
    public DialogController dialogInjector;
    public ComponentStateHolder componentState;
    private Handler uiHandler;

    public BaseDialogFragment() {
        this.componentState = new ComponentStateHolder();
    }

    @Override
    public void onCreate(final Bundle bundle) {
        final ComponentStateHolder componentState = this.componentState;
        boolean restarted = false;
        // A bundle saved by a different process carries a different id, so only a recreation in
        // this process counts as restarted. A null bundle means a fresh start.
        if (bundle != null && bundle.getLong("componentStateProcessId") == ComponentStateHolder.processId) {
            restarted = true;
        }
        componentState.restarted = restarted;
        super.onCreate(bundle);
        setStyle(0, 2131951818);
        uiHandler = new Handler();
    }

    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        bundle.putBoolean("BaseIsRestart", true);
        super.onSaveInstanceState(bundle);
        ComponentStateHolder.putProcessId(bundle);
    }

    // The caught exceptions are rethrown as new instances so the trace starts here.
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (BadTokenException e) {
            throw new BadTokenException(e.getMessage());
        } catch (IllegalStateException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final void show(final FragmentManager2 compat, final String s) {
        try {
            super.show(compat, s);
        } catch (BadTokenException e) {
            throw new BadTokenException(e.getMessage());
        } catch (IllegalStateException e) {
            throw new IllegalStateException(e);
        }
    }

    public final Dialog createAlertDialog() {
        final AlertDialog create = new DialogBuilder(((Fragment) this).mHost == null ? null : ((HostActivity) ((Fragment) this).mHost.activity)).create();
        // Showing is posted to the handler rather than done here, so it runs after the current
        // main-thread message. uiHandler is assigned in onCreate, so onCreate must run first.
        this.uiHandler.post(new PostedDialogShower(create));
        return create;
    }

    @Override
    public void onDestroyView() {
        if (super.getDialog() != null && super.mRetainInstance) {
            // Clearing the dismiss message keeps the teardown of a retained fragment's view from
            // delivering the dialog's dismiss callback.
            super.getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }
}

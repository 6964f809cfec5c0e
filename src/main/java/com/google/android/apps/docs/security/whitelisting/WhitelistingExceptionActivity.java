/*
 * Shows a non-cancelable alert about a file, with its message text chosen from intent extras.
 * onCreate and onNewIntent both funnel into one method. That method cancels any dialog still on
 * screen and then replaces the shared dialog field with a freshly built one, so each new intent
 * redraws the alert instead of stacking another on top of it.
 */
package com.google.android.apps.docs.security.whitelisting;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import unnamed.AppCompatHost;
import unnamed.DialogBuilder;
import unnamed.FinishWhitelistingExceptionOnClickListener;
import unnamed.HelpUrlOnClickListener;

public class WhitelistingExceptionActivity extends AppCompatHost {
    private AlertDialog dialog;

    private final void showWhitelistingDialog(Intent intent) {
        // Without this step, a second intent would leave the old dialog showing beneath the new
        // one while the field lost its reference to it.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.cancel();
        }
        String stringExtra = intent.getStringExtra("filename");
        String stringExtra2 = intent.getStringExtra("applicationLabel");
        String stringExtra3 = intent.getStringExtra("helpUrl");
        String string;
        // A missing exceptionClass extra defaults to 4, which falls to the default message.
        // Classes 1 and 2 share one message that takes the filename, while class 3 uses a message
        // that takes both the filename and the application label.
        switch (intent.getIntExtra("exceptionClass", 4)) {
            case 1:
            case 2:
                string = getString(2131887063, new Object[]{stringExtra});
                break;
            case 3:
                string = getString(2131887064, new Object[]{stringExtra, stringExtra2});
                break;
            default:
                string = getString(2131887065, new Object[]{stringExtra});
                break;
        }
        DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.params.title = dialogBuilder.params.context.getText(2131887132);
        dialogBuilder.params.message = string;
        FinishWhitelistingExceptionOnClickListener finishActivityOnClickListener2 = new FinishWhitelistingExceptionOnClickListener(this);
        dialogBuilder.params.positiveButtonText = dialogBuilder.params.context.getText(17039370);
        dialogBuilder.params.positiveButtonListener = finishActivityOnClickListener2;
        // With cancelable false, back presses and outside taps do not close the dialog, so it is
        // left only through its buttons.
        dialogBuilder.params.cancelable = false;
        // The help button is offered only when a help URL was supplied.
        if (!TextUtils.isEmpty(stringExtra3)) {
            HelpUrlOnClickListener helpUrlOnClickListener = new HelpUrlOnClickListener(this, stringExtra3);
            dialogBuilder.params.neutralButtonText = dialogBuilder.params.context.getText(2131886967);
            dialogBuilder.params.neutralButtonListener = helpUrlOnClickListener;
        }
        // The new dialog is stored so that the next call can cancel it if it is still showing.
        this.dialog = dialogBuilder.create();
        this.dialog.show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showWhitelistingDialog(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showWhitelistingDialog(intent);
    }
}

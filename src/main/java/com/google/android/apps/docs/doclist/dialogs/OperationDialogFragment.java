/*
 * Base for dialogs that confirm and run an operation on entries, built on one inflated layout
 * holding a name field and status views. createDialog adds buttons without listeners and attaches
 * an OperationShowListener carrying an OperationClickListener, so click handling is wired when the
 * dialog is shown. Subclasses supply onConfirmed and performOperation. Results come back through
 * ErrorHandlerCallback, which turns each result code into a Handler message. setStatus switches
 * the status views by code, and cancelling reaches subclasses through onCancelled.
 */
package com.google.android.apps.docs.doclist.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.bionics.scanner.docscanner.R;

import javax.inject.Inject;

import unnamed.AccessibilityFocusedEventRunnable;
import unnamed.AccessibilityUtils;
import unnamed.ComponentUtils;
import unnamed.DialogBuilder;
import unnamed.DialogFragmentInjector;
import unnamed.EntryDatabase;
import unnamed.EntryRepository;
import unnamed.HostActivity;
import unnamed.ImmutableSparseArray;
import unnamed.OperationCallback;
import unnamed.OperationClickListener;
import unnamed.OperationHandler;
import unnamed.OperationResultHandler;
import unnamed.OperationNotifier;
import unnamed.OperationShowListener;
import unnamed.SoftInputFocusChangeListener;

public abstract class OperationDialogFragment extends BaseDialogFragment {
    @Inject
    public OperationHandler dispatcher;
    @Inject
    public EntryDatabase entryDatabase;
    @Inject
    public EntryRepository<EntrySpec> entrySpecStore;
    /**
     * Null until createDialog runs; setStatus and any subclass reading views from it need the
     * dialog to have been created first.
     */
    public View dialogView = null;
    public int positiveButtonLabel = 17039370;
    /**
     * Setting this to -1 makes createDialog leave out the negative button.
     */
    public int negativeButtonLabel = 17039360;

    public static void noOp() {
    }

    public abstract void onConfirmed();

    public abstract void performOperation();

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return createDialog();
    }

    public interface CancelCallback {
        void onCancelled();
    }

    public interface FinishCallback {
        void onFinished();
    }

    /**
     * Built per operation; the error message table is created once, from the host activity, when
     * the callback is constructed.
     */
    public final class ErrorHandlerCallback implements OperationCallback {
        /** The dialog whose operation this callback reports on. */
        public final OperationDialogFragment fragment = OperationDialogFragment.this;

        public final Handler handler = new OperationResultHandler(this);
        public final ImmutableSparseArray<String> errorMessages;

        public ErrorHandlerCallback() {
            this.errorMessages = OperationNotifier.createMessages(OperationDialogFragment.this.mHost == null ? null : (HostActivity) OperationDialogFragment.this.mHost.activity);
        }

        @Override
        public final void onResult(int i, Throwable th) {
            // The Throwable is dropped: only the code travels, as the message's what, to
            // OperationResultHandler on its handler.
            this.handler.sendMessage(this.handler.obtainMessage(i));
        }
    }

    public void onShow() {
    }

    /** The user cancelled the dialog; subclasses that must tell their host do it here. */
    protected void onCancelled() {
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        // Runs after the base cancel handling, so subclasses see cancellation only through
        // onCancelled.
        onCancelled();
    }

    protected final AlertDialog createDialog() {
        HostActivity hostActivity = this.mHost == null ? null : (HostActivity) this.mHost.activity;
        LayoutInflater from = LayoutInflater.from(hostActivity);
        DialogBuilder builder = new DialogBuilder(hostActivity);
        this.dialogView = from.inflate(2130968871, null);
        builder.setView(this.dialogView);
        OperationClickListener operationClickListener = new OperationClickListener(this);
        // The button listener is null here; the OperationClickListener goes to the show listener
        // instead, which runs once the dialog is shown and its buttons exist.
        builder.setPositiveButton(this.positiveButtonLabel, null);
        int i = this.negativeButtonLabel;
        if (i != -1) {
            builder.setNegativeButton(i, null);
        }
        builder.onShowListener = new OperationShowListener(this, operationClickListener);
        AlertDialog create = builder.create();
        // Only outside touches are blocked; back can still cancel and so still reaches
        // onCancelled.
        create.setCanceledOnTouchOutside(false);
        EditText editText = (EditText) this.dialogView.findViewById(R.id.new_name);
        // Selecting all on focus makes typing replace the whole name; the focus listener holds the
        // dialog so it can manage the soft keyboard for it.
        editText.setSelectAllOnFocus(true);
        editText.setOnFocusChangeListener(new SoftInputFocusChangeListener(create));
        return create;
    }

    /**
     * The view's tag caches the last applied code, so a repeated code returns early even with new
     * text: setStatus(2, "b") after setStatus(2, "a") still shows "a". Code 2 shows the message
     * view, code 1 shows a second view, and any non-zero code hides a third view that this method
     * never shows again.
     */
    public final void setStatus(int i, String str) {
        Object tag = this.dialogView.getTag();
        if (tag == null || ((Integer) tag).intValue() != i) {
            this.dialogView.setTag(Integer.valueOf(i));
            TextView textView = (TextView) this.dialogView.findViewById(2131690334);
            if (i == 2) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(str);
            } else {
                textView.setVisibility(View.GONE);
            }
            this.dialogView.findViewById(2131690335).setVisibility(i == 1 ? View.VISIBLE : View.GONE);
            if (i != 0) {
                this.dialogView.findViewById(2131690333).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Acts only when accessibility is enabled; the focus event is posted 500 ms later so it fires
     * after the dialog has settled.
     */
    public void showKeyboardIfNeeded(AlertDialog alertDialog) {
        EditText editText = (EditText) alertDialog.findViewById(R.id.new_name);
        if (editText.getVisibility() == View.VISIBLE && editText != null && AccessibilityUtils.isAccessibilityEnabled(editText.getContext())) {
            editText.postDelayed(new AccessibilityFocusedEventRunnable(editText), 500L);
        }
    }

    @Override
    public void inject(Activity activity) {
        ComponentUtils.getComponent(DialogFragmentInjector.class, activity).inject(this);
    }
}

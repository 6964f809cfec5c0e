/*
 * Renames one entry, filling the rename base with the entry spec, current title and kind that
 * newInstance puts into the arguments. onRename starts the rename through the content-resolver
 * helper with a UI tracker session and an ErrorHandlerCallback. It then keeps the new title,
 * announces it for accessibility and posts an EntryOpenParams event. On dismiss, a target fragment
 * gets an activity result carrying the new title when one was entered, and a keyboard-hiding
 * runnable is posted. getTitleResId chooses the dialog heading from the kind's ordinal.
 */
package com.google.android.apps.docs.doclist.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.bionics.scanner.docscanner.R;

import java.util.List;

import javax.inject.Inject;

import unnamed.AccessibilityUtils;
import unnamed.AccountId;
import unnamed.UiEventTracker;
import unnamed.ComponentUtils;
import unnamed.ConstrainedEventBus;
import unnamed.ContentResolverHelper;
import unnamed.DialogFragmentInjector;
import unnamed.DialogListeners;
import unnamed.EntryFields;
import unnamed.EntryOpenParams;
import unnamed.HideKeyboardRunnable;
import unnamed.HostActivity;
import unnamed.MainThreadUtils;
import unnamed.Optional;
import unnamed.Preconditions;
import unnamed.SelectedEntryTracker;
import unnamed.TrackerSession;
import unnamed.ViewUtils;

public class RenameDialogFragment extends BaseRenameDialogFragment {
    @Inject
    public SelectedEntryTracker titleUpdater;
    @Inject
    public ContentResolverHelper entryOperator;
    @Inject
    public UiEventTracker trackerFactory;
    @Inject
    public DialogListeners dialogListeners;
    @Inject
    public ConstrainedEventBus eventPublisher;
    private EntrySpec entrySpec;
    private String title;
    private String newTitle;
    private Kind kind;

    /**
     * A present Optional replaces the file name as the initial title; "kindString" holds
     * getChecksum's value, which onCreate looks up in Kind.kindsByName.
     */
    public static RenameDialogFragment newInstance(EntryFields entryFields, Optional<String> optional) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("entrySpec", entryFields.getEntrySpec());
        bundle.putString("title", optional.isPresent() ? optional.get() : entryFields.getFileName());
        bundle.putString("kindString", entryFields.getChecksum());
        RenameDialogFragment renameDialogFragment = new RenameDialogFragment();
        renameDialogFragment.setArguments(bundle);
        return renameDialogFragment;
    }

    @Override
    public final void performOperation() {
        // Only notifies refresh listeners; the rename itself is started in onRename.
        this.titleUpdater.notifyListenersRefreshed();
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // Non-collection entries get selectBeforeExtension applied to the name field, while
        // collections keep the selection set when the field was built.
        if (this.kind != Kind.COLLECTION) {
            ViewUtils.selectBeforeExtension((EditText) this.dialogView.findViewById(R.id.new_name));
        }
        return dialog;
    }

    @Override
    public final void onRename(String str) {
        EditText editText = (EditText) this.dialogView.findViewById(R.id.new_name);
        Context context = this.mHost == null ? null : (HostActivity) this.mHost.activity;
        ContentResolverHelper contentResolverHelper = this.entryOperator;
        EntrySpec entrySpec = this.entrySpec;
        UiEventTracker activityTracker2 = this.trackerFactory;
        Tracker.TrackerSessionType trackerSessionType = Tracker.TrackerSessionType.UI;
        Optional<AccountId> tracker = activityTracker2.trackerProvider.get();
        // A new ErrorHandlerCallback per rename sends the result code to this dialog's handler.
        contentResolverHelper.renameEntry(entrySpec, str, new TrackerSession(tracker, trackerSessionType), new OperationDialogFragment.ErrorHandlerCallback());
        // Set once the rename is requested, not when it finishes; onDismiss treats any non-null
        // value as a rename to report.
        this.newTitle = str;
        AccessibilityUtils.announceText(context, editText, context.getString(2131886206, this.newTitle));
        this.eventPublisher.post(new EntryOpenParams(this.entrySpec, context));
    }

    @Override
    public final void inject(Activity activity) {
        ComponentUtils.getComponent(DialogFragmentInjector.class, activity).inject(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Arguments must exist; a fragment not built through newInstance fails here with
        // NullPointerException.
        this.entrySpec = (EntrySpec) getArguments().getParcelable("entrySpec");
        this.title = getArguments().getString("title");
        String string = getArguments().getString("kindString");
        Kind kind = Kind.kindsByName.get(string);
        // A missing or unmatched name maps to UNKNOWN, so kind is never null and getTitleResId can
        // call ordinal().
        this.kind = kind == null ? Kind.UNKNOWN : kind;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intent intent;
        HostActivity hostActivity = this.mHost == null ? null : (HostActivity) this.mHost.activity;
        if (hostActivity == null) {
            return;
        }
        // The target gets result code 0 with no rename, or -1 with "documentTitle" added; the
        // extra goes onto the host activity's own intent, so it stays there after dismissal.
        if (this.mTarget != null) {
            int i = 0;
            if (this.mHost == null) {
                intent = ((HostActivity) null).getIntent();
            } else {
                intent = ((HostActivity) this.mHost.activity).getIntent();
            }
            if (this.newTitle != null) {
                intent.putExtra("documentTitle", this.newTitle);
                i = -1;
            }
            this.mTarget.onActivityResult(this.mTargetRequestCode, i, intent);
        }
        if (this.newTitle != null) {
            new RenameDialogFragment.Placeholder();
            DialogListeners listeners = this.dialogListeners;
            Class dialogClass = getClass();
            // Checked before the lookup so a null key fails fast instead of reaching the map.
            if (dialogClass == null) {
                throw new NullPointerException();
            }
            // Listener lookup is only allowed on the UI thread.
            boolean onUiThread = MainThreadUtils.isMainThread();
            Thread thread = Thread.currentThread();
            Thread uiThread = MainThreadUtils.mainThread;
            if (!onUiThread) {
                throw new IllegalStateException(Preconditions.format("Not on UI thread. Current thread=%s, UI thread=%s",
                        new Object[]{thread, uiThread}));
            }
            // Listeners are keyed by the concrete runtime class, so subclasses need their own
            // registrations.
            List list = listeners.listenersByClass.get(dialogClass);
            if (list != null && !list.isEmpty()) {
                list.toArray(new DialogListeners.Listener[0]);
            }
        }
        // The Handler binds to the current thread's looper, so hiding the keyboard runs after this
        // dismissal has finished.
        new Handler().post(new HideKeyboardRunnable(hostActivity));
        super.onDismiss(dialogInterface);
    }

    @Override
    public final CharSequence getDefaultName() {
        return this.title;
    }

    @Override
    public final int getTitleResId() {
        // The mapping depends on enum order: ordinals 4, 5, 6 and 8 share the default title, so
        // reordering Kind constants changes the heading each kind gets.
        switch (this.kind.ordinal()) {
            case 1:
                return 2131887478;
            case 2:
                return 2131887479;
            case 3:
                return 2131887480;
            case 4:
            case 5:
            case 6:
            case 8:
            default:
                return 2131887481;
            case 7:
                return 2131887482;
            case 9:
                return 2131887483;
        }
    }

    public static final class Placeholder {
        Placeholder() {
        }
    }
}

/*
 * Opens the folder named by a document-scan shortcut and starts a scan-to-Drive task for it.
 * onCreate reads the intent's data URI and resolves it to an EntrySpec through entryConverter. If
 * the URI is missing or does not resolve, it logs an error, posts a toast through errorNotifier's
 * handler and finishes. Otherwise it hands a ScanToDriveOpenTask to uploadStarter, which runs it.
 * injectDependencies fills the injected fields from an activity-scoped component, which
 * getComponent exposes.
 */
package com.google.android.apps.docs.shortcut;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.android.apps.docs.entry.EntrySpec;

import javax.inject.Inject;

import unnamed.AccessibilityUtils;
import unnamed.UiEventTracker;
import unnamed.ApplicationComponentHolder;
import unnamed.ComponentHolder;
import unnamed.DocumentUriResolver;
import unnamed.EntryHelper;
import unnamed.HostActivityBase;
import unnamed.LogConfig;
import unnamed.PopupController;
import unnamed.ToastSpec;
import unnamed.ScanToDriveOpenTask;
import unnamed.ShortcutActivityVisitor;
import unnamed.AsyncTaskException;
import unnamed.AsyncTaskRunner;
import unnamed.EntryRepository;
import unnamed.TrashOptionManager;

/**
 * Handles a document scan shortcut for the entry given by the intent data.
 */
public class ScanToDriveActivity extends HostActivityBase implements ComponentHolder {

    private static final String TAG = "ScanToDriveActivity";

    @Inject
    public UiEventTracker tracker;
    @Inject
    public DocumentUriResolver entryConverter;
    @Inject
    public TrashOptionManager flagStore;
    @Inject
    public EntryHelper errorNotifier;
    /**
     * Runs the ScanToDriveOpenTask built in onCreate. Its context is also used for the
     * accessibility check.
     */
    @Inject
    public AsyncTaskRunner<EntryRepository<EntrySpec>, AsyncTaskException> uploadStarter;
    @Inject
    public PopupController accountSelector;

    private ShortcutActivityVisitor component;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.listeners.addListener(new UiEventTracker.SessionStartListener(this.tracker, 79, null, true));
        // The shortcut built by CreateDocumentScanShortcutActivity puts the folder URI here with
        // setData.
        Uri data = getIntent().getData();
        if (data == null) {
            String valueOf = String.valueOf(getIntent());
            String str = TAG;
            // 43 is the length of the message prefix appended next, so the builder is sized for
            // the prefix plus the intent's text.
            StringBuilder stringBuilder = new StringBuilder(43 + String.valueOf(valueOf).length());
            stringBuilder.append("Intent.EXTRA_STREAM Uri is missing. intent=");
            stringBuilder.append(valueOf);
            String stringBuilder2 = stringBuilder.toString();
            // 6 is Log.ERROR, so the message is written only when the configured level is error or
            // lower.
            if (6 >= LogConfig.level) {
                Log.e(str, stringBuilder2);
            }
            String str2 = getString(2131886821);
            // The toast is posted as message 0 carrying a ToastSpec to errorNotifier's handler
            // rather than shown directly, and the activity finishes right after.
            this.errorNotifier.handler.sendMessage(this.errorNotifier.handler.obtainMessage(0, new ToastSpec(str2, 81)));
            finish();
            return;
        }
        // Null here means the URI does not map to any known entry. That case is handled like a
        // missing URI but with a different message.
        EntrySpec entrySpec = entryConverter.findEntrySpec(data);
        if (entrySpec == null) {
            String valueOf2 = String.valueOf(data);
            String str3 = TAG;
            // 60 is the length of the prefix appended next.
            StringBuilder stringBuilder = new StringBuilder(60 + String.valueOf(valueOf2).length());
            stringBuilder.append("Intent.EXTRA_STREAM Uri failed to convert to EntrySpec. uri=");
            stringBuilder.append(valueOf2);
            String stringBuilder2 = stringBuilder.toString();
            if (6 >= LogConfig.level) {
                Log.e(str3, stringBuilder2);
            }
            String string = getResources().getString(2131886814);
            this.errorNotifier.handler.sendMessage(this.errorNotifier.handler.obtainMessage(0, new ToastSpec(string, 81)));
            finish();
            return;
        }
        // The same EntrySpec is passed for both spec arguments of the task.
        ScanToDriveOpenTask scanToDriveOpenTask = new ScanToDriveOpenTask(this, entrySpec, entrySpec);
        // The flag passed with the task is true unless touch exploration (an accessibility mode
        // such as a screen reader) is enabled.
        uploadStarter.execute(scanToDriveOpenTask, true ^ AccessibilityUtils.isTouchExplorationEnabled(uploadStarter.context));
    }

    @Override
    protected final void injectDependencies() {
        boolean z = false;
        if (ApplicationComponentHolder.instance != null) {
            z = true;
        }
        if (z) {
            // Throws IllegalStateException when no application component holder exists; otherwise
            // handle(this) fills the injected fields.
            this.component = (ShortcutActivityVisitor) ApplicationComponentHolder.instance.createActivityScopedComponent(
                            this);
            this.component.handle(this);
            return;
        }
        throw new IllegalStateException();
    }

    @Override
    public final Object getComponent() {
        return this.component;
    }
}

/*
 * Runs a picker for a content request and returns a result to the caller once an entry is chosen.
 * On selection it loads the entry, checks that the calling package is whitelisted for the entry's
 * MIME type when the whitelisting flag is on for its account, and then writes GET_CONTENT plus a
 * VIEW uri-intent builder into its own intent. It then asks the opener registered for the entry's
 * kind to create an open task. GetContentCallback handles that task on a handler-backed executor,
 * open errors are posted to the main handler, and onIntentReady turns the result into a URI for
 * the selected entry spec.
 */
package com.google.android.apps.docs.drive.filepicker;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.apps.docs.app.PickEntryActivity;
import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerError;
import com.google.android.apps.docs.doclist.documentopener.FileOpenerIntentCreatorImpl;
import com.google.android.apps.docs.doclist.entryfilters.DocumentTypeFilter;
import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;

import dagger.Lazy;

import java.util.concurrent.Executor;

import javax.inject.Inject;

import unnamed.UiEventTracker;
import unnamed.ApplicationComponentHolder;
import unnamed.ComponentHolder;
import unnamed.DocumentOpenTaskFactory;
import unnamed.EntryRepository;
import unnamed.FeatureChecker;
import unnamed.Futures;
import unnamed.GetContentCallback;
import unnamed.GetContentErrorRunnable;
import unnamed.GetContentResultRunnable;
import unnamed.HandlerExecutor;
import unnamed.LegacyEntry;
import unnamed.LifecycleFragmentActivity;
import unnamed.ListenableFuture;
import unnamed.OpenerRegistry;
import unnamed.PickerActivityInjector;
import unnamed.DocumentUriResolver;
import unnamed.EntryPickerActivity;
import unnamed.WhitelistingPolicyChecker;

/**
 * Lets the user pick a document and returns it to the calling application.
 */
public class GetContentActivity extends EntryPickerActivity implements ComponentHolder, DocumentOpenTaskFactory.OpenCallback {
    /**
     * Set only by injectMembers; getComponent returns null before injection has run.
     */
    private PickerActivityInjector activityComponent;
    /**
     * Bound to the looper of the thread that constructs the activity; both error posting and
     * uiExecutor run through it.
     */
    public final Handler mainHandler = new Handler();
    private Executor uiExecutor = new HandlerExecutor(mainHandler);

    @Inject
    public OpenerRegistry openerFactory;
    @Inject
    public EntryRepository<EntrySpec> entryStore;
    @Inject
    public Lazy<WhitelistingPolicyChecker> permissionManager;
    @Inject
    public FeatureChecker permissionChecker;
    @Inject
    public DocumentUriResolver entryUriResolver;
    @Inject
    public UiEventTracker impressionLogger;

    @Override
    public final void onIntentReady(final Intent intent) {
        // An intent without data ends the picker with a cancel result rather than a content URI.
        if (intent.getData() == null) {
            finishWithCancel();
            return;
        }
        DocumentUriResolver storageUriResolver = this.entryUriResolver;
        // The returned URI comes from the inherited entrySpec field, not from the intent's data,
        // which only serves as a presence check above; the same URI is passed twice.
        final Uri uri = storageUriResolver.fileStore.getUriForEntrySpec(this.entrySpec);
        runOnUiThread(new GetContentResultRunnable(this, intent, uri, uri));
    }

    @Override
    protected final void startPicker(PickEntryActivity.IntentBuilder intentBuilder) {
        String[] stringArrayExtra = getIntent().getStringArrayExtra("mimeTypes");
        // The caller's MIME filter is forwarded to the picker only when it is non-empty, and only
        // then is showTopCollections set.
        if (stringArrayExtra != null && stringArrayExtra.length > 0) {
            Intent intent = intentBuilder.intent;
            intent.putExtra("mimeTypes", stringArrayExtra);
            intent.putExtra("showTopCollections", true);
        }
    }

    @Override
    public final void onError(DocumentOpenerError documentOpenerError) {
        (new Object[1])[0] = documentOpenerError;
        // Posting to mainHandler lets this be called from any thread while the error runnable
        // still runs on the handler's thread.
        mainHandler.post(new GetContentErrorRunnable(this, documentOpenerError));
    }

    @Override
    protected void onEntrySelected(EntrySpec entrySpec) {
        EntryRepository<EntrySpec> entryRepository = this.entryStore;
        LegacyEntry entry = entryRepository.getDocumentNew(entrySpec);
        // An entry missing from the repository cancels the request.
        if (entry == null) {
            finishWithCancel();
            return;
        }
        // The package check runs only when the flag is enabled for the entry's account, and only
        // if there is a calling activity; a rejected caller gets finish without any explicit
        // result.
        if (this.permissionChecker.isEnabled(WhitelistingPolicyChecker.thirdPartyWhitelistingFlag, entry.getEntryAccountId())) {
            ComponentName callingActivity = getCallingActivity();
            if (callingActivity != null && !this.permissionManager.get().isPackageWhitelisted(entry.getMimeType(), callingActivity.getPackageName(), entry.getEntryAccountId())) {
                finish();
                return;
            }
        }
        Intent intent = getIntent();
        // Mutates the activity's own intent, whose extras are then handed to createOpenTask, so
        // both the method and the builder travel with the open request.
        intent.putExtra("documentOpenMethod", DocumentOpenMethod.GET_CONTENT);
        DocumentOpenMethod documentOpenMethod = DocumentOpenMethod.GET_CONTENT;
        Intent viewIntent = new Intent();
        viewIntent.setAction("android.intent.action.VIEW");
        intent.putExtra("uriIntentBuilder", new FileOpenerIntentCreatorImpl.UriIntentBuilderImpl(viewIntent, documentOpenMethod));
        // The opener is chosen by entry kind, and the returned future is completed on uiExecutor
        // through GetContentCallback.
        ListenableFuture openTask = this.openerFactory.getOpener(entry.getKind()).createOpenTask(this, entry, intent.getExtras());
        GetContentCallback getContentCallback = new GetContentCallback(this, entry);
        Futures.addCallback(openTask, getContentCallback, this.uiExecutor);
    }

    @Override
    public final Object getComponent() {
        return this.activityComponent;
    }

    @Override
    protected final void injectMembers() {
        boolean hasComponent = ApplicationComponentHolder.instance != null;
        if (!hasComponent) {
            throw new IllegalStateException();
        }
        // Unlike getComponent, this creates a fresh component on every call and then injects into
        // this activity.
        this.activityComponent = (PickerActivityInjector) ApplicationComponentHolder.instance.createActivityScopedComponent(this);
        this.activityComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // After the base setup, a session-start listener for the impression logger is attached to
        // the activity's lifecycle listeners.
        super.onCreate(bundle);
        ((LifecycleFragmentActivity) this).listeners.addListener(new UiEventTracker.SessionStartListener(this.impressionLogger, 14, null, true));
    }

    @Override
    protected DocumentTypeFilter getDocumentTypeFilter() {
        // FORM is not offered here; PickActivity adds it only in link-only mode.
        return DocumentTypeFilter.forKinds(new Kind[]{Kind.DOCUMENT, Kind.PDF,
                Kind.PRESENTATION, Kind.SPREADSHEET, Kind.DRAWING,
                Kind.TABLE, Kind.SITE, Kind.FILE, Kind.UNKNOWN});
    }
}

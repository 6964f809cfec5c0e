/*
 * Acts as a gate that relays an external request to open a document. On a fresh launch it checks
 * that the calling activity's package is trusted, rebuilds a forwarding intent from selected
 * extras of its own intent, and starts an asynchronous lookup of the requested entry. The lookup
 * future goes to a DocumentOpenCallback on the main executor, together with a progress dialog, the
 * forwarding intent and the open method, so the launch itself happens after the lookup completes.
 * A missing or untrusted caller makes the activity log an error and finish.
 */
package com.google.android.apps.docs.drive.documentopener;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.openurl.OpenEntryLookupHelper;
import com.google.android.apps.docs.tracker.Tracker;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.ActivityInjector;
import unnamed.ApplicationComponentHolder;
import unnamed.ComponentHolder;
import unnamed.ContextHolder;
import unnamed.DocumentOpenCallback;
import unnamed.EntryImpressions;
import unnamed.Futures;
import unnamed.InjectingActivity;
import unnamed.IntentStateTracker;
import unnamed.LifecycleFragmentActivity;
import unnamed.ListenableFuture;
import unnamed.LogConfig;
import unnamed.MainThreadUtils;
import unnamed.TrustedPackageChecker;
import unnamed.ProgressDialogHelper;
import unnamed.RedirectHelper;
import unnamed.TrackerEvent;
import unnamed.TrackerEventBuilder;

public class DocumentOpenerActivityProxy extends InjectingActivity implements ComponentHolder {
    /**
     * Built once in the static block from a builder that carries only an impression code.
     */
    public static final TrackerEvent logOptions;

    static {
        TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
        builder.impressionCode = 784;
        logOptions = builder.build();
    }

    /**
     * Created by whichever of getComponent or injectMembers runs first, then reused so both share
     * one activity-scoped component.
     */
    private ActivityInjector activityComponent;

    @Inject
    public ContextHolder contextHolder;
    @Inject
    public EntryImpressions resourceHelper;
    @Inject
    public OpenEntryLookupHelper openEntryLookup;
    @Inject
    public RedirectHelper documentOpenMethodHelper;
    @Inject
    public Tracker tracker;

    @Override
    public final Object getComponent() {
        // Creation needs the application-wide component; if it has not been set yet, this throws
        // instead of returning null.
        if (this.activityComponent == null) {
            boolean hasComponent = ApplicationComponentHolder.instance != null;
            if (!hasComponent) {
                throw new IllegalStateException();
            }
            this.activityComponent = (ActivityInjector) ApplicationComponentHolder.instance.createActivityScopedComponent(this);
        }
        return this.activityComponent;
    }

    @Override
    protected final void injectMembers() {
        if (this.activityComponent == null) {
            boolean hasComponent = ApplicationComponentHolder.instance != null;
            if (!hasComponent) {
                throw new IllegalStateException();
            }
            this.activityComponent = (ActivityInjector) ApplicationComponentHolder.instance.createActivityScopedComponent(this);
        }
        // Fills the @Inject fields below, which onCreate reads (contextHolder for the trust check,
        // openEntryLookup for the lookup).
        this.activityComponent.inject(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((LifecycleFragmentActivity) this).listeners.addListener(new IntentStateTracker(this));
        // Only a fresh launch does the forwarding work; a recreated instance neither forwards nor
        // finishes here.
        if (bundle == null) {
            // getCallingActivity is non-null only when the caller used startActivityForResult, so
            // a plain startActivity launch falls through to the unauthorized path.
            ComponentName callingActivity = getCallingActivity();
            if (callingActivity != null) {
                String packageName = callingActivity.getPackageName();
                Context context = this.contextHolder.context;
                TrustedPackageChecker packageChecker = TrustedPackageChecker.getInstance(context);
                context.getPackageManager();
                // Trust is decided only from the caller's package name; a false result skips to
                // the error log and finish below.
                boolean authorized = packageChecker.isTrusted(packageName);
                Object[] logArgs = {packageName, Boolean.valueOf(authorized)};
                if (authorized) {
                    Intent intent = getIntent();
                    if (intent != null) {
                        String originalAction = intent.getStringExtra("originalAction");
                        // Keeps the caller's requested action if it sent one, otherwise forwards
                        // as a VIEW intent.
                        Intent forwardIntent = originalAction != null ? new Intent(originalAction) : new Intent("android.intent.action.VIEW");
                        // Each extra is copied only when present, so an absent key stays absent
                        // rather than gaining a default such as editMode=false.
                        if (intent.hasExtra("uri")) {
                            forwardIntent.putExtra("uri", intent.getStringExtra("uri"));
                        }
                        if (intent.hasExtra("accountName")) {
                            forwardIntent.putExtra("accountName", intent.getStringExtra("accountName"));
                        }
                        if (intent.hasExtra("editMode")) {
                            forwardIntent.putExtra("editMode", intent.getBooleanExtra("editMode", false));
                        }
                        if (intent.hasExtra("intentCreationTimeMillis")) {
                            forwardIntent.putExtra("intentCreationTimeMillis", intent.getLongExtra("intentCreationTimeMillis", 0));
                        }
                        forwardIntent.putExtra("requestCameFromExternalApp", true);
                        forwardIntent.putExtra("documentOpenMethod", RedirectHelper.getOpenMethod(intent));
                        String accountName = intent.getStringExtra("accountName");
                        // Falls back to the resourceSpec.* keys; for example, an intent carrying
                        // only resourceSpec.AccountName="a" still yields AccountId("a").
                        AccountId accountId = accountName == null ? null : new AccountId(accountName);
                        if (accountId == null) {
                            String legacyAccountName = intent.getStringExtra("resourceSpec.AccountName");
                            accountId = legacyAccountName == null ? null : new AccountId(legacyAccountName);
                        }
                        String resourceId = intent.getStringExtra("resourceId");
                        if (resourceId == null) {
                            resourceId = intent.getStringExtra("resourceSpec.ResourceId");
                        }
                        // A missing account or resource id throws IllegalStateException, crashing
                        // the activity instead of finishing it quietly.
                        if (!(accountId != null)) {
                            throw new IllegalStateException();
                        } else if (resourceId != null) {
                            forwardIntent.putExtra("resourceSpec", new ResourceSpec(accountId, resourceId));
                            Bundle extras = forwardIntent.getExtras();
                            // The open method is read back from the forwarding intent and defaults
                            // to OPEN when it is absent.
                            DocumentOpenMethod requestedMethod = extras != null
                                    ? (DocumentOpenMethod) extras.getSerializable("documentOpenMethod") : null;
                            DocumentOpenMethod method = requestedMethod == null ? DocumentOpenMethod.OPEN : requestedMethod;
                            ResourceSpec resourceSpec = (ResourceSpec) forwardIntent.getParcelableExtra("resourceSpec");
                            // The progress dialog is bound to the same future, and the callback
                            // receives the lookup result on the main thread.
                            ListenableFuture lookupFuture = this.openEntryLookup.lookupEntryAsync(resourceSpec, true, null);
                            Futures.addCallback(lookupFuture,
                                    new DocumentOpenCallback(this, ProgressDialogHelper.create(this, lookupFuture, getString(2131887259)), forwardIntent, method),
                                    MainThreadUtils.mainExecutor);
                            // Returns without finish, so the activity stays alive while the lookup
                            // runs and the callback takes over from here.
                            return;
                        } else {
                            throw new IllegalStateException();
                        }
                    } else {
                        throw new NullPointerException();
                    }
                }
            }
            // The log call is guarded by the configured log level; finish runs regardless.
            if (6 >= LogConfig.level) {
                Log.e("DocumentOpenerActivityProxy", "Finishing: unauthorized invocation");
            }
            finish();
        }
    }
}

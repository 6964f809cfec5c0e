/*
 * Grants a person access to a document from a notification action. onCreate reads the notification
 * extras and, unless a "worker" fragment already exists, adds a RetainedFragment that runs the
 * injected task runner for the document's ResourceSpec. showSharingInfoLoader registers this
 * activity with aclManager and opens the add-people dialog for entrySpec, the email to add and the
 * role. The confirm callbacks then close the activity. onSuccess finishes it and queues a
 * GiveAccessCompletionRunnable, while onFinished and onCancelled finish it. onError shows a
 * RetryDialogFragment whose retry reopens the loader.
 */
package com.google.android.apps.docs.notification.guns;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.notification.NotificationId;
import com.google.android.apps.docs.notification.NotificationMetadata;
import com.google.android.apps.docs.notification.NotificationState;
import com.google.android.apps.docs.notification.SystemNotificationId;
import com.google.android.apps.docs.sharing.SharingInfoLoaderDialogFragment;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;

import unnamed.AccessibilityUtils;
import unnamed.AccountId;
import unnamed.ApplicationComponentHolder;
import unnamed.AsyncTaskException;
import unnamed.AsyncTaskRunner;
import unnamed.BaseDocActivity;
import unnamed.ComponentHolder;
import unnamed.ConfirmDialogController;
import unnamed.EntryExecutor;
import unnamed.EntryRepository;
import unnamed.EntrySpecCallback;
import unnamed.FragmentManager2;
import unnamed.FragmentTransactionBase;
import unnamed.GiveAccessComponent;
import unnamed.GiveAccessCompletionRunnable;
import unnamed.HostActivity;
import unnamed.FormattedThreadFactory;
import unnamed.NotificationController;
import unnamed.ThreadFactoryBuilder;

public class GiveAccessActivity extends BaseDocActivity implements ComponentHolder, RetryDialogFragment.RetryListener, ConfirmDialogController.ConfirmCallback, ConfirmDialogController.ConfirmListener {

    @Inject
    public ConfirmDialogController aclManager;
    /**
     * showSharingInfoLoader passes this to the add-people dialog.
     */
    public EntrySpec entrySpec;

    @Inject
    public NotificationController notificationService;
    private String emailToAdd;

    @Inject
    public AsyncTaskRunner<EntryRepository<EntrySpec>, AsyncTaskException> service;

    @Inject
    public EntryExecutor tracker;
    private GiveAccessComponent component;
    private AccountId resourceId;
    /**
     * The retry dialog shown most recently; it is replaced on each new error.
     */
    private RetryDialogFragment retryDialog;
    /**
     * Notification context copied from the intent in onCreate; each of these stays null when its
     * extra is absent.
     */
    public NotificationId notificationId = null;
    public SystemNotificationId systemNotificationId = null;
    public NotificationMetadata notificationMetadata = null;
    public Integer notificationQuickAction = null;
    public Integer notificationSourceView = null;
    public NotificationState notificationState = null;
    private AclType.CombinedRole role = null;
    /**
     * Single-thread executor for completion work; onDestroy shuts it down.
     */
    private ExecutorService executor;

    public GiveAccessActivity() {
        ThreadFactoryBuilder builder = new ThreadFactoryBuilder();
        Object[] formatArgs = new Object[1];
        formatArgs[0] = 0;
        // Checks that the name format is valid.
        String.format(Locale.ROOT, "GiveAccessActivity-%d", formatArgs);
        builder.nameFormat = "GiveAccessActivity-%d";
        String nameFormat = builder.nameFormat;
        Boolean daemon = builder.daemon;
        ThreadFactory backingFactory;
        // Falls back to the platform default factory when the builder has no backing factory.
        if (builder.backingThreadFactory != null) {
            backingFactory = builder.backingThreadFactory;
        } else {
            backingFactory = Executors.defaultThreadFactory();
        }
        AtomicLong count;
        // The counter starts at 0 and is created only when a name format is set, as it is here.
        if (nameFormat != null) {
            count = new AtomicLong(0L);
        } else {
            count = null;
        }
        // Having one thread means completion runnables run one at a time, in the order they were
        // submitted.
        this.executor = Executors.newSingleThreadExecutor(new FormattedThreadFactory(backingFactory, nameFormat, count, daemon));
    }

    @Override
    public final void onError(String str) {
        // Errors that arrive while paused are dropped without showing anything.
        if (!super.paused) {
            // Any earlier retry dialog is removed first, so at most one is attached at a time.
            if (this.retryDialog != null) {
                FragmentManager2 fragmentManager2 = (FragmentManager2) ((HostActivity) this).fragments.host.fragmentManager;
                FragmentTransactionBase transaction = fragmentManager2.beginTransaction();
                transaction.remove(this.retryDialog);
                transaction.getIndex();
            }
            this.retryDialog = new RetryDialogFragment();
            RetryDialogFragment retryDialogFragment = this.retryDialog;
            retryDialogFragment.listener = this;
            // The message is passed on as is, including null.
            retryDialogFragment.message = str;
            RetryDialogFragment retryDialogFragment2 = this.retryDialog;
            FragmentManager2 fragmentManager22 = (FragmentManager2) ((HostActivity) this).fragments.host.fragmentManager;
            FragmentTransactionBase transaction2 = fragmentManager22.beginTransaction();
            transaction2.attachWithTag(retryDialogFragment2, "RetryDialogFragment");
            transaction2.getIndex();
        }
    }

    @Override
    public final Object getComponent() {
        return this.component;
    }

    public final void showSharingInfoLoader() {
        // Registers for both confirm interfaces; onDestroy removes these same two registrations.
        this.aclManager.addConfirmCallback((ConfirmDialogController.ConfirmCallback) this);
        this.aclManager.addConfirmListener((ConfirmDialogController.ConfirmListener) this);
        SharingInfoLoaderDialogFragment.launchAddPeople(((HostActivity) this).fragments.host.fragmentManager, this.entrySpec, this.emailToAdd, this.role);
    }

    @Override
    protected final void injectMembers() {
        boolean hasApplicationComponent = ApplicationComponentHolder.instance != null;
        if (!hasApplicationComponent) {
            throw new IllegalStateException();
        }
        this.component = (GiveAccessComponent) ApplicationComponentHolder.instance.createActivityScopedComponent(this);
        this.component.injectGiveAccessActivity(this);
    }

    @Override
    public final void onSuccess() {
        // finish runs first. The queued runnable still executes, because shutdown in onDestroy
        // lets submitted tasks complete.
        finish();
        this.executor.submit(new GiveAccessCompletionRunnable(this));
    }

    @Override
    public final void onFinished() {
        // While aclManager is still sending, the activity stays open.
        if (!this.aclManager.isSending()) {
            finish();
        }
    }

    @Override
    public final void onCancelled() {
        finish();
    }

    @Override
    public final void onRetry() {
        showSharingInfoLoader();
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle(null);
        Intent intent = getIntent();
        String stringExtra = intent.getStringExtra("docId");
        this.notificationId = (NotificationId) intent.getParcelableExtra("notificationId");
        // The notificationId extra is required; without it this line throws NullPointerException.
        this.resourceId = this.notificationId.accountId;
        this.systemNotificationId = (SystemNotificationId) intent.getParcelableExtra("systemNotificationId");
        this.notificationMetadata = (NotificationMetadata) intent.getParcelableExtra("notificationMetadata");
        Integer num = null;
        // Absent extras stay null instead of defaulting to 0.
        this.notificationQuickAction = !intent.hasExtra("notificationQuickAction") ? null : Integer.valueOf(intent.getIntExtra("notificationQuickAction", 0));
        this.notificationSourceView = !intent.hasExtra("notificationSourceView") ? null : Integer.valueOf(intent.getIntExtra("notificationSourceView", 0));
        if (intent.hasExtra("notificationState")) {
            num = Integer.valueOf(intent.getIntExtra("notificationState", 0));
        }
        // The state is decoded with NotificationState.fromValue only when its extra is present.
        if (num != null) {
            this.notificationState = NotificationState.fromValue(num.longValue());
        }
        this.emailToAdd = intent.getStringExtra("emailToAdd");
        this.role = (AclType.CombinedRole) intent.getSerializableExtra("role");
        FragmentManager2 fragmentManager2 = (FragmentManager2) ((HostActivity) this).fragments.host.fragmentManager;
        // A retained worker from before a recreation is reused, so the load does not start a
        // second time.
        if (fragmentManager2.findFragmentByTag("worker") == null) {
            RetainedFragment retainedFragment = new RetainedFragment();
            AsyncTaskRunner asyncTaskRunner = this.service;
            // Pairs the notification's account with the docId extra to name the document to load.
            retainedFragment.resourceSpec = new ResourceSpec(this.resourceId, stringExtra);
            retainedFragment.loader = asyncTaskRunner;
            retainedFragment.tracker = this.tracker;
            // The fields are filled before the fragment is attached, because its onCreate reads
            // them.
            fragmentManager2.beginTransaction().attachWithTag(retainedFragment, "worker").getIndex();
        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        this.aclManager.removeConfirmListener((ConfirmDialogController.ConfirmListener) this);
        this.aclManager.removeConfirmCallback((ConfirmDialogController.ConfirmCallback) this);
        this.executor.shutdown();
        super.onDestroy();
    }

    /**
     * Worker that survives activity recreation. It starts the load in its onCreate, which a
     * retained fragment does not run again on recreation.
     */
    public static class RetainedFragment extends Fragment {
        public AsyncTaskRunner loader;
        public ResourceSpec resourceSpec;
        public EntryExecutor tracker;

        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            this.mRetainInstance = true;
            AsyncTaskRunner runner = this.loader;
            // The second argument is true unless touch exploration is enabled; the callback is
            // given this fragment.
            runner.execute(new EntrySpecCallback(this), !AccessibilityUtils.isTouchExplorationEnabled(runner.context));
        }
    }
}

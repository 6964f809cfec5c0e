/*
 * Shows the details drawer for one entry and reports to its caller how the drawer was left. The
 * entry comes from a parcelled EntrySpec built by createIntent. When DetailActivity relayed an
 * outside request, it is resolved instead from the intent's data URI through entrySpecResolver.
 * onCreate registers listeners and finishes early when no entry resolves. Otherwise it may open
 * the add-people dialog, starts a background entry load, and queues drawer setup until the detail
 * fragment is ready. Closing the drawer sets result 2 when entryRemoved is set, else 0, then
 * finishes. getComponent hands out the ACL data, the detail fragment and, only when opening is
 * enabled, a DocumentOpenCallback.
 */
package com.google.android.apps.docs.detailspanel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.fragment.DetailFragment;
import com.google.android.apps.docs.sharing.SharingInfoLoaderDialogFragment;
import com.google.android.apps.docs.trash.OpenTrashedFileDialogActivity;

import javax.inject.Inject;

import unnamed.AccessibilityUtils;
import unnamed.AccountsObserverController;
import unnamed.AclModel;
import unnamed.AnalyticsLogger;
import unnamed.SubcomponentProvider;
import unnamed.AccountProvider;
import unnamed.DocumentOpenerLauncher;
import unnamed.EntryImpressions;
import unnamed.SelectedEntryTracker;
import unnamed.AccountId;
import unnamed.UiEventTracker;
import unnamed.ComponentHolder;
import unnamed.ContentChangeHandler;
import unnamed.DetailActivityListener;
import unnamed.DetailEntryLoader;
import unnamed.DetailFragmentHolder;
import unnamed.DetailInjector;
import unnamed.EntryFields;
import unnamed.DocumentOpenRequestListener;
import unnamed.DrawerVisibilityTask;
import unnamed.DocumentUriResolver;
import unnamed.SharingPresenter;
import unnamed.EntryRepository;
import unnamed.FeatureChecker;
import unnamed.FeatureConditions;
import unnamed.FinishDetailActivityRunnable;
import unnamed.FragmentManager2;
import unnamed.HolderRegistrationAdapter;
import unnamed.HostActivity;
import unnamed.HostActivityBase;
import unnamed.LifecycleComponents;
import unnamed.AsyncTaskRunner;
import unnamed.TrackerEvent;
import unnamed.ViewerTrackerEvent;
import unnamed.TrackerEventBuilder;

public class DetailActivityDelegate extends HostActivityBase implements ComponentHolder, DetailDrawerFragment.DrawerFactory, DetailFragment.PendingAction {
    /**
     * Built once in the static initializer with impression code 1243 and passed to the view-event
     * listener in onCreate.
     */
    public static final TrackerEvent DETAIL_EVENT_TYPE;
    @Inject
    public UiEventTracker itemCache;
    /**
     * The drawer_layout view, assigned in onCreate; onDrawerSlide tints its background, so it must
     * be set before any slide event.
     */
    public View rootView;
    @Inject
    public AccountsObserverController accountEvents;
    @Inject
    public SelectedEntryTracker actionListeners;
    @Inject
    public AnalyticsLogger lifecycleHandler;
    @Inject
    public EntryImpressions entryUpdater;
    @Inject
    public DocumentOpenerLauncher entryProvider;
    @Inject
    public LifecycleComponents entryLoader;
    @Inject
    public SharingPresenter fragmentFactory;
    @Inject
    public AsyncTaskRunner permissionChecker;
    @Inject
    public DocumentUriResolver entrySpecResolver;
    @Inject
    public EntryRepository<EntrySpec> entrySpecCache;
    @Inject
    public AccountProvider eventBus;
    @Inject
    public FeatureChecker featureChecker;
    /**
     * Read on drawer close and in DocumentOpenCallback to choose result 2 over 0; it starts false.
     */
    public boolean entryRemoved;
    /**
     * Created and used for injection in injectMembers, then returned by the no-argument
     * getComponent.
     */
    private DetailInjector publicComponent;
    /**
     * Copied from the "openEnabled" extra in onCreate; when false, getComponent returns null for
     * DocumentOpenRequestListener.
     */
    private boolean publicOpenEnabled;

    /**
     * Builds a launch intent with no invitees and no role; a null context or entrySpec throws
     * NullPointerException.
     */
    public static Intent createIntent(Context context, EntrySpec entrySpec, boolean z) {
        if (context == null) {
            throw new NullPointerException();
        } else if (entrySpec != null) {
            return createIntent(context, entrySpec, z, null, null);
        } else {
            throw new NullPointerException();
        }
    }

    /**
     * The invite extras are written only when non-null, so onCreate reads a null "usersToInvite"
     * and skips the add-people dialog.
     */
    public static Intent createIntent(Context context, EntrySpec entrySpec, boolean z, String str, AclType.CombinedRole combinedRole) {
        if (context == null) {
            throw new NullPointerException();
        } else if (entrySpec != null) {
            Intent intent = new Intent(context, DetailActivityDelegate.class);
            intent.putExtra("openEnabled", z);
            if (str != null) {
                intent.putExtra("usersToInvite", str);
            }
            if (combinedRole != null) {
                intent.putExtra("inviteRole", combinedRole);
            }
            intent.putExtra("entrySpec.v2", entrySpec);
            return intent;
        } else {
            throw new NullPointerException();
        }
    }

    /**
     * Chooses the lookup by the flag DetailActivity sets: a relayed request resolves the data URI,
     * others read the "entrySpec.v2" parcelable. Either path may yield null, which onCreate treats
     * as nothing to show.
     */
    private final EntrySpec getEntrySpecFromIntent() {
        Intent intent = ((Activity) this).getIntent();
        if (intent.getBooleanExtra("requestCameFromExternalApp", false)) {
            return this.entrySpecResolver.findEntrySpec(intent.getData());
        }
        return (EntrySpec) intent.getParcelableExtra("entrySpec.v2");
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back only asks the drawer to close and does not
        // finish the activity here.
        DetailDrawerFragment detailDrawerFragment = (DetailDrawerFragment) ((FragmentManager2) ((HostActivity) this).fragments.host.fragmentManager).findFragmentById(R.id.detail_drawer_fragment);
        if (detailDrawerFragment != null) {
            detailDrawerFragment.onAction();
        }
    }

    /**
     * Three classes are answered here and every other class goes to the superclass. For AclModel
     * and DetailFragment the key obj must be null, or IllegalArgumentException is thrown.
     */
    @Override // unnamed.ComponentHolder
    public final <T> T getComponent(Class<T> cls, Object obj) {
        // Stays true only while obj is null; each keyed branch below clears it when a key was
        // given.
        boolean z = true;
        Object t;
        if (cls == AclModel.class) {
            if (obj != null) {
                z = false;
            }
            if (z) {
                t = this.fragmentFactory.getState().aclData;
            } else {
                throw new IllegalArgumentException();
            }
        } else if (cls == DetailFragment.class) {
            if (obj != null) {
                z = false;
            }
            if (z) {
                // Assumes the drawer fragment is attached; its detailFragment is null until the
                // drawer's view has been created.
                DetailDrawerFragment detailDrawerFragment = (DetailDrawerFragment) ((FragmentManager2) ((HostActivity) this).fragments.host.fragmentManager).findFragmentById(R.id.detail_drawer_fragment);
                t = detailDrawerFragment.detailFragment;
            } else {
                throw new IllegalArgumentException();
            }
        } else if (cls == DocumentOpenRequestListener.class) {
            if (this.publicOpenEnabled) {
                // A new callback is built per request, wrapping the injected
                // DocumentOpenerLauncher.
                t = new DocumentOpenCallback(this.entryProvider);
            } else {
                t = null;
            }
        } else {
            t = super.getComponent(cls, obj);
        }
        return (T) t;
    }

    @Override // com.google.android.apps.docs.detailspanel.DetailDrawerFragment.DrawerFactory
    public final void onDrawerClosed() {
        // Closing again through onAction also clears the ACL flag in DetailDrawerFragment. Because
        // DetailActivity forwards results, an outside caller sees this 2 or 0 directly.
        DetailDrawerFragment detailDrawerFragment = (DetailDrawerFragment) ((FragmentManager2) ((HostActivity) this).fragments.host.fragmentManager).findFragmentById(R.id.detail_drawer_fragment);
        if (detailDrawerFragment != null) {
            detailDrawerFragment.onAction();
        }
        if (this.entryRemoved) {
            setResult(2);
        } else {
            setResult(0);
        }
        ((Activity) this).finish();
    }

    @Override // com.google.android.apps.docs.detailspanel.DetailDrawerFragment.DrawerFactory
    public final void onDrawerSlide(float f) {
        // Dims the background up to 30% black as the drawer opens.
        this.rootView.setBackgroundColor(Color.argb((int) (f * 76.5f), 0, 0, 0));
    }

    @Override // com.google.android.apps.docs.fragment.DetailFragment.PendingAction
    public final void onAction() {
        // Lets this activity be queued as a pending action; running it only closes the drawer.
        DetailDrawerFragment detailDrawerFragment = (DetailDrawerFragment) ((FragmentManager2) ((HostActivity) this).fragments.host.fragmentManager).findFragmentById(R.id.detail_drawer_fragment);
        if (detailDrawerFragment != null) {
            detailDrawerFragment.onAction();
        }
    }

    @Override
    public final Object getComponent() {
        return this.publicComponent;
    }

    @Override // android.app.Activity
    public boolean onCreateOptionsMenu(Menu menu) {
        // While the superclass's action listener is disabled, superclass menu handling is skipped
        // but true is still returned.
        if (!super.actionListener.enabled) {
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first.
        this.lifecycleHandler.clearInProgress();
    }

    @Override // android.app.Activity
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (!super.actionListener.enabled) {
            return true;
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Account and view-tracking listeners are added before any early finish below, so they
        // stay registered even when no entry resolves.
        this.listeners.addListener(this.accountEvents);
        this.listeners.addListener(new UiEventTracker.ViewEventListener(this.itemCache, DETAIL_EVENT_TYPE));
        LifecycleComponents lifecycleComponents = this.entryLoader;
        // Ties a ContentChangeHandler for this activity to the entry loader's callback through a
        // HolderRegistrationAdapter.
        lifecycleComponents.callback.addListener(new HolderRegistrationAdapter(lifecycleComponents, new ContentChangeHandler(this)));
        setTitle((CharSequence) null);
        Intent intent = ((Activity) this).getIntent();
        this.publicOpenEnabled = intent.getBooleanExtra("openEnabled", false);
        ((Activity) this).setContentView(2130968696);
        this.rootView = ((Activity) this).findViewById(R.id.drawer_layout);
        // Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so the root view itself is not reported to
        // accessibility services.
        this.rootView.setImportantForAccessibility(2);
        EntrySpec entrySpecFromIntent = getEntrySpecFromIntent();
        // With no entry the activity finishes at once, and the loader, selection listener and
        // drawer wiring below are never set up.
        if (entrySpecFromIntent == null) {
            ((Activity) this).finish();
            return;
        }
        String stringExtra = intent.getStringExtra("usersToInvite");
        // Only on first creation (bundle null), so recreating the activity does not open the
        // add-people dialog again.
        if (bundle == null && stringExtra != null) {
            SharingInfoLoaderDialogFragment.launchAddPeople(((HostActivity) this).fragments.host.fragmentManager, entrySpecFromIntent, stringExtra, (AclType.CombinedRole) intent.getSerializableExtra("inviteRole"));
        }
        // The loader runs through permissionChecker; the flag passed is true unless touch
        // exploration is on.
        this.permissionChecker.execute(new DetailEntryLoader(this, entrySpecFromIntent), !AccessibilityUtils.isTouchExplorationEnabled(this.permissionChecker.context));
        this.actionListeners.listeners.add(new DetailActivityListener(this));
        this.listeners.addListener(new UiEventTracker.SessionStartListener(this.itemCache, 5, null, true));
        DetailDrawerFragment detailDrawerFragment = (DetailDrawerFragment) ((FragmentManager2) ((HostActivity) this).fragments.host.fragmentManager).findFragmentById(R.id.detail_drawer_fragment);
        // The drawer fragment must exist and have built its view by now; a missing fragment or
        // view throws NullPointerException.
        if (detailDrawerFragment.rootView == null) {
            throw new NullPointerException();
        }
        DetailFragment detailFragment = detailDrawerFragment.detailFragment;
        Runnable runnable = new DetailFragmentHolder(detailDrawerFragment);
        // Runs now if the detail view already exists, otherwise once it is created.
        if (detailFragment.ready) {
            runnable.run();
        } else {
            detailFragment.pendingActions.add(runnable);
        }
    }

    @Override
    protected final void injectMembers() {
        // The application context must implement SubcomponentProvider and yield a
        // DetailInjector.Factory, or the casts fail. The @Inject fields stay null until the
        // injector below has run.
        this.publicComponent = ((DetailInjector.Factory) ((SubcomponentProvider) ((Activity) this).getApplicationContext()).getSubcomponent()).createDetailInjector(this);
        this.publicComponent.injectActivityDelegate(this);
    }

    /**
     * Shows the entry in the drawer: its title now, and, from a background check, closes the
     * drawer when the entry has been removed meanwhile.
     */
    public final void showEntry(EntryFields entryFields) {
        updateDrawerTitle(entryFields);
        new DrawerVisibilityTask(this, entryFields).execute(new Void[0]);
    }

    /**
     * Does nothing when the drawer fragment is absent. Otherwise the file name is formatted into a
     * string resource and set as the accessibility title of the drawer at gravity 5
     * (Gravity.RIGHT).
     */
    public final void updateDrawerTitle(EntryFields docEntry2) {
        if (((FragmentManager2) ((HostActivity) this).fragments.host.fragmentManager).findFragmentById(R.id.detail_drawer_fragment) != null) {
            DetailDrawerFragment detailDrawerFragment = (DetailDrawerFragment) ((FragmentManager2) ((HostActivity) this).fragments.host.fragmentManager).findFragmentById(R.id.detail_drawer_fragment);
            String string = ((Activity) this).getString(2131886437, docEntry2.getFileName());
            detailDrawerFragment.drawerLayout.setDrawerTitle(5, string);
        }
    }

    /**
     * Falls back to the entry's account when the superclass has none. The intent is read again on
     * each call, so a relayed request resolves its URI again. Returns null when neither source
     * gives an account.
     */
    @Override
    public final AccountId getAccount() {
        AccountId account = super.getAccount();
        if (account != null) {
            return account;
        }
        EntrySpec entrySpecFromIntent = getEntrySpecFromIntent();
        if (entrySpecFromIntent != null) {
            return entrySpecFromIntent.accountId;
        }
        return null;
    }

    static {
        // Only the impression code is set before building the shared event.
        TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
        builder.impressionCode = 1243;
        DETAIL_EVENT_TYPE = builder.build();
    }

    /**
     * Opens the entry the detail panel asks for. Trashed entries go to a confirmation screen when
     * the editor-app feature is on.
     */
    public final class DocumentOpenCallback implements DocumentOpenRequestListener {
        private DocumentOpenerLauncher presenter;
        /**
         * Exposes the enclosing activity to code that holds only this callback.
         */
        public final DetailActivityDelegate delegate = DetailActivityDelegate.this;

        /**
         * A null launcher throws NullPointerException at construction rather than on the first
         * open.
         */
        DocumentOpenCallback(DocumentOpenerLauncher safUrlPresenter) {
            if (safUrlPresenter != null) {
                this.presenter = safUrlPresenter;
            } else {
                throw new NullPointerException();
            }
        }

        @Override // unnamed.DocumentOpenRequestListener
        public final void openDocument(EntryFields docEntry2, DocumentOpenMethod documentOpenMethod) {
            // The launcher handles every case except a trashed entry with EDITOR_APP enabled. It
            // gets a FinishDetailActivityRunnable built around this callback.
            if (!docEntry2.isTrashed() || !DetailActivityDelegate.this.featureChecker.isEnabled(FeatureConditions.EDITOR_APP)) {
                this.presenter.openDocument(docEntry2, documentOpenMethod, new FinishDetailActivityRunnable(this));
                return;
            }
            DetailActivityDelegate detailActivityDelegate = DetailActivityDelegate.this;
            SelectionItem selectionItem = new SelectionItem(docEntry2);
            // The dialog is always given OPEN, whatever method the caller passed.
            DocumentOpenMethod documentOpenMethod2 = DocumentOpenMethod.OPEN;
            Intent intent = new Intent(detailActivityDelegate, OpenTrashedFileDialogActivity.class);
            intent.putExtra("selectionItem", selectionItem);
            intent.putExtra("documentOpenMethod", documentOpenMethod2);
            DetailActivityDelegate.this.startActivity(intent);
            DetailActivityDelegate detailActivityDelegate2 = DetailActivityDelegate.this;
            // After starting the dialog, the drawer is closed, the result set and the activity
            // finished, exactly as in onDrawerClosed.
            DetailDrawerFragment detailDrawerFragment = (DetailDrawerFragment) ((FragmentManager2) ((HostActivity) detailActivityDelegate2).fragments.host.fragmentManager).findFragmentById(R.id.detail_drawer_fragment);
            if (detailDrawerFragment != null) {
                detailDrawerFragment.onAction();
            }
            if (detailActivityDelegate2.entryRemoved) {
                detailActivityDelegate2.setResult(2);
            } else {
                detailActivityDelegate2.setResult(0);
            }
            ((Activity) detailActivityDelegate2).finish();
        }
    }
}

/*
 * A grid action sheet for creating documents in one collection. It injects from the host's
 * DocumentCreationInjector and requires a collection EntrySpec argument. It builds a three-column
 * grid of the CreateDocumentActionHandler values that are available, each wrapped around an
 * ItemRunnable. onStart runs a CreateSheetItemCallback through the AsyncTaskRunner, and onStop
 * flags it as cancelled and drops it. Choosing an item posts a dismissal to the main thread and
 * starts that handler's intent for result on the host activity.
 */
package com.google.android.apps.docs.drive.doclist.createdocument;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import unnamed.HostActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.docs.common.actionsheets.SheetBuilder;
import com.google.android.apps.docs.common.actionsheets.SheetFragment;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.libraries.docs.view.TopPeekingScrollView;

import javax.inject.Inject;

import unnamed.AccessibilityUtils;
import unnamed.AccountId;
import unnamed.AsyncTaskRunner;
import unnamed.ComponentUtils;
import unnamed.CreateDocumentActionHandler;
import unnamed.CreateSheetItemCallback;
import unnamed.DefaultEntryActionPolicy;
import unnamed.DismissSheetRunnable;
import unnamed.DocListCallback;
import unnamed.DocumentCreationInjector;
import unnamed.MainThreadUtils;
import unnamed.NavigationPathHolder;
import unnamed.PackageInstallChecker;
import unnamed.SheetItem;
import unnamed.TutorialLauncher;

public class CreateSheetFragment extends SheetFragment {
    @Inject
    public AccountId accountId;

    @Inject
    public PackageInstallChecker featureFlags;
    @Inject
    public NavigationPathHolder entryLoader;
    @Inject
    public AsyncTaskRunner sheetStateManager;
    /**
     * Non-null only between onStart and onStop.
     */
    public DocListCallback sheetCallback;
    @Inject
    public TutorialLauncher analyticsTracker;
    @Inject
    public DefaultEntryActionPolicy sheetCollectionProvider;

    private EntrySpec collectionEntrySpec;


    @Override
    public final void inject(Activity activity) {
        // The host activity must provide a DocumentCreationInjector through
        // ComponentUtils.getComponent, as CreateDocumentActivity's getComponent can.
        ComponentUtils.getComponent(DocumentCreationInjector.class, activity).inject(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        collectionEntrySpec = (EntrySpec) getArguments().getParcelable("collectionEntrySpec");
        // Missing arguments fail in onCreate, before any view is built.
        if (collectionEntrySpec == null) {
            throw new IllegalArgumentException("Collection required");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view from super is what gets returned; the inflated layout and the grid reach it
        // through setContentView and setFooterView.
        View superView = super.onCreateView(inflater, container, savedInstanceState);
        setContentView(inflater.inflate(R.layout.create_sheet_layout, container, false));
        HostActivity activity = getActivity();
        SheetBuilder builder = new SheetBuilder(activity);
        builder.layoutType = SheetBuilder.LayoutType.GRID;
        builder.spanCount = 3;
        // Enum order sets the grid order; unavailable items are left out, so later items shift up.
        CreateDocumentActionHandler[] items = CreateDocumentItemEnum.values();
        int length = items.length;
        for (int i = 0; i < length; i++) {
            CreateDocumentActionHandler item = items[i];
            if (item.isAvailable(activity, featureFlags)) {
                SheetItem sheetItem = item.scheduleTask(new ItemRunnable(item, this, accountId, collectionEntrySpec));
                builder.items.add(sheetItem);
                // Raised once per added item, so it ends at its initial value plus the count of
                // available items, for example 0 + 4 = 4.
                builder.selectedPosition = 1 + builder.selectedPosition;
            }
        }
        setFooterView(builder.build());
        return superView;
    }

    @Override
    public final void showAfterDelay() {
        analyticsTracker.launch(getActivity(), "doclist.createsheet.open");
    }

    @Override
    public final void onStart() {
        super.onStart();
        sheetCallback = new CreateSheetItemCallback(this, entryLoader.getPathElements(), accountId);
        // The second argument is true only while touch exploration is off.
        sheetStateManager.execute(sheetCallback, !AccessibilityUtils.isTouchExplorationEnabled(sheetStateManager.context));
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (sheetCallback != null) {
            // Cancelling only sets a flag on the callback; clearing the reference makes a repeated
            // onStop do nothing.
            if (!sheetCallback.isCancelled()) {
                sheetCallback.cancelled = true;
            }
            sheetCallback = null;
        }
    }


    @Override
    public final void configureScrollView(TopPeekingScrollView scrollView) {
        scrollView.setPeekPortion(-2.0d);
        // From the half-open state, a downward drag moves the sheet to GONE.
        scrollView.setStateDefinition(new TopPeekingScrollView.StateDefinition(TopPeekingScrollView.SnapState.HALF)
                .withTransition(TopPeekingScrollView.SnapState.HALF, TopPeekingScrollView.DragDirection.DOWN,
                TopPeekingScrollView.SnapState.GONE));
    }

    /**
     * Captures the handler, account and collection when the view is built, so a later click uses
     * those values.
     */
    public static final class ItemRunnable implements Runnable {
        private CreateDocumentActionHandler item;
        public final SheetFragment sheetFragment;
        private AccountId accountId;
        private EntrySpec entrySpec;

        public ItemRunnable(CreateDocumentActionHandler item, SheetFragment sheetFragment, AccountId accountId, EntrySpec entrySpec) {
            this.item = item;
            this.sheetFragment = sheetFragment;
            this.accountId = accountId;
            this.entrySpec = entrySpec;
        }

        @Override
        public final void run() {
            // The dismissal is posted and runs after run returns, while the intent below starts
            // right away on the calling thread.
            MainThreadUtils.mainHandler.post(new DismissSheetRunnable(this));
            CreateDocumentActionHandler handler = this.item;
            HostActivity activity = this.sheetFragment.getActivity();
            Intent intent = handler.createIntent(activity, this.accountId, this.entrySpec);
            // Request code 1; a CreateDocumentActivity host forwards whatever result comes back
            // and then finishes.
            this.sheetFragment.getActivity().startActivityForResult(intent, 1);
        }
    }
}

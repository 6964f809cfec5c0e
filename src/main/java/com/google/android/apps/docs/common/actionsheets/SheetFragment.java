package com.google.android.apps.docs.common.actionsheets;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.libraries.docs.inject.app.DaggerDialogFragment;
import com.google.android.libraries.docs.view.TopPeekingScrollView;

import java.util.Map;

import javax.inject.Inject;

import unnamed.AccessibilityUtils;
import unnamed.AccessibleDialog;
import unnamed.ComponentUtils;
import unnamed.SheetDismissClickListener;
import unnamed.SheetStateListener;
import unnamed.FragmentTransactionSafeWatcher;
import unnamed.EntryFields;
import unnamed.EntryListenerRegistry;
import unnamed.EntryListenerTask;
import unnamed.EntryRegistryBinding;
import unnamed.FragmentManager2;
import unnamed.HostActivity;
import unnamed.MainThreadUtils;
import unnamed.ScrollViewBase;
import unnamed.SheetBackStackListener;
import unnamed.SheetComponent;
import unnamed.SheetEntranceAnimator;
import unnamed.ShowSheetRunnable;
import unnamed.ViewCompat;

public class SheetFragment extends DaggerDialogFragment {
    @Inject
    public FragmentTransactionSafeWatcher dialogOptions;
    public boolean visible;
    public boolean animateOnShow;
    private ViewGroup contentContainer;
    public View contentView;
    private ViewGroup footerContainer;
    private View footerView;
    public TopPeekingScrollView scrollView;
    public View dismissButton;
    public RecyclerView recyclerView;
    private TopPeekingScrollView.StateListener stateListener;
    public SelectionListener selectionHandler;
    public final FragmentManager2.OnBackStackChangedListener backStackListener;

    public static final class SelectionListener implements EntryListenerRegistry.EntryListener
    {
        public final java.util.Map<EntrySpec, SelectionItem> selectionMap;
        public final EntryRegistryBinding selectionController;

        public SelectionListener(final Map<EntrySpec, SelectionItem> m, final EntryRegistryBinding e) {
            if (m == null) {
                throw new NullPointerException();
            }
            this.selectionMap = m;
            if (e == null) {
                throw new NullPointerException();
            }
            this.selectionController = e;
        }

        @Override
        public final void onEntryChanged(final EntryFields entryFields) {
            final SelectionItem value = this.selectionMap.get(entryFields.getEntrySpec());
            if (value == null) {
                this.selectionController.entryListenerRegistry.removeListener(entryFields.getEntrySpec(), this);
            }
            else {
                if (entryFields == null) {
                    throw new NullPointerException();
                }
                value.entry = entryFields;
                value.canDelete = entryFields.isReadOnly();
            }
        }
    }

    public SheetFragment() {
        this.visible = false;
        this.animateOnShow = true;
        this.stateListener = new SheetStateListener(this);
        this.selectionHandler = null;
        this.backStackListener = (FragmentManager2.OnBackStackChangedListener)new SheetBackStackListener(this);
    }

    @Override
    public final Dialog onCreateDialog(final Bundle bundle) {
        return (Dialog)new AccessibleDialog((mHost == null) ? null : ((HostActivity)mHost.activity), this.mTheme);
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        return layoutInflater.inflate(R.layout.sheet_container_fragment, viewGroup, false);
    }

    @Override
    public final void dismiss() {
        this.dismissSheet(false);
    }

    public final void setContentView(final View contentView) {
        this.contentView = contentView;
        final ViewGroup contentContainer = this.contentContainer;
        final View contentView2 = this.contentView;
        if (contentContainer != null) {
            contentContainer.removeAllViews();
            if (contentView2 != null) {
                contentContainer.addView(contentView2);
            }
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.scrollView = (TopPeekingScrollView)view.findViewById(R.id.sheet_container_scroll_view);
        this.dismissButton = view.findViewById(R.id.sheet_dismiss_button);
        this.scrollView.setStateListener(this.stateListener);
        this.dismissButton.setOnClickListener((View.OnClickListener)new SheetDismissClickListener(this));
        this.configureScrollView(this.scrollView);
        if (this.contentContainer != null) {
            this.contentContainer.removeAllViews();
        }
        this.contentContainer = (ViewGroup)((ViewGroup)this.scrollView).findViewById(R.id.sheet_content_container);
        final ViewGroup contentContainer = this.contentContainer;
        final View contentView = this.contentView;
        if (contentContainer != null) {
            contentContainer.removeAllViews();
            if (contentView != null) {
                contentContainer.addView(contentView);
            }
        }
        if (this.footerContainer != null) {
            this.footerContainer.removeAllViews();
        }
        this.footerContainer = (ViewGroup)((ViewGroup)this.scrollView).findViewById(R.id.sheet_fragment_footer_container);
        final ViewGroup footerContainer = this.footerContainer;
        final View footerView = this.footerView;
        if (footerContainer != null) {
            footerContainer.removeAllViews();
            if (footerView != null) {
                footerContainer.addView(footerView);
            }
        }
        if (bundle == null) {
            if (!this.animateOnShow) {
                this.showAfterDelay();
            }
            else {
                ((ViewGroup)this.scrollView).getViewTreeObserver().addOnPreDrawListener(new SheetEntranceAnimator(this));
            }
        }
    }

    public void configureScrollView(final TopPeekingScrollView topPeekingScrollView) {
        if (AccessibilityUtils.isTouchExplorationEnabled((mHost == null) ? null : ((HostActivity)mHost.activity))) {
            topPeekingScrollView.setStateDefinition(new TopPeekingScrollView.StateDefinition(TopPeekingScrollView.SnapState.FULL).withTransition(TopPeekingScrollView.SnapState.FULL, TopPeekingScrollView.DragDirection.DOWN, TopPeekingScrollView.SnapState.GONE));
        }
        topPeekingScrollView.setPeekPortion(0.36);
        topPeekingScrollView.setRecyclerViewForSizing(this.recyclerView);
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)((ViewGroup)topPeekingScrollView).getLayoutParams();
        final Resources resources = this.getResources();
        final int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight;
        if (identifier > 0) {
            statusBarHeight = resources.getDimensionPixelSize(identifier);
        }
        else {
            statusBarHeight = 0;
        }
        int n = statusBarHeight;
        // Outside landscape, the sheet also leaves room for its handle below the status bar.
        if (resources.getConfiguration().orientation != 2) {
            n = statusBarHeight + resources.getDimensionPixelSize(R.dimen.sheet_handle_margin_top) + resources.getDimensionPixelSize(R.dimen.sheet_small_margin);
        }
        layoutParams.topMargin = n;
        ((ViewGroup)topPeekingScrollView).setLayoutParams((ViewGroup.LayoutParams)layoutParams);
    }

    @Override
    public void inject(final Activity activity) {
        ComponentUtils.getComponent(SheetComponent.class, activity).inject(this);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        super.setStyle(2, R.style.SheetFullScreenTheme);
    }

    public final void setFooterView(final View footerView) {
        this.footerView = footerView;
        final ViewGroup footerContainer = this.footerContainer;
        final View footerView2 = this.footerView;
        if (footerContainer != null) {
            footerContainer.removeAllViews();
            if (footerView2 != null) {
                footerContainer.addView(footerView2);
            }
        }
    }

    public final void dismissSheet(final boolean b) {
        final boolean b2 = false;
        boolean b3;
        if (this.dialogOptions.enabled && this.mFragmentManager != null && !this.mFragmentManager.isStateSaved()) {
            b3 = true;
        }
        else {
            b3 = false;
        }
        if (b3) {
            if (b && this.scrollView != null) {
                final TopPeekingScrollView scrollView = this.scrollView;
                final TopPeekingScrollView.SnapState snapState = TopPeekingScrollView.SnapState.GONE;
                final int n = ((ScrollViewBase)scrollView).getSnapScrollY(snapState.position(scrollView.peekHeight, scrollView.contentHeight)) - ((ScrollViewBase)scrollView).getScrollY();
                ((ScrollViewBase)scrollView).scroller.startScroll(0, ((ScrollViewBase)scrollView).getScrollY(), 0, n, 500);
                ((ViewGroup)scrollView).invalidate();
                scrollView.currentState = snapState;
                if (scrollView.stateListener != null) {
                    scrollView.stateListener.onStateChanged(snapState);
                }
            }
            else if (this.getDialog() != null) {
                super.dismiss();
            }
            else {
                // Pop this sheet if it is on top of the back stack, otherwise wait for the back stack to change.
                final FragmentManager2 fragmentManager = this.mFragmentManager;
                fragmentManager.executePendingTransactions();
                final int lastIndex = fragmentManager.getBackStackEntryCount() + -1;
                if (lastIndex >= 0) {
                    final String name = fragmentManager.getBackStackEntryAt(lastIndex).getName();
                    final String c = this.mTag;
                    boolean b4;
                    if (name == c) {
                        b4 = true;
                    }
                    else {
                        b4 = b2;
                        if (name != null) {
                            b4 = name.equals(c);
                        }
                    }
                    if (b4) {
                        fragmentManager.popBackStackImmediate();
                    }
                    else {
                        fragmentManager.addOnBackStackChangedListener(this.backStackListener);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.visible = false;
        final View mainContent = ((mHost == null) ? null : ((HostActivity)mHost.activity)).findViewById(R.id.main_content);
        if (mainContent != null) {
            ViewCompat.IMPL.setImportantForAccessibility(mainContent, 4);
        }
        Window window;
        if (mHost == null) {
            window = null;
        }
        else {
            window = ((HostActivity)mHost.activity).getWindow();
        }
        final char c = '\u0002';
        window.setSoftInputMode(c);
        if (this.selectionHandler != null) {
            final SelectionListener selectionListener = this.selectionHandler;
            for (final SelectionItem selectionItem : selectionListener.selectionMap.values()) {
                final EntryRegistryBinding selectionController = selectionListener.selectionController;
                final EntrySpec entrySpec = selectionItem.entrySpec;
                selectionController.entryListenerRegistry.addListener(entrySpec, selectionListener);
                selectionController.accountManager.execute(new EntryListenerTask(entrySpec, selectionListener, entrySpec), AccessibilityUtils.isTouchExplorationEnabled(selectionController.accountManager.context) ^ true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        final View mainContent = ((mHost == null) ? null : ((HostActivity)mHost.activity)).findViewById(R.id.main_content);
        if (mainContent != null) {
            ViewCompat.IMPL.setImportantForAccessibility(mainContent, 1);
        }
        Window window;
        if (mHost == null) {
            window = null;
        }
        else {
            window = ((HostActivity)mHost.activity).getWindow();
        }
        final char c = '\u0010';
        window.setSoftInputMode(c);
        if (this.selectionHandler != null) {
            final SelectionListener selectionListener = this.selectionHandler;
            for (final SelectionItem selectionItem : selectionListener.selectionMap.values()) {
                final EntryRegistryBinding selectionController = selectionListener.selectionController;
                selectionController.entryListenerRegistry.removeListener(selectionItem.entrySpec, selectionListener);
            }
        }
    }

    public void showAfterDelay() {
        MainThreadUtils.mainHandler.postDelayed((Runnable)new ShowSheetRunnable(this), 100L);
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(-1, -1);
        }
    }
}

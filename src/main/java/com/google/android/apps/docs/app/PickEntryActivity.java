/*
 * Hosts the entry picker: onCreate reuses the dialog fragment found under the PickEntryActivity
 * tag, or creates one with the intent extras as arguments and shows it. Callers ask the activity
 * for collaborators through getComponent, which serves the fragment's view-mode querier and sort
 * listener, a no-op open callback and a computed dialog width, and passes anything else to the
 * superclass. matchesKindAndName answers filter queries through the same fragment, so both depend
 * on onCreate having set it.
 */
package com.google.android.apps.docs.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.WindowManager;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.doclist.selection.DocListViewModeQuerier;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entrypicker.PickEntryDialogFragment;

import java.util.ArrayList;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.AccountsObserverController;
import unnamed.AppInjectorFactory;
import unnamed.ActivityComponent;
import unnamed.UiEventTracker;
import unnamed.BaseDocActivity;
import unnamed.ComponentHolder;
import unnamed.SubcomponentProvider;
import unnamed.ContentChangedEvent;
import unnamed.DocListController;
import unnamed.KindNameMatcher;
import unnamed.NavigationPathHolder;
import unnamed.NoOpOpenCallback;
import unnamed.ObserverRegistrationAdapter;
import unnamed.SelectionItemProvider;
import unnamed.SortSelectionSheetPresenter;
import unnamed.Subscribe;

/**
 * An activity used to select entries. A wrapper for {@link PickEntryDialogFragment}.
 */
public class PickEntryActivity
        extends BaseDocActivity
        implements ComponentHolder, KindNameMatcher {
    @Inject
    public ObserverRegistrationAdapter lifecycleListener;
    @Inject
    public AccountsObserverController pickerObserver;
    @Inject
    public NavigationPathHolder refresher;
    /**
     * Built once by injectMembers and reused on later injections. getComponent() returns it, so it
     * is null before injection.
     */
    private ActivityComponent component;
    private PickEntryDialogFragment dialogFragment;
    @Inject
    public UiEventTracker entryLoader;
    @Inject
    public SelectionItemProvider uiState;

    public static final class IntentBuilder {
        public final Intent intent;
        public final ArrayList<EntrySpec> entrySpecs = new ArrayList<>();

        /**
         * Makes a PICK intent aimed at this activity; a null account throws before any extra is
         * set.
         */
        public IntentBuilder(Context context, AccountId accountId) {
            this.intent = new Intent("android.intent.action.PICK");
            this.intent.setClass(context, PickEntryActivity.class);
            if (accountId != null) {
                this.intent.putExtra("accountName", accountId.name);
                return;
            }
            throw new NullPointerException(String.valueOf("Account name not specified"));
        }
    }

    @Override
    public final <T> T getComponent(Class<T> type, Object key) {
        // When the fragment or the value it holds is missing, the querier and listener cases fall
        // through to the superclass instead of returning null.
        if (type == DocListViewModeQuerier.class) {
            if (this.dialogFragment != null) {
                DocListViewModeQuerier querier = (DocListViewModeQuerier) this.dialogFragment.currentModeManager.getOrCreateView();
                if (querier != null) {
                    return (T) querier;
                }
            }
        } else if (type == SortSelectionSheetPresenter.SortSelectionListener.class) {
            if (this.dialogFragment != null) {
                Object listener = this.dialogFragment.arrangementController;
                if (listener != null) {
                    return (T) listener;
                }
            }
        } else if (type == DocListController.ViewCallbacks.class) {
            return (T) new NoOpOpenCallback();
        } else if (type == Integer.class && "DocListViewWidth".equals(key)) {
            Resources resources = getResources();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager;
            if (this instanceof Activity) {
                windowManager = ((Activity) this).getWindowManager();
            } else {
                windowManager = (WindowManager) ((Context) this).getSystemService("window");
            }
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            boolean large = (resources.getConfiguration().screenLayout & 15) > 3;
            if (!large) {
                Configuration configuration = resources.getConfiguration();
                large = (configuration.screenLayout & 15) <= 3 && configuration.smallestScreenWidthDp >= 600;
            }
            Resources.Theme theme = new ContextThemeWrapper(this, large ? R.style.PickerDialogTheme_Large : R.style.PickerDialogTheme_Small).getTheme();
            int attribute = resources.getConfiguration().orientation == 2 ?
                    16843606 : 16843607;
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(attribute, typedValue, true);
            int width;
            // A value of type 5 is read as a dimension, and type 6 as a fraction of the display
            // width in pixels, so 50% on a 1080-pixel display gives 540. Any other type throws.
            if (typedValue.type == 5) {
                width = (int) typedValue.getDimension(displayMetrics);
            } else if (typedValue.type == 6) {
                width = (int) typedValue.getFraction((float) displayMetrics.widthPixels,
                        (float) displayMetrics.widthPixels);
            } else {
                throw new IllegalStateException("Unable to resolve dialog size");
            }
            return (T) Integer.valueOf(width);
        }
        return super.getComponent(type, key);
    }

    /**
     * Returns false until the fragment exists. Collections always match, and other kinds go
     * through the fragment's document type filter.
     */
    @Override
    public final boolean matchesKindAndName(Kind kind, String name) {
        PickEntryDialogFragment pickEntryDialogFragment = this.dialogFragment;
        if (pickEntryDialogFragment == null) {
            return false;
        }
        PickEntryDialogFragment pickEntryDialogFragment2 = this.dialogFragment;
        return Kind.COLLECTION.equals(kind) || pickEntryDialogFragment2.documentTypeFilter.matches(name, kind);
    }

    @Override
    public final Object getComponent() {
        return this.component;
    }

    @Override
    protected final void injectMembers() {
        if (this.component == null) {
            this.component = ((AppInjectorFactory) ((SubcomponentProvider) getApplication())
                    .getSubcomponent()).activity(this);
        }
        this.component.inject(this);
    }

    /**
     * Any content change event clears the injected path holder.
     */
    @Subscribe
    public void onContentObserverNotification(ContentChangedEvent contentChangedEvent) {
        this.refresher.clear();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.listeners.addListener(this.pickerObserver);
        this.listeners.addListener(new UiEventTracker.SessionStartListener(this.entryLoader, 21, null, true));
        this.listeners.addListener(this.lifecycleListener);
        // Looking up the tag first lets a recreated activity reuse the restored fragment instead
        // of showing a second one.
        this.dialogFragment =
                (PickEntryDialogFragment) this.fragments.host.fragmentManager.findFragmentByTag("PickEntryActivity");
        if (this.dialogFragment == null) {
            this.dialogFragment = new PickEntryDialogFragment();
            PickEntryDialogFragment pickEntryDialogFragment = this.dialogFragment;
            Bundle extras = getIntent().getExtras();
            // A launch with no extras still gets an empty arguments bundle.
            if (extras == null) {
                extras = new Bundle();
            }
            pickEntryDialogFragment.setArguments(extras);
            this.dialogFragment.show(this.fragments.host.fragmentManager, "PickEntryActivity");
        }
        // Result code 0 is set only on a fresh start, not on recreation.
        if (bundle == null) {
            setResult(0);
        }
        this.uiState.enabled = false;
    }
}

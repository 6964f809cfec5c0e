/*
 * Keeps the navigation drawer, its toggle indicator, the tint helper and the menu callback in step
 * as the drawer slides, opens and closes. Each event updates the shared
 * drawerPresenter.slideOffset, and onDrawerSlide compares that value with the new offset to detect
 * leaving the fully open state. Opening also refreshes or initialises navigation, sets a spoken
 * drawer title from the selected account, and posts a tutorial launch.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.google.android.apps.docs.app.DocListActivity;

import dagger.Lazy;

final class NavDrawerListener implements DrawerLayout.DrawerListener {
    NavDrawerListener(DocListDrawerController drawerPresenter, SearchController.DrawableTintHelper presenter, DocListDrawerController.Callback menuController, Lazy trackerLazy, DocListActivity activity2) {
        this.drawerPresenter = drawerPresenter;
        this.presenter = presenter;
        this.menuController = menuController;
        this.trackerLazy = trackerLazy;
        this.activity = activity2;
    }

    @Override
    public final void onDrawerSlide(View view, float slideOffset) {
        // Runs on every slide, so navigation is set up before the drawer is fully open rather than
        // waiting for onDrawerOpened.
        this.drawerPresenter.initNavigation();
        this.drawerPresenter.drawerToggle.onDrawerSlide(view, slideOffset);
        if (view.equals(this.drawerPresenter.navigationContainer)) {
            // The tint fades opposite to the drawer: an offset of 0.25 gives alpha 0.75.
            this.presenter.setAlphaFraction(1.0f - slideOffset);
            // A previous offset of 1.0 followed by 0.95 counts as leaving the open state; 0.995
            // followed by 0.992 does not.
            boolean wasDrawerOpen = this.drawerPresenter.slideOffset > 0.99f;
            this.drawerPresenter.slideOffset = slideOffset;
            // Notify only when the drawer leaves the fully open state.
            if (wasDrawerOpen && !(this.drawerPresenter.slideOffset > 0.99f)) {
                this.menuController.onInitialized();
            }
        }
    }

    @Override
    public final void onDrawerOpened(View view) {
        DocListDrawerController docListDrawerController = this.drawerPresenter;
        // The first opening initialises navigation, and later ones refresh the items for the
        // current account.
        if (docListDrawerController.navigationInitialized) {
            docListDrawerController.searchTextListener.searchState.refreshItems(docListDrawerController.currentAccount);
        } else {
            docListDrawerController.initNavigation();
        }
        // Puts the indicator at its fully open position and, when the indicator is enabled,
        // switches its spoken description to the close-drawer text.
        this.drawerPresenter.drawerToggle.setPosition(1.0f);
        if (this.drawerPresenter.drawerToggle.indicatorEnabled) {
            this.drawerPresenter.drawerToggle.delegate.setActionBarDescription(this.drawerPresenter.drawerToggle.closeDrawerContentDescRes);
        }
        if (view.equals(this.drawerPresenter.navigationContainer)) {
            this.menuController.onInitialized();
            DrawerLayout drawerLayout = this.drawerPresenter.drawerLayout;
            DocListDrawerController docListDrawerController2 = this.drawerPresenter;
            // The title uses the account switcher's selected email and id, each treated as empty
            // when missing.
            String accountLabel = null;
            if (view.equals(docListDrawerController2.navigationContainer)) {
                String accountId = "";
                if (docListDrawerController2.searchTextListener.searchComponent != null) {
                    AccountSwitcherContract.AccountSwitcherView accountSwitcherView = docListDrawerController2.searchTextListener.searchComponent;
                    String selectedAccountId = accountSwitcherView.getSelectedAccountId();
                    accountLabel = accountSwitcherView.getSelectedAccountEmail();
                    accountId = selectedAccountId;
                }
                if (accountId == null) {
                    accountId = "";
                }
                if (accountLabel == null) {
                    accountLabel = "";
                }
                // The id is appended only when it differs from the email. Email x with id y gives
                // "x, y"; matching values, including both empty, give one value.
                if (!accountLabel.equals(accountId)) {
                    String valueOf = String.valueOf(accountLabel);
                    String valueOf2 = String.valueOf(accountId);
                    StringBuilder sb = new StringBuilder(valueOf.length() + 2 + valueOf2.length());
                    sb.append(valueOf);
                    sb.append(", ");
                    sb.append(valueOf2);
                    accountLabel = sb.toString();
                }
                drawerLayout.setDrawerTitle(3, ((Activity) docListDrawerController2.activity).getString(R.string.navigation_drawer_description, new Object[]{accountLabel}));
            } else {
                String valueOf3 = String.valueOf(view);
                StringBuilder sb2 = new StringBuilder(valueOf3.length() + 18);
                sb2.append("Unexpected view : ");
                sb2.append(valueOf3);
                throw new IllegalArgumentException(sb2.toString());
            }
        }
        // Leaves the tint fully transparent and records the drawer as fully open, which the next
        // slide event compares against.
        this.presenter.setAlphaFraction(0.0f);
        this.drawerPresenter.slideOffset = 1.0f;
        // Posting runs the tutorial launch on the main thread after this callback has returned.
        MainThreadUtils.mainHandler.post(new NavDrawerOpenRunnable(this.trackerLazy, this.activity));
    }

    @Override
    public final void onDrawerClosed(View view) {
        // Mirrors opening: the indicator goes to its closed position, the open-drawer description
        // is set, the menu is notified for the navigation drawer, the offset becomes 0 and the
        // tint becomes opaque.
        this.drawerPresenter.drawerToggle.setPosition(0.0f);
        if (this.drawerPresenter.drawerToggle.indicatorEnabled) {
            this.drawerPresenter.drawerToggle.delegate.setActionBarDescription(this.drawerPresenter.drawerToggle.openDrawerContentDescRes);
        }
        if (view.equals(this.drawerPresenter.navigationContainer)) {
            this.menuController.onInitialized();
        }
        this.drawerPresenter.slideOffset = 0.0f;
        this.presenter.setAlphaFraction(1.0f);
    }

    @Override
    public final void onDrawerStateChanged(int i) {
    }

    private DocListDrawerController drawerPresenter;
    private SearchController.DrawableTintHelper presenter;
    private DocListDrawerController.Callback menuController;
    private Lazy trackerLazy;
    private DocListActivity activity;
}

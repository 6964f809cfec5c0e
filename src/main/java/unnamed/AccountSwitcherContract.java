package unnamed;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Types of the account switcher.
 */
public final class AccountSwitcherContract {

    /**
     * Adapter for the account switcher that can show the items of another adapter.
     */
    public static abstract class AccountSwitcherBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Sets the adapter that is displayed within the {@link AccountSwitcherBaseAdapter}.
         */
        public abstract void setInnerAdapter(RecyclerView.Adapter<?> adapter);
    }

    /**
     * Handles being notified when a user selects an account in the account switcher.
     */
    public interface OnAccountSelectedListener {
        /**
         * Called only for accounts not disabled by the app's feature prefs.
         */
        void onAccountSelected(String accountId);
    }

    /**
     * Account switcher with hooks for the {@link android.app.Activity} lifecycle.
     */
    public interface AccountSwitcherView
            extends
            LifecycleListener.DestroyListener,
            LifecycleListener.StartListener,
            LifecycleListener.StopListener {

        /**
         * Inflates the navigation view into the given {@link RecyclerView}.
         *
         * @param parent the view containing the navigation view
         * @return the adapter that shows the navigation view
         */
        AccountSwitcherBaseAdapter createView(LayoutInflater inflater,
                                              String currentAccountId,
                                              RecyclerView parent,
                                              OnAccountSelectedListener listener);

        /**
         * Returns the id of the currently selected account, or null if there is none.
         */
        String getSelectedAccountId();

        /**
         * Returns the email address of the currently selected account, or null if there is none.
         */
        String getSelectedAccountEmail();

        /**
         * Returns a {@link Drawable} whose top inset follows the system window insets of the
         * given view.
         */
        Drawable createInsetsDrawable(View recyclerView);
    }
}

/*
 * Wraps an AccountAdapter list adapter as a RecyclerView adapter. Item counts, ids, view types and
 * row contents all come from the AccountAdapter, whose getView fills each recycled row. The
 * AccountAdapterObserver registered in the constructor turns the AccountAdapter's data changes
 * into a RecyclerView refresh. Rows of view types 1 and 2 get their click handlers when created,
 * and account rows (type 0) get theirs on each bind. The three listener fields are read only when
 * a click happens.
 */
package unnamed;

import android.content.Context;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.gms.people.accountswitcherview.SelectedAccountNavigationView;

public final class AccountListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final AccountAdapter adapterData;
   public final Context context;
   /**
    * These listeners are public and left unset by the constructor. Assign them before the matching
    * row can be tapped, because the click handlers dereference them at click time.
    */
   public SelectedAccountNavigationView.a selectionListener;
   public AccountSwitcherAdapter.OnSyncSettingsListener addAccountListener;
   public AccountSwitcherAdapter.OnAddAccountListener manageAccountListener;
   public final LayoutInflater inflater;

   public AccountListAdapter(Context context, AccountDataSource dataSource) {
      this.context = context;
      // The AccountAdapter is built with the same layout id that view type 0 inflates below.
      this.adapterData = new AccountAdapter(context, 2130968609, null, null);
      if (dataSource == null) {
         throw new NullPointerException();
      }
      // The null check runs before the store, so a null data source fails here instead of being
      // kept.
      this.adapterData.dataSource = dataSource;
      if(context == null) {
         throw new NullPointerException();
      } else {
         this.inflater = LayoutInflater.from(context);
         // Registered once, here, so AccountAdapter changes reach this adapter for its whole life.
         this.adapterData.registerDataSetObserver(new AccountAdapterObserver(this));
      }
   }

   @Override
   public final int getItemCount() {
      return this.adapterData.getCount();
   }

   @Override
   public final long getItemId(int pos) {
      return this.adapterData.getItemId(pos);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      switch (viewType) {
         case 0:
            // Account rows get no listener here, because theirs depends on the item bound in
            // onBindViewHolder.
            return new RecyclerView.ViewHolder(inflater.inflate(2130968609, parent, false)) {};

         case 1:
            RecyclerView.ViewHolder manageHolder = new RecyclerView.ViewHolder(inflater.inflate(2130968625, parent, false)) {};
            // Set once per holder, since the row needs no per-position data; a tap calls
            // manageAccountListener.openAddAccountSettings.
            manageHolder.itemView.setOnClickListener(new ManageAccountClickListener(this));
            return manageHolder;

         case 2:
            RecyclerView.ViewHolder addHolder = new RecyclerView.ViewHolder(inflater.inflate(2130968837, parent, false)) {};
            // A tap calls addAccountListener.openSyncSettings through AddAccountClickListener.
            addHolder.itemView.setOnClickListener(new AddAccountClickListener(this));
            return addHolder;

         case 3:
            // The inflated root is cast to ContentLoadingProgressBar and shown at once, so this
            // layout's root must be that widget or a ClassCastException follows.
            RecyclerView.ViewHolder progressHolder = new RecyclerView.ViewHolder(inflater.inflate(2130968890, parent, false)) {};
            ((ContentLoadingProgressBar)progressHolder.itemView).show();
            return progressHolder;

         default:
            return null;
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
      // The holder's view is passed as the view to reuse, and AccountAdapter fills it; the view
      // that getView returns is not used.
      this.adapterData.getView(pos, viewHolder.itemView, (ViewGroup)null);
      if(this.getItemViewType(pos) == 0) {
         AccountInfo3 item = (AccountInfo3) this.adapterData.getItem(pos);
         // A new listener on every bind captures this position's item, so a recycled row never
         // reports the account it showed before.
         viewHolder.itemView.setOnClickListener(new AccountItemClickListener(this, item));
      }

   }

   @Override
   public final int getItemViewType(int pos) {
      return this.adapterData.getItemViewType(pos);
   }

}

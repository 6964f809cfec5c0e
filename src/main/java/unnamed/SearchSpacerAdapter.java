/*
 * A ListAdapter with at most one row. hasItem switches it between zero and one item, and that row
 * is a view inflated from a fixed layout resource. The adapter never notifies observers itself;
 * observable is public, so a change to hasItem is announced only if the caller notifies through
 * it.
 */
package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import javax.inject.Inject;

public final class SearchSpacerAdapter implements ListAdapter {
   public final DataSetObservable observable = new DataSetObservable();
   /**
    * Public and unsynchronised. Set it to true to expose the single row, but changing it does not
    * by itself refresh attached views.
    */
   public boolean hasItem = false;

   @Inject
   public SearchSpacerAdapter() {
   }

   @Override
   public final boolean areAllItemsEnabled() {
      return true;
   }

   @Override
   public final int getCount() {
      int count;
      if(this.hasItem) {
         count = 1;
      } else {
         count = 0;
      }

      return count;
   }

   @Override
   public final Object getItem(int position) {
      // There is no backing data: the item is just the boxed position.
      return Integer.valueOf(position);
   }

   @Override
   public final long getItemId(int position) {
      // Every row has id 0. With at most one row, ids stay stable, which matches hasStableIds
      // returning true.
      return 0L;
   }

   @Override
   public final int getItemViewType(int position) {
      // The view type is the position itself. Only position 0 is ever valid, which keeps the type
      // below getViewTypeCount of 1 as the adapter contract requires.
      return position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      boolean valid;
      // Any position other than 0 throws IllegalArgumentException, since the adapter never holds
      // more than one row.
      if(position == 0) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         throw new IllegalArgumentException();
      } else {
         View view;
         // A recycled view is returned unchanged. Otherwise the layout is inflated against the
         // parent without attaching, so the parent supplies its layout params.
         if(convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(2130968900, parent, false);
         } else {
            view = convertView;
         }

         return view;
      }
   }

   @Override
   public final int getViewTypeCount() {
      return 1;
   }

   @Override
   public final boolean hasStableIds() {
      return true;
   }

   /**
    * True exactly when hasItem is false, since getCount is then 0.
    */
   @Override
   public final boolean isEmpty() {
      boolean empty;
      if(this.getCount() == 0) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }

   @Override
   public final boolean isEnabled(int position) {
      return true;
   }

   @Override
   public final void registerDataSetObserver(DataSetObserver observer) {
      this.observable.registerObserver(observer);
   }

   public final void unregisterDataSetObserver(DataSetObserver observer) {
      this.observable.unregisterObserver(observer);
   }
}

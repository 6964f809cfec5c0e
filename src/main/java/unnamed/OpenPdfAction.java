/*
 * Selection action that launches, through the injected Context, the intent built by the injected
 * IntentFactory for a single selected entry. The launch happens in applyToSelection;
 * applyWithCallback only runs the callback. isEnabled requires exactly one item, a connected
 * active network, and canCopy on the entry. It also requires DocumentKindChecks to match the entry
 * to Kind.PDF, using the account metadata for the entry's own account.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.libraries.docs.device.Connectivity;

import javax.inject.Inject;

import unnamed.Iterators;

public final class OpenPdfAction implements SelectionAction {
   private AccountAboutContentReader accountResolver;
   private Connectivity connectivity;
   private Context context;
   private DefaultEntryActionPolicy entryHelper;
   private IntentFactory pdfIntentFactory;

   @Inject
   OpenPdfAction(AccountAboutContentReader accountResolver, Connectivity connectivity, Context context, DefaultEntryActionPolicy entryHelper, IntentFactory pdfIntentFactory) {
      this.accountResolver = accountResolver;
      this.connectivity = connectivity;
      this.context = context;
      this.entryHelper = entryHelper;
      this.pdfIntentFactory = pdfIntentFactory;
   }

   @Override
   public final void applyToSelection(AccountId accountId, ImmutableList items) {
      boolean singleItem;
      // Any size other than one throws IllegalArgumentException before an intent is built.
      if(items.size() == 1) {
         singleItem = true;
      } else {
         singleItem = false;
      }

      if(!singleItem) {
         throw new IllegalArgumentException();
      } else {
         EntryFields entry = ((SelectionItem)Iterators.getOnlyElement(items.iterator())).entry;
         Intent intent = this.pdfIntentFactory.createIntent(entry);
         this.context.startActivity(intent);
      }
   }

   @Override
   public final void applyWithCallback(Runnable callback, AccountId accountId, ImmutableList items) {
      // Runs the callback only; no intent is started on this path.
      callback.run();
   }

   @Override
   public final boolean isEnabled(ImmutableList items, Object item) {
      if(items.size() == 1) {
         EntryFields entry = ((SelectionItem)Iterators.getOnlyElement(items.iterator())).entry;
         // getActiveNetworkInfo returns null when no network is active, and that case counts as
         // not connected.
         NetworkInfo networkInfo = this.connectivity.connectivityManager.getActiveNetworkInfo();
         boolean connected;
         if(networkInfo != null && networkInfo.isConnected()) {
            connected = true;
         } else {
            connected = false;
         }

         // The checks short-circuit in order, so account metadata is fetched only once the device
         // is connected and canCopy passes.
         if(connected && this.entryHelper.canCopy((EntryAttributes)entry) && DocumentKindChecks.matchesKind(entry, this.entryHelper, this.accountResolver.getAccountMetadata(entry.getEntryAccountId()), Kind.PDF)) {
            return true;
         }
      }

      return false;
   }
}

/*
 * Single-item action that passes the selected entry to AnalyticsLogger's print method and then
 * runs the callback. The constructor reads the app restrictions once and stores whether the
 * PrintingEnabled policy allows printing. isEnabled checks that stored flag first, then the base
 * single-item check, then connectivity for online-only kinds, and finally canSyncOffline and
 * PrintLauncher's canPrint. applyToSelection and onSelectionChanged have empty bodies.
 */
package unnamed;

import android.content.Context;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.UserManager;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.libraries.docs.device.Connectivity;

import javax.inject.Inject;

import unnamed.Iterators;

public final class PrintAction extends SingleItemSelectionAction {
   private AnalyticsLogger entryRemover;
   private DefaultEntryActionPolicy entryHelper;
   private PrintLauncher entryFilter;
   /**
    * Fixed at construction, so a later policy change is seen only by an action built afterwards.
    */
   private boolean printingEnabled;
   private Connectivity connectivity;

   @Inject
   PrintAction(AnalyticsLogger entryRemover, DefaultEntryActionPolicy entryHelper, PrintLauncher entryFilter, Context context, Connectivity connectivity) {
      this.entryRemover = entryRemover;
      this.entryHelper = entryHelper;
      this.entryFilter = entryFilter;
      // A null context is rejected before any restriction lookup.
      if(context == null) {
         throw new NullPointerException();
      } else {
         // Printing may be disabled by a device management restriction.
         Bundle restrictions = null;
         RestrictionsHelper helper = RestrictionsHelper.forContext(context);
         // Restrictions come from the helper's provider when it has one, otherwise from its
         // UserManager. With neither, restrictions stay null.
         if(helper != null) {
            String packageName = context.getPackageName();
            if(helper.provider != null) {
               restrictions = helper.getAppRestrictions(packageName);
            } else if(helper.userManager != null) {
               restrictions = helper.userManager.getApplicationRestrictions(packageName);
            }
         } else {
            // Without a helper, the UserManager system service is queried directly; "user" is the
            // Context.USER_SERVICE name.
            UserManager userManager = (UserManager)context.getApplicationContext().getSystemService("user");
            if(userManager != null) {
               restrictions = userManager.getApplicationRestrictions(context.getPackageName());
            }
         }

         boolean enabled;
         // No restrictions bundle means printing is allowed. Within a bundle, a missing
         // PrintingEnabled key also defaults to true.
         if(restrictions == null) {
            enabled = true;
         } else {
            enabled = restrictions.getBoolean("PrintingEnabled", true);
            StringBuilder message = new StringBuilder(51);
            message.append("Printing Support - Device management policy : ").append(enabled);
         }

         printingEnabled = enabled;
         this.connectivity = connectivity;
      }
   }

   @Override
   public final void applyToSelection(AccountId accountId, ImmutableList items) {
   }

   @Override
   public final void applyWithCallback(Runnable callback, AccountId accountId, ImmutableList<SelectionItem> items) {
      EntryFields entry = Iterators.getOnlyElement(items.iterator()).entry;
      this.entryRemover.print(entry);
      callback.run();
   }

   @Override
   public final void onSelectionChanged(ImmutableList<SelectionItem> items) {
   }

   @Override
   public final boolean isEnabled(ImmutableList<SelectionItem> items, SelectionItem item) {
      boolean enabled;
      // The policy flag is checked before the selection, so a disabled policy returns false for
      // any selection.
      if(!this.printingEnabled) {
         enabled = false;
      } else if(!super.isEnabled(items, item)) {
         enabled = false;
      } else {
         EntryFields entry = Iterators.getOnlyElement(items.iterator()).entry;
         // Only online-only kinds need a connection; other kinds skip this check even when the
         // device is offline.
         if(entry.getKind().onlineOnly) {
            NetworkInfo networkInfo = this.connectivity.connectivityManager.getActiveNetworkInfo();
            boolean connected;
            if(networkInfo != null && networkInfo.isConnected()) {
               connected = true;
            } else {
               connected = false;
            }

            if(!connected) {
               return false;
            }
         }

         // Both checks must pass. For example, a connected online-only entry still fails if
         // canPrint returns false.
         if(this.entryHelper.canSyncOffline(entry) && this.entryFilter.canPrint(entry)) {
            enabled = true;
         } else {
            enabled = false;
         }
      }

      return enabled;
   }
}

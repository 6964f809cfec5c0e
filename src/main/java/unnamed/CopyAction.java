/*
 * Single-item action that opens the injected AnalyticsLogger's rename dialog for the one selected
 * entry. When the launching activity's intent carries a suggestedTitle extra, that value is
 * offered as the initial title. The action is enabled only when the base single-item check passes
 * and canMoveTo allows the first entry.
 */
package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.doclist.selection.SelectionItem;

import javax.inject.Inject;

import unnamed.Iterators;

public final class CopyAction extends SingleItemSelectionAction {
   private Activity activity;
   private AnalyticsLogger entryCopier;
   private DefaultEntryActionPolicy entryHelper;

   @Inject
   CopyAction(Activity activity, AnalyticsLogger entryCopier, DefaultEntryActionPolicy entryHelper) {
      this.activity = activity;
      this.entryCopier = entryCopier;
      this.entryHelper = entryHelper;
   }

   @Override
   public final void applyWithCallback(Runnable callback, AccountId accountId, ImmutableList<SelectionItem> items) {
      EntryFields entry = Iterators.getOnlyElement(items.iterator()).entry;
      AnalyticsLogger copier = this.entryCopier;
      String suggestedTitle = this.activity.getIntent().getStringExtra("suggestedTitle");
      Optional title;
      // A missing extra becomes Absent, so the dialog receives an empty Optional rather than null.
      if(suggestedTitle == null) {
         title = Absent.INSTANCE;
      } else {
         title = new PresentOptional<>(suggestedTitle);
      }

      copier.showRenameDialog(entry, title);
      // The callback runs once showRenameDialog returns, not once the user confirms the dialog.
      callback.run();
   }

   @Override
   public final boolean isEnabled(ImmutableList<SelectionItem> items, SelectionItem item) {
      boolean enabled;
      if(super.isEnabled(items, item) && this.entryHelper.canMoveTo(items.get(0).entry)) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }
}

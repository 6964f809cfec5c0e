/*
 * Builds the intent for opening a URL, with special handling for invitation links. With no entry,
 * it defers to the inherited ViewUrlIntentFactory behaviour, which targets DocumentOpenerActivity.
 * With an entry but no "userstoinvite" query parameter, it asks the IntentFactory helper to open
 * the entry. Otherwise it builds a details or helper intent and attaches the invitees, plus the
 * role when one is given, as extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.detailspanel.DetailActivityDelegate;
import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerActivity;
import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.entry.EntrySpec;

public final class InviteIntentFactory extends ViewUrlIntentFactory {
  private IntentFactory intentHelper;

  public InviteIntentFactory(IntentFactory intentHelper) {
    super(DocumentOpenerActivity.class);
    this.intentHelper = intentHelper;
  }

  @Override
  public final Intent createIntent(Context context, Uri uri, AccountId account, EntryFields entry, boolean requestCameFromExternalApp) {
    Intent intent;
    String userstoinvite = uri.getQueryParameter("userstoinvite");
    String inviterole = uri.getQueryParameter("inviterole");
    if (entry != null) {
      if (userstoinvite != null) {
        EntrySpec entrySpec = entry.getEntrySpec();
        // A missing EntrySpec stops with NullPointerException before any intent is built.
        if (entrySpec == null) {
          throw new NullPointerException();
        }
        // A downloaded entry goes through DetailActivityDelegate; any other entry uses the
        // helper's six-argument createIntent.
        intent = entry.isDownloaded() ? DetailActivityDelegate.createIntent(context, entrySpec, false, null, null) : this.intentHelper.createIntent(entry, null, 0, null, null, null);
        intent.putExtra("usersToInvite", userstoinvite);
        if (inviterole != null) {
          intent.putExtra("inviteRole", AclType.CombinedRole.valueOf(inviterole));
        }
      } else {
        intent = this.intentHelper.createIntent(entry, DocumentOpenMethod.OPEN);
      }
    } else {
      intent = super.createIntent(context, uri, account, entry, requestCameFromExternalApp);
    }
    return intent;
  }
}

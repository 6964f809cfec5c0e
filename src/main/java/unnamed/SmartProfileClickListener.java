/*
 * Opens a contact's profile screen when the avatar is tapped. It first logs the who-has-access
 * entry point, then starts an activity whose intent extras carry the viewer's default account
 * name, the contact's display name, an email-based qualified id and a fixed application id.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.google.android.apps.docs.sharing.SharingUtilities;

final class SmartProfileClickListener implements View.OnClickListener {
  private ContactInfo member;
  private SharingMemberListAdapter adapter;

  SmartProfileClickListener(SharingMemberListAdapter adapter, ContactInfo contact) {
    this.adapter = adapter;
    this.member = contact;
  }

  @Override
  public final void onClick(View v) {
    SharingUtilities.trackEntryPoint(this.adapter.entryOptions, SharingUtilities.SmartProfileEntryPoint.WHO_HAS_ACCESS_DIALOG);
    Activity activity = this.adapter.context;
    ContactInfo contactInfo = this.member;
    String emailAddress = contactInfo.emails == null ? null : contactInfo.emails.get(0);
    String fullName = this.member.displayName;
    String primaryEmail = this.adapter.entryProvider.getDefaultAccount().name;
    SmartProfileIntents.Builder builder = new SmartProfileIntents.Builder();
    builder.intent.putExtra("com.google.android.gms.people.smart_profile.VIEWER_ACCOUNT_NAME", primaryEmail);
    builder.intent.putExtra("com.google.android.gms.people.smart_profile.DISPLAY_NAME", fullName);
    // The qualified id prefixes the first email with "e:"; a contact with no emails gives
    // "e:null".
    String qualifiedId = String.format("e:%s", emailAddress);
    builder.intent.putExtra("com.google.android.gms.people.smart_profile.QUALIFIED_ID", qualifiedId);
    builder.intent.putExtra("com.google.android.gms.people.smart_profile.APPLICATION_ID", 152);
    // The activity is started for a result with request code 0.
    activity.startActivityForResult(
        builder.intent,
        0
    );
  }
}

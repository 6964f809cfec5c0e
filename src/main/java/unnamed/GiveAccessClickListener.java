/*
 * Opens GiveAccessActivity for the access request the listener was built with. On click it builds
 * an intent through GiveAccessIntentCreator. The intent carries the request's label and display
 * name, its priority mapped to a combined role, the item's id and state, and the stored metadata.
 * setClass then points the intent at GiveAccessActivity using the renderer's context, and the
 * stored activity starts it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.google.android.apps.docs.notification.NotificationMetadata;
import com.google.android.apps.docs.notification.guns.GiveAccessActivity;

final class GiveAccessClickListener implements OnClickListener
{
  private Activity activity;
  private AccessRequestPayload entry;
  private NotificationViewDelegate.NotificationItem commentInfo;
  private NotificationMetadata metadata;
  private AccessRequestRenderer presenter;
  
  GiveAccessClickListener(AccessRequestRenderer paramAccessRequestRenderer, Activity paramActivity, AccessRequestPayload paramRecord5, NotificationViewDelegate.NotificationItem paramNotificationItem, NotificationMetadata paramNotificationMetadata)
  {
    presenter = paramAccessRequestRenderer;
    activity = paramActivity;
    entry = paramRecord5;
    commentInfo = paramNotificationItem;
    metadata = paramNotificationMetadata;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    Activity activity = this.activity;
    Context localContext = presenter.context;
    Intent intent = GiveAccessIntentCreator.createIntent(entry.label, AccessRequestRenderer.getDisplayName(entry), commentInfo.id, null, metadata, RoleMapper.toCombinedRole(entry.priority), Integer.valueOf(1), Integer.valueOf(104), commentInfo.state);
    // setClass makes the intent explicit, whatever component the creator may have set.
    intent.setClass(localContext, GiveAccessActivity.class);
    
    activity.startActivity(intent);
  }
}

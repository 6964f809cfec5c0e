/*
 * Looks up the resource spec of the activity's target collection, then starts the given intent for
 * a result. It adds the collection's resource id to the intent when one is found.
 */
package unnamed;

import android.content.Intent;

import com.google.android.apps.docs.drive.doclist.documentcreation.CreateNewDocActivity;
import com.google.android.apps.docs.entry.ResourceSpec;

public final class ResourceSpecCallback extends AsyncCallback {
  private Intent intent;
  private CreateNewDocActivity activity;

  public ResourceSpecCallback(CreateNewDocActivity activity, Intent intent) {
    super((byte) 0);
    this.activity = activity;
    this.intent = intent;
  }

  @Override
  public final void onResult(Object result) {
    ResourceSpec resourceSpec = (ResourceSpec) result;
    Object[] objArray0 = new Object[1];
    objArray0[0] = intent;

    // A null spec leaves the intent without a collection id, and the intent is still launched.
    if (resourceSpec != null) {
      intent.putExtra("collectionResourceId", resourceSpec.resourceId);
    }
    ActivityHolder activityHolder = this.activity.activityHolder;
    // The intent is started with request code 1 from whichever activity the activity holder
    // currently provides.
    activityHolder.activityProvider.get().startActivityForResult(intent, 1);
  }

  @Override
  public final Object run(Object result) {
    CreateNewDocActivity activity = this.activity;
    ResourceSpec resourceSpec;
    // Without a target collection there is nothing to look up, so the result is null.
    if (activity.collectionEntrySpec != null) {
      // The repository converts the stored collection entry spec into its resource spec.
      resourceSpec = ((CreateNewDocActivityBase) activity).entrySpecStore.toResourceSpec(activity.collectionEntrySpec);
    } else {
      resourceSpec = null;
    }
    return resourceSpec;
  }
}

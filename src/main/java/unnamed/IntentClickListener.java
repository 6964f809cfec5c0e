/*
 * On every click, starts the moreIntent of the stored RenderData from the stored activity; the
 * clicked view is not used.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

final class IntentClickListener implements OnClickListener
{
  private Activity activity;
  private AccessRequestRenderer.RenderData action;
  
  IntentClickListener(Activity paramActivity, AccessRequestRenderer.RenderData paramRenderData)
  {
    activity = paramActivity;
    action = paramRenderData;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    activity.startActivity(action.moreIntent);
  }
}

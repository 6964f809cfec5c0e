/*
 * Runnable that passes its stored Context to ContextInitializer.instance.initialize each time it
 * runs.
 */
package unnamed;

import android.content.Context;

final class ContextInitTask
  implements Runnable
{
  private Context context;
  
  ContextInitTask(Context context)
  {
    this.context = context;
  }
  
  @Override
  public final void run()
  {
    ContextInitializer.instance.initialize(this.context);
  }
}

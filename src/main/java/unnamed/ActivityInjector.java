/*
 * Declares the injection entry points for two activity types, one overload per class.
 */
package unnamed;

import com.google.android.apps.docs.drive.documentopener.DocumentOpenerActivityProxy;
import com.google.android.apps.docs.drive.documentopener.OpenSafUrlActivity;

public abstract interface ActivityInjector
{
  public abstract void inject(DocumentOpenerActivityProxy proxy);

  public abstract void inject(OpenSafUrlActivity activity);

}

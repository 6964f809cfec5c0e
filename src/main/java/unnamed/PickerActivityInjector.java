/*
 * Declares the injection entry points for the two file picker activities, one overload per class.
 */
package unnamed;

import com.google.android.apps.docs.drive.filepicker.GetContentActivity;
import com.google.android.apps.docs.drive.filepicker.PickFilesToUploadActivity;

public abstract interface PickerActivityInjector
{
  public abstract void inject(GetContentActivity activity);

  public abstract void inject(PickFilesToUploadActivity activity);

}

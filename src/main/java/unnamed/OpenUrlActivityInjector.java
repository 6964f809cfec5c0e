/*
 * Declares one method that injects members into an OpenUrlActivity.
 */
package unnamed;

import com.google.android.apps.docs.drive.openurl.OpenUrlActivity;

public interface OpenUrlActivityInjector {
  void inject(OpenUrlActivity openUrlActivity);
}

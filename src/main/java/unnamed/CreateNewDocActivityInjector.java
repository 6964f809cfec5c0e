/*
 * Declares the injection entry point for CreateNewDocActivity instances.
 */
package unnamed;

import com.google.android.apps.docs.drive.doclist.documentcreation.CreateNewDocActivity;

public interface CreateNewDocActivityInjector {

  void inject(CreateNewDocActivity activity);
}

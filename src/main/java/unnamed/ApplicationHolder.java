package unnamed;

import android.app.Application;

/**
 * Module that binds the application, and through it the application context, in the singleton
 * component.
 */
public final class ApplicationHolder {

  public final Application application;

  public ApplicationHolder(Application application) {
    if (application == null) {
      throw new NullPointerException();
    }
    this.application = application;
  }
}

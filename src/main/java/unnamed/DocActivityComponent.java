package unnamed;

import android.app.Activity;

/**
 * Component of the document screens; the injectors they need are the component's other interfaces.
 */
public interface DocActivityComponent {

  /** Builds the component of an activity. */
  interface Factory2 {
    DocActivityComponent createDocActivityComponent(Activity activity);
  }
}

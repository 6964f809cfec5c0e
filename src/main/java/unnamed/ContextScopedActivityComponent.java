package unnamed;

import android.app.Activity;

/**
 * Component of the screens whose component lives as long as their context; the injectors they need are the component's other interfaces.
 */
public interface ContextScopedActivityComponent {

  /** Builds the component of an activity. */
  interface Factory2 {
    ContextScopedActivityComponent createContextScopedComponent(Activity activity);
  }
}

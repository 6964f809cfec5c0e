package unnamed;

import android.app.Activity;

/**
 * Component of the search screens; the injectors they need are the component's other interfaces.
 */
public interface SearchActivityComponent {

  /** Builds the component of an activity. */
  interface Factory2 {
    SearchActivityComponent createSearchActivityComponent(Activity activity);
  }
}

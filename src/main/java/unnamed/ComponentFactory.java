package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Builds the injection components: the one application-wide component and one component for each
 * context or activity. Callers cast the result to the injector interface they need.
 */
public interface ComponentFactory {

  Object getSingletonComponent(Context context);

  Object createContextScopedComponent(Context context);

  Object createActivityScopedComponent(Activity activity);
}

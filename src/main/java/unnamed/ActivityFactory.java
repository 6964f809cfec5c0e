package unnamed;

import android.app.Activity;
import android.content.Context;

import dagger.internal.Factory;

/**
 * Provides the component's context as the Activity it is; any other context fails here.
 */
public final class ActivityFactory implements Factory<Activity> {
  private final Provider<Context> contextProvider;

  public ActivityFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Activity get() {
    Context context = contextProvider.get();
    if (!(context instanceof Activity)) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return (Activity) context;
  }
}

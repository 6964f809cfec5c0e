package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Keeps a context's retained subcomponent in the activity's loader manager, so it survives a
 * configuration change: the loader is created once, and later instances of the activity find it
 * under the same id.
 */
public final class RetainedComponentLoader extends Loader2<Object> {

  public final OpenerSubcomponent component;

  public RetainedComponentLoader(Context context, OpenerSubcomponent component) {
    super(context);
    this.component = component;
  }

  @Override
  protected void onStartLoading() {
    deliverResult(component);
  }

  /** Creates the loader, with a new subcomponent of the singleton component, when none exists. */
  public static final class Factory implements LoaderManager.LoaderCallbacks<Object> {
    private final Context context;
    private final DriveApplication2.ApplicationComponent singletonComponent;

    public Factory(Context context, DriveApplication2.ApplicationComponent singletonComponent) {
      this.context = context;
      this.singletonComponent = singletonComponent;
    }

    @Override
    public Loader2<Object> onCreateLoader(Bundle bundle) {
      return new RetainedComponentLoader(
          context, new OpenerSubcomponent(singletonComponent.getSubcomponentBuilder().component));
    }

    @Override
    public void onLoadFinished(Loader2<Object> loader, Object component) {}

    @Override
    public void onLoaderReset() {}
  }
}

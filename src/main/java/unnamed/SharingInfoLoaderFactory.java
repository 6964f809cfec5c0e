/*
 * Dagger factory with one shared instance; each get builds a new
 * SharingInfoLoaderDialogFragment.LoadListener, so listeners are never shared between calls.
 */
package unnamed;

import com.google.android.apps.docs.sharing.SharingInfoLoaderDialogFragment;

import dagger.internal.Factory;

public final class SharingInfoLoaderFactory implements Factory
{
  public static final SharingInfoLoaderFactory instance = new SharingInfoLoaderFactory();

  @Override
  public final Object get()
  {
    return new SharingInfoLoaderDialogFragment.LoadListener();
  }
}

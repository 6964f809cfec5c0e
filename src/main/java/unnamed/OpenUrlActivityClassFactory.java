/*
 * Supplies the OpenUrlActivity class object, always the same value, through the shared stateless
 * INSTANCE.
 */
package unnamed;

import com.google.android.apps.docs.drive.openurl.OpenUrlActivity;

import dagger.internal.Factory;

public final class OpenUrlActivityClassFactory implements Factory {
  public static final OpenUrlActivityClassFactory INSTANCE = new OpenUrlActivityClassFactory();

  @Override
  public final Object get() {
    return OpenUrlActivity.class;
  }
}

/*
 * Dagger factory that hands out the shared DefaultConversionLauncher instance instead of building
 * a launcher on each get call.
 */
package unnamed;

import dagger.internal.Factory;

public final class ConversionLauncherFactory implements Factory<ConversionLauncher> {
  private static ConversionLauncherFactory INSTANCE = new ConversionLauncherFactory();

  public static Factory<ConversionLauncher> getFactory() {
    return INSTANCE;
  }

  @Override
  public ConversionLauncher get() {
    ConversionLauncher launcher = DefaultConversionLauncher.instance;
    if (launcher == null) {
      // Enforces Dagger's rule that a non-nullable provides method never yields null.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return launcher;
  }
}

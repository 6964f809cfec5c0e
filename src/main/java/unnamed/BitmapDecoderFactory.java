/*
 * Stateless Dagger factory, shared through INSTANCE, that returns a new BitmapDecoder on each get
 * call.
 */
package unnamed;

import dagger.internal.Factory;

public final class BitmapDecoderFactory implements Factory {
  public static final BitmapDecoderFactory INSTANCE = new BitmapDecoderFactory();

  @Override
  public final Object get() {
    return new BitmapDecoder();
  }
}

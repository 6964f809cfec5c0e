/*
 * Dagger factory, used through its single shared INSTANCE, whose get builds a new
 * LocalJsBinaryInUseIndicator with the no-argument constructor on every call and keeps no state.
 */
package unnamed;

import com.google.android.apps.docs.jsbinary.LocalJsBinaryInUseIndicator;

import dagger.internal.Factory;

/**
 * Factory implementation for {@link LocalJsBinaryInUseIndicator}.
 */
public final class LocalJsBinaryInUseIndicatorFactory
  implements Factory {

  public static final LocalJsBinaryInUseIndicatorFactory INSTANCE =
    new LocalJsBinaryInUseIndicatorFactory();

  @Override
  public Object get() {
    return new LocalJsBinaryInUseIndicator();
  }

}

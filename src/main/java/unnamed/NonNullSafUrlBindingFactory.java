/*
 * Factory that takes the object from its provider and returns it as a SafUrlBinding.
 */
package unnamed;

import dagger.internal.Factory;

public final class NonNullSafUrlBindingFactory
  implements Factory
{

  @Override
  public final Object get()
  {
    ProvidedObject providedobject = providedObjectProvider.get();
    // Null throws NullPointerException; a non-null object of another type throws
    // ClassCastException at the cast below.
    if (providedobject == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return (SafUrlBinding) providedobject;
  }

  private Provider<ProvidedObject> providedObjectProvider;

  public NonNullSafUrlBindingFactory(Provider<ProvidedObject> provider)
  {
    providedObjectProvider = provider;
  }
}

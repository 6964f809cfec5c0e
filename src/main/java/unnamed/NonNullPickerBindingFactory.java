/*
 * Factory that passes on the PickerBinding from its provider and refuses null.
 */
package unnamed;

import dagger.internal.Factory;

public final class NonNullPickerBindingFactory
  implements Factory
{

  private Provider<PickerBinding> pickerBindingProvider;

  public NonNullPickerBindingFactory(Provider<PickerBinding> provider)
  {
    pickerBindingProvider = provider;
  }

  @Override
  public final Object get()
  {
    PickerBinding pickerbinding = pickerBindingProvider.get();
    // A null binding throws NullPointerException here, so code depending on it never receives
    // null.
    if (pickerbinding == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return pickerbinding;
  }
}

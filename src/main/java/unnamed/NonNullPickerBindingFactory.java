package unnamed;

import dagger.internal.Factory;

/**
 * Provides the PickerBinding, rejecting a null result.
 */
public final class NonNullPickerBindingFactory
  implements Factory
{

  private ValueProvider<PickerBinding> pickerBindingProvider;

  public NonNullPickerBindingFactory(ValueProvider<PickerBinding> provider)
  {
    pickerBindingProvider = provider;
  }

  @Override
  public final Object get()
  {
    PickerBinding pickerbinding = pickerBindingProvider.get();
    if (pickerbinding == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return pickerbinding;
  }
}

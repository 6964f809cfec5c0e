/*
 * Dagger factory whose get builds a new MemoryTrimmer from the provided context each time. Each
 * call registers one more callback with that context.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class MemoryTrimmerFactory
  implements Factory
{
  private Provider<Context> contextProvider;
  
  public MemoryTrimmerFactory(Provider<Context> contextProvider)
  {
    this.contextProvider = contextProvider;
  }
  
  @Override
  public final Object get()
  {
    return new MemoryTrimmer(contextProvider.get());
  }
}

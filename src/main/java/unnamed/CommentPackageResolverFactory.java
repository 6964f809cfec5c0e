/*
 * Creates a new CommentPackageResolver on each get() call from the current values of the context
 * and UnusedStubTwo providers.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class CommentPackageResolverFactory
  implements Factory
{
  private Provider<Context> context;
  private Provider<UnusedStubTwo> experimentsProvider;
  
  public CommentPackageResolverFactory(Provider<Context> paramProvider, Provider<UnusedStubTwo> paramProvider2)
  {
    context = paramProvider;
    experimentsProvider = paramProvider2;
  }
  
  @Override
  public final Object get()
  {
    return new CommentPackageResolver(context.get(), 
      experimentsProvider.get());
  }
}

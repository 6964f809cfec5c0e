package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a new CommentPackageResolver on each get() call. Its second
 * dependency is passed through to the constructor.
 */
public final class CommentPackageResolverFactory
  implements Factory
{
  private Provider2<Context> context;
  private Provider2<UnusedStubTwo> experimentsProvider;
  
  public CommentPackageResolverFactory(Provider2<Context> paramProvider, Provider2<UnusedStubTwo> paramProvider2)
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

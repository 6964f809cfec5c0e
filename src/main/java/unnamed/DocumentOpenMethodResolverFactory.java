/*
 * Returns a freshly constructed DocumentOpenMethod.Resolver on every get call; the factory has no
 * instance fields, so the one shared INSTANCE can serve every request.
 */
package unnamed;

import com.google.android.apps.docs.documentopen.DocumentOpenMethod;

import dagger.internal.Factory;

public final class DocumentOpenMethodResolverFactory implements
    Factory<DocumentOpenMethod.Resolver> {
  public static final DocumentOpenMethodResolverFactory INSTANCE =
      new DocumentOpenMethodResolverFactory();

  @Override
  public DocumentOpenMethod.Resolver get() {
    DocumentOpenMethod.Resolver resolver = new DocumentOpenMethod.Resolver();
    return resolver;
  }
}

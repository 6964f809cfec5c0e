/*
 * Stateless factory, shared through INSTANCE, that returns a new SearchSpacerAdapter on every get
 * call.
 */
package unnamed;

import dagger.internal.Factory;

public final class EmptyListAdapterFactory implements Factory {
   public static final EmptyListAdapterFactory INSTANCE = new EmptyListAdapterFactory();

   @Override
   public final Object get() {
      return new SearchSpacerAdapter();
   }
}

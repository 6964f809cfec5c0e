/*
 * Builds a new ActionsHandlerProvider on each get call. It pulls a fresh handler and wrapper from
 * the two stored providers, so wrapping happens once per provider it builds.
 */
package unnamed;

import dagger.internal.Factory;

public final class ActionsHandlerProviderFactory implements Factory {
   private Provider<UnifiedActionsHandler> handlerProvider;
   private Provider<InstanceWrapper<UnifiedActionsHandler>> wrapperProvider;

   public ActionsHandlerProviderFactory(Provider<UnifiedActionsHandler> handlerProvider, Provider<InstanceWrapper<UnifiedActionsHandler>> wrapperProvider) {
      this.handlerProvider = handlerProvider;
      this.wrapperProvider = wrapperProvider;
   }

   @Override
   public final Object get() {
      return new ActionsHandlerProvider(this.handlerProvider.get(), this.wrapperProvider.get());
   }
}

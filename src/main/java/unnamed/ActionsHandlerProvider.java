/*
 * Supplies one UnifiedActionsHandler: the injected wrapper wraps it once at construction, and
 * every get call returns that same wrapped instance.
 */
package unnamed;

import javax.inject.Inject;

public final class ActionsHandlerProvider implements Provider {
   private UnifiedActionsHandler handler;

   @Inject
   public ActionsHandlerProvider(UnifiedActionsHandler handler, InstanceWrapper<UnifiedActionsHandler> wrapper) {
      UnifiedActionsHandler wrapped = wrapper.wrap(handler);
      this.handler = wrapped;
   }

   @Override
   public final Object get() {
      return this.handler;
   }
}

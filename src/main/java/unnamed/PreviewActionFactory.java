/*
 * Dagger factory that builds a new PreviewAction on each get() from four providers: the preview
 * checker, the logger, the entry policy, and Connectivity. It applies member injection after
 * construction and before returning, so every call yields a fresh, fully injected action.
 */
package unnamed;

import com.google.android.libraries.docs.device.Connectivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PreviewActionFactory implements Factory {
   private MembersInjector<PreviewAction> injector;
   private Provider<DocumentPreviewChecker> previewCheckerProvider;
   private Provider<AnalyticsLogger> analyticsLoggerProvider;
   private Provider<DefaultEntryActionPolicy> entryHelperProvider;
   private Provider<Connectivity> connectivityProvider;

   public PreviewActionFactory(MembersInjector<PreviewAction> injector, Provider<DocumentPreviewChecker> previewCheckerProvider, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<DefaultEntryActionPolicy> entryHelperProvider, Provider<Connectivity> connectivityProvider) {
      this.injector = injector;
      this.previewCheckerProvider = previewCheckerProvider;
      this.analyticsLoggerProvider = analyticsLoggerProvider;
      this.entryHelperProvider = entryHelperProvider;
      this.connectivityProvider = connectivityProvider;
   }

   @Override
   public final Object get() {
      MembersInjector membersInjector = this.injector;
      PreviewAction action = new PreviewAction(this.previewCheckerProvider.get(), this.analyticsLoggerProvider.get(), this.entryHelperProvider.get(), this.connectivityProvider.get());
      membersInjector.injectMembers(action);
      return action;
   }
}

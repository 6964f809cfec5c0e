/*
 * Dagger members injector for PromptHolderFragment. It rejects a null fragment with the standard
 * message, then sets layoutHelper from its provider, calling get() once per injection.
 */
package unnamed;

import com.google.android.apps.docs.hats.PromptHolderFragment;

import dagger.MembersInjector;

public final class PromptHolderFragmentInjector implements MembersInjector {
   private Provider<ViewHierarchyHolder> promptStateProvider;

   public PromptHolderFragmentInjector(Provider<ViewHierarchyHolder> promptStateProvider) {
      this.promptStateProvider = promptStateProvider;
   }

   @Override
   public void injectMembers(Object instance) {
      // A fragment of another type fails with ClassCastException before the null check runs.
      PromptHolderFragment fragment = (PromptHolderFragment)instance;
      if(fragment == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         fragment.layoutHelper = this.promptStateProvider.get();
      }
   }
}

/*
 * Transition listener tied to one ViewGroup. Resuming the transition suppresses the group's
 * layout, while pausing and ending lift the suppression. Ending also detaches the listener from
 * that transition.
 */
package unnamed;

import android.view.ViewGroup;

final class ViewGroupHider extends ViewGroupTransition {
   private ViewGroup viewGroup;

   ViewGroupHider(ViewGroup group) {
      this.viewGroup = group;
   }

   @Override
   public final void onTransitionPause(SceneTransition transition) {
      ViewGroup group = this.viewGroup;
      PlatformHelperHolder.platformHelper.setLayoutSuppressed(group, false);
   }

   @Override
   public final void onTransitionEnd(SceneTransition transition) {
      ViewGroup group = this.viewGroup;
      PlatformHelperHolder.platformHelper.setLayoutSuppressed(group, false);
      // Removal comes after the suppression is lifted, so the group is not left suppressed by this
      // listener once it detaches.
      transition.removeListener(this);
   }

   @Override
   public final void onTransitionResume(SceneTransition transition) {
      ViewGroup group = this.viewGroup;
      PlatformHelperHolder.platformHelper.setLayoutSuppressed(group, true);
   }
}

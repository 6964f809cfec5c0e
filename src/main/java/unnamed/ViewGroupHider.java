package unnamed;

import android.view.ViewGroup;

final class ViewGroupHider extends ViewGroupTransition {
   private ViewGroup viewGroup;

   ViewGroupHider(ViewGroup group) {
      this.viewGroup = group;
   }

   @Override
   public final void onTransitionPause(Transition2 transition) {
      ViewGroup group = this.viewGroup;
      PlatformHelperHolder.platformHelper.setLayoutSuppressed(group, false);
   }

   @Override
   public final void onTransitionEnd(Transition2 transition) {
      ViewGroup group = this.viewGroup;
      PlatformHelperHolder.platformHelper.setLayoutSuppressed(group, false);
      transition.removeListener(this);
   }

   @Override
   public final void onTransitionResume(Transition2 transition) {
      ViewGroup group = this.viewGroup;
      PlatformHelperHolder.platformHelper.setLayoutSuppressed(group, true);
   }
}

package unnamed;

import android.view.ViewGroup;

final class ViewGroupHider extends NoOpLifecycleListener {
   private ViewGroup viewGroup;

   ViewGroupHider(ViewGroup group) {
      this.viewGroup = group;
   }

   @Override
   public final void hideGroup() {
      ViewGroup group = this.viewGroup;
      PlatformHelperHolder.platformHelper.setGroupState(group, false);
   }

   @Override
   public final void hideGroupAndNotify(Transition2 transition) {
      ViewGroup group = this.viewGroup;
      PlatformHelperHolder.platformHelper.setGroupState(group, false);
      transition.removeListener(this);
   }

   @Override
   public final void showGroup() {
      ViewGroup group = this.viewGroup;
      PlatformHelperHolder.platformHelper.setGroupState(group, true);
   }
}

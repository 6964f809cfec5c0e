/*
 * Shows the drop-to-folder banner while a drag hovers and the controller's visibility is HIDDEN.
 * On its first run it starts an asynchronous lookup of the drop target's title and caches the
 * future in controller.dropTitles, so later runs reuse it. When the title is ready and non-null,
 * it sets visibility to VISIBLE, adds the banner window if it has none, fills in the title and
 * hint, slides and fades the banner in, recolours the action bar title and announces the folder
 * for accessibility.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;
import com.google.android.apps.docs.doclist.selection.view.DropToThisFolderListenerImpl;
import com.google.android.apps.docs.entry.EntrySpec;
import unnamed.MoreExecutors;

import java.util.concurrent.Future;

final class DropBannerShowRunnable implements Runnable {
  private FolderDropController controller;
  DropBannerShowRunnable(FolderDropController controller) { this.controller = controller; }
  @Override
  public final void run() {
    if (DropToThisFolderListenerImpl.Visibility.HIDDEN.equals(controller.visibility)) {
      // Start resolving the drop target's title if no lookup is pending yet
      if (controller.dropTitles == null) {
        AsyncEntryStore driveService = controller.entryStore;
        CriterionSet criterionSet = controller.criterionSetSupplier.getCriterionSet();
        EntrySpec folderSpec = criterionSet.getChildrenOfCollection();
        ListenableFuture folderFuture;
        // The folder comes from the criterion set's collection if it has one. For My Drive it
        // comes from a root-folder lookup run on the entry store's executor. Otherwise it is null,
        // and controller.folderResolver is handed null.
        if (folderSpec != null) {
          folderFuture = Futures.immediateFuture(folderSpec);
        } else if (DriveEntriesFilter.MY_DRIVE.equals(criterionSet.getEntriesFilter())) {
          AccountId accountId = criterionSet.getAccount();
          folderFuture = driveService.executor.submit(new RootFolderSpecTask(driveService, accountId));
        } else {
          folderFuture = Futures.immediateFuture(null);
        }
        // The direct executor runs the resolver on whichever thread completes folderFuture.
        // Storing the result in dropTitles keeps later runs from starting a second lookup.
        controller.dropTitles = Futures.transformAsync(folderFuture, controller.folderResolver, MoreExecutors.directExecutor());
      }
      ListenableFuture m = controller.dropTitles;
      // Acts only on a finished lookup; a null title leaves the banner hidden and schedules no
      // further run. An unfinished lookup that is not cancelled reposts controller.showRunnable
      // after 100 ms, so this runnable polls until the title arrives; a cancelled lookup ends the
      // polling.
      if (m.isDone()) {
        String s = (String) FutureUtils.getQuietly((Future) m);
        if (s != null) {
          controller.visibility = DropToThisFolderListenerImpl.Visibility.VISIBLE;
          BannerController banner = controller.dropHandler;
          if (s == null) throw new NullPointerException();
          // The banner view is inflated and added to the window manager only once, with its height
          // set to the activity's visible display frame and its y set to that frame's top.
          if (banner.bannerView == null) {
            View view = LayoutInflater.from(banner.activity).inflate(2130968763, null, true);
            banner.bannerView = view;
            View view2 = banner.bannerView;
            banner.slideView = view2.findViewById(2131690115);
            View view3 = banner.bannerView;
            banner.fadeView = view3.findViewById(2131690118);
            WindowManager windowManager = (WindowManager) banner.activity.getSystemService("window");
            Rect frame = new Rect();
            View decorView = banner.activity.getWindow().getDecorView();
            decorView.getWindowVisibleDisplayFrame(frame);
            int top = frame.top;
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(-1, frame.bottom - frame.top, 1002, 280, -3);
            params.gravity = 48;
            params.x = 0;
            params.y = top;
            windowManager.addView(banner.bannerView, params);
          }
          TextView titleText = (TextView) banner.bannerView.findViewById(2131690117);
          titleText.setText(s);
          TextView hintText = (TextView) banner.bannerView.findViewById(2131690116);
          // The hint text depends on whether the current selection is owned.
          if (banner.announcer.isCurrentSelectionOwned()) {
            hintText.setText(2131887517);
          } else {
            hintText.setText(2131887516);
          }
          // Listeners are removed before cancel, so the old set's callbacks do not run when it is
          // cancelled.
          if (banner.animatorSet != null) {
            banner.animatorSet.removeAllListeners();
            banner.animatorSet.cancel();
            banner.animatorSet = null;
          }
          View view4 = banner.slideView;
          // The views are reset first so that every showing starts from the same place. The slide
          // then runs from -offset to 0, followed by the fade from 0 to 1, for 200 ms in all.
          view4.setY(-banner.offset);
          View view5 = banner.fadeView;
          view5.setAlpha(0.0f);
          banner.animatorSet = new AnimatorSet();
          Animator objectAnimator = ObjectAnimator.ofFloat(banner.slideView, "translationY", new float[] {-banner.offset, 0.0f});
          Animator objectAnimator2 = ObjectAnimator.ofFloat(banner.fadeView, "alpha", new float[] {0.0f, 1.0f});
          objectAnimator.setDuration(100);
          objectAnimator2.setDuration(100);
          banner.animatorSet.playSequentially(new Animator[] {objectAnimator, objectAnimator2});
          banner.animatorSet.start();
          // The action bar's current display options are kept in savedColor before its title
          // colour is changed.
          banner.savedColor = banner.colorSink.getDisplayOptions();
          ActionBarView actionBarView = banner.colorSink;
          Resources resources = banner.activity.getResources();
          actionBarView.setTitleResource(resources.getColor(2131493564));
          Context context = controller.view.getContext();
          String s2 = context.getResources().getString(2131887561, new Object[] {s});
          new StringBuilder(25 + String.valueOf(s2).length()).append("Announcement: ").append(s2);
          AccessibilityUtils.announceText(context, controller.view, s2);
        }
      } else if (!m.isCancelled()) controller.mainHandler.postDelayed(controller.showRunnable, 100L);
    }
  }
}

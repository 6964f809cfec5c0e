/*
 * A deferred call: it keeps the arguments of a banner request and, when run, asks the survey
 * holder fragment's progress controller to show the banner in the container with the two
 * listeners, the delay and the tag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.docs.hats.SurveyHolderFragment;

public final class ViewSetter implements Runnable {
   private SurveyHolderFragment.SurveyViews owner;
   private ViewGroup container;
   private View.OnClickListener showListener;
   private View.OnClickListener hideListener;
   private long delayMillis;
   private String tag;

   public ViewSetter(SurveyHolderFragment.SurveyViews owner, ViewGroup container, View.OnClickListener showListener, View.OnClickListener hideListener, long delayMillis, String tag) {
      this.owner = owner;
      this.container = container;
      this.showListener = showListener;
      this.hideListener = hideListener;
      this.delayMillis = delayMillis;
      this.tag = tag;
   }

   @Override
   public void run() {
      ViewGroup container = this.container;
      View.OnClickListener showListener = this.showListener;
      View.OnClickListener hideListener = this.hideListener;
      long delayMillis = this.delayMillis;
      String tag = this.tag;
      // The fragment is read from the owner at run time, not when this runnable is built, so the
      // banner goes to whichever fragment the owner holds then.
      SurveyHolderFragment holder = this.owner.fragment;
      holder.progressController.showBanner(container, showListener, hideListener, delayMillis, tag);
   }
}

/*
 * State-machine fragment for PAGER: it injects from the activity's FragmentInjector component and,
 * after the base class handles a configuration change, runs PagerAction when it still has a host
 * and is added but the host is not a large screen.
 */
package com.google.android.apps.docs.discussion.state;

import android.app.Activity;
import android.content.res.Configuration;

import unnamed.FragmentInjector;
import unnamed.PagerAction;
import unnamed.ComponentUtils;

public class PagerDiscussionStateMachineFragment extends BaseDiscussionStateMachineFragment
{
  @Override
  protected final void inject(Activity activity)
  {
    ComponentUtils.getComponent(FragmentInjector.class, activity).inject(this);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);

    // Both fields are read after the base class's handling, so they reflect any fragment changes
    // it made; a detached or unadded fragment skips PagerAction.
    boolean didTransitionToLargeScreen = (this.mHost != null) && (this.mAdded);

    if ((didTransitionToLargeScreen) && (!this.host.isLargeScreen()))
      runWhenAvailable(new PagerAction(this), true);
  }

  @Override
  public final BaseDiscussionStateMachineFragment.State getState()
  {
    return BaseDiscussionStateMachineFragment.State.PAGER;
  }
}

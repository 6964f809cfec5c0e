/*
 * State-machine fragment for the ALL state: it injects its dependencies from the activity's
 * FragmentInjector component and reports State.ALL, which the base class uses as its tag and
 * back-stack key.
 */
package com.google.android.apps.docs.discussion.state;

import android.app.Activity;

import unnamed.FragmentInjector;
import unnamed.ComponentUtils;

public class AllDiscussionsStateMachineFragment extends BaseDiscussionStateMachineFragment
{
  @Override
  protected final void inject(Activity paramActivity)
  {
    ComponentUtils.getComponent(FragmentInjector.class, paramActivity).inject(this);
  }

  @Override
  public final BaseDiscussionStateMachineFragment.State getState()
  {
    return BaseDiscussionStateMachineFragment.State.ALL;
  }
}

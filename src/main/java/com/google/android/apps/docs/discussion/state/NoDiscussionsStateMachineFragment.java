/*
 * State-machine fragment for the NO_DISCUSSION base state: it injects from the activity's
 * FragmentInjector component and reports State.NO_DISCUSSION for tagging.
 */
package com.google.android.apps.docs.discussion.state;

import android.app.Activity;

import unnamed.FragmentInjector;
import unnamed.ComponentUtils;

public class NoDiscussionsStateMachineFragment extends BaseDiscussionStateMachineFragment
{
  @Override
  protected final void inject(Activity activity)
  {
    ComponentUtils.getComponent(FragmentInjector.class, activity).inject(this);
  }

  @Override
  public final BaseDiscussionStateMachineFragment.State getState()
  {
    return BaseDiscussionStateMachineFragment.State.NO_DISCUSSION;
  }
}

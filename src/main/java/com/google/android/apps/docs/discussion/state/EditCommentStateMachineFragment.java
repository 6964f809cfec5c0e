/*
 * State-machine fragment for the EDIT state: it injects from the activity's FragmentInjector
 * component and reports State.EDIT, the key it is added under.
 */
package com.google.android.apps.docs.discussion.state;

import android.app.Activity;

import unnamed.FragmentInjector;
import unnamed.ComponentUtils;

public class EditCommentStateMachineFragment extends BaseDiscussionStateMachineFragment
{
  @Override
  protected final void inject(Activity activity)
  {
    ComponentUtils.getComponent(FragmentInjector.class, activity).inject(this);
  }

  @Override
  public final BaseDiscussionStateMachineFragment.State getState()
  {
    return BaseDiscussionStateMachineFragment.State.EDIT;
  }
}

/*
 * Tracks the fragment's lifecycle in a public FragmentState field, set after each callback's super
 * call. It also records whether creation follows a save made by this same process.
 */
package com.google.android.apps.docs.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.libraries.docs.inject.app.DaggerFragment;

import unnamed.ComponentStateHolder;
import unnamed.ImmutableSet;

public class BaseFragment extends DaggerFragment {
    private ComponentStateHolder stateHolder = new ComponentStateHolder();
    /**
     * Holds only the latest callback reached, so states follow the Android lifecycle order, not
     * the enum's declaration order.
     */
    public FragmentState state = FragmentState.NOT_CREATED;

    @Override
    public void onStart() {
        super.onStart();
        this.state = FragmentState.STARTED;
    }

    /**
     * True for not created, stopped, destroyed or detached. CREATED, ATTACHED and STARTED count as
     * active.
     */
    public final boolean isStateInactive() {
        return ImmutableSet.construct(4, FragmentState.NOT_CREATED, FragmentState.STOPPED, FragmentState.DESTROYED,
                FragmentState.DETACHED).contains(this.state);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.state = FragmentState.ATTACHED;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ComponentStateHolder componentStateHolder = this.stateHolder;
        // Marks a restart only when the saved bundle carries a process id from onSaveInstanceState
        // equal to the current one, so state saved by an earlier process is not a restart.
        componentStateHolder.restarted = savedInstanceState != null && savedInstanceState.getLong("componentStateProcessId") == ComponentStateHolder.processId;
        super.onCreate(savedInstanceState);
        this.state = FragmentState.CREATED;
    }

    @Override
    public void onStop() {
        super.onStop();
        this.state = FragmentState.STOPPED;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.state = FragmentState.DETACHED;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.state = FragmentState.DESTROYED;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("BaseIsRestart", true);
        outState.putLong("componentStateProcessId", ComponentStateHolder.processId);
        super.onSaveInstanceState(outState);
    }

    public enum FragmentState {
        NOT_CREATED,
        CREATED,
        ATTACHED,
        STARTED,
        STOPPED,
        DESTROYED,
        DETACHED;
    }
}

/*
 * Shows one tutorial step, whose identifier key is stored in the arguments. newInstance creates it
 * from a TutorialPosition, and find locates it again by its fixed tag. onActivityCreated checks
 * that key against the position the host activity holds in TutorialIntentState, then resolves the
 * step from the injected TutorialCardSet. It then either posts a NotifyStateRunnable on the main
 * handler or removes itself through dismissSheet. isBeingDetached is kept in saved instance state,
 * so a fragment that was being dismissed is dismissed again after recreation. recordLastShown
 * writes per-tutorial and global dates that TutorialLaunchFragment reads for its cooldown.
 */
package com.google.android.apps.docs.tutorial.impl;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.apps.docs.tutorial.impl.identifier.TutorialIdentifier;
import com.google.android.libraries.docs.inject.app.DaggerFragment;

import java.util.Date;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.UiEventTracker;
import unnamed.ApplicationComponentHolder;
import unnamed.Clock;
import unnamed.ComponentFactory;
import unnamed.ComponentHolder;
import unnamed.FragmentEventListener;
import unnamed.FragmentManager2;
import unnamed.HighlightContentSource;
import unnamed.HostActivity;
import unnamed.MainThreadUtils;
import unnamed.NotifyStateRunnable;
import unnamed.TutorialCardSet;
import unnamed.TutorialController;
import unnamed.TutorialFragmentListener;
import unnamed.TutorialIntentState;
import unnamed.TutorialJournal;
import unnamed.TutorialPosition;
import unnamed.TutorialScreenVisitor;

/**
 * Fragment wrapper for viewing a tutorial.
 *
 */
public class TutorialFragment extends DaggerFragment implements ComponentHolder, HighlightContentSource {

    @Inject public TutorialCardSet tutorialRegistry;
    @Inject public UiEventTracker tutorialLogger;
    /**
     * ":global_last_shown" written here is the date TutorialLaunchFragment compares against its
     * one-hour cooldown.
     */
    @Inject public TutorialJournal preferences;
    @Inject public AccountId eventLogger;
    @Inject public Clock clock;
    private TutorialScreenVisitor component;
    private FragmentEventListener lifecycleHandler = new TutorialFragmentListener(this);
    /**
     * Set by dismissSheet and saved in onSaveInstanceState. When it is true, onActivityCreated
     * dismisses again instead of resolving the step.
     */
    public boolean isBeingDetached = false;
    public Bundle savedState;
    public TutorialController tutorialStep;
    public String stepId;

    /**
     * Matches only when the fragment was added under this exact tag, as TutorialLaunchFragment
     * does when it swaps itself out.
     */
    public static TutorialFragment find(HostActivity hostActivity) {
        return (TutorialFragment) hostActivity.fragments.host.fragmentManager.findFragmentByTag("com.google.android.apps.docs.tutorial.TutorialFragment");
    }

    /**
     * Only the identifier string is stored, not the step number. onActivityCreated takes the step
     * from the activity's TutorialIntentState instead.
     */
    public static TutorialFragment newInstance(TutorialPosition tutorialState) {
        String tutorialKey = tutorialState.identifier.toString();
        Bundle args = new Bundle();
        args.putString("tutorialStepId", tutorialKey);
        TutorialFragment tutorialFragment = new TutorialFragment();
        tutorialFragment.setArguments(args);
        return tutorialFragment;
    }

    @Override
    public final FragmentEventListener getCallback() {
        return this.lifecycleHandler;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Null when no step was resolved in onActivityCreated, or when onDestroy has already
        // cleared it.
        if (this.tutorialStep != null) {
            TutorialController step = this.tutorialStep;
            step.restoreState(this);
        }
    }

    @Override
    protected final void inject(Activity activity) {
        // The component is built lazily once per instance and shared with getComponent. With no
        // application factory this throws IllegalStateException. The activity passed is null when
        // the fragment is not hosted.
        if(component == null) {
            if(ApplicationComponentHolder.instance == null) {
                throw new IllegalStateException();
            } else {
                ComponentFactory factory = ApplicationComponentHolder.instance;
                component = (TutorialScreenVisitor) factory.createActivityScopedComponent(this.mHost == null ? null : (HostActivity) this.mHost.activity);
            }
        }
        component.visitTutorial(this);
    }

    /**
     * A null position records nothing. Otherwise two dates are written with the same clock
     * reading: one under the identifier's string plus ":last_shown", and one under the global key.
     * For example, an identifier printing as "intro" gives the key "intro:last_shown".
     */
    public final void recordLastShown(TutorialPosition position) {
        if(position != null) {
            TutorialIdentifier identifier = position.identifier;
            Date date = new Date(this.clock.read());
            TutorialJournal journal = this.preferences;
            String key = String.valueOf(identifier.toString());
            String suffix = String.valueOf(":last_shown");
            // The suffix is a non-empty constant, so the concat branch is the one taken.
            journal.setDate(suffix.length() != 0?key.concat(suffix):new String(key), date);
            this.preferences.setDate(":global_last_shown", date);
        }
    }

    @Override
    public final Object getComponent() {
        if(component == null) {
            if(ApplicationComponentHolder.instance == null) {
                throw new IllegalStateException();
            } else {
                ComponentFactory factory = ApplicationComponentHolder.instance;
                component = (TutorialScreenVisitor) factory.createActivityScopedComponent(this.mHost == null ? null : (HostActivity) this.mHost.activity);
            }
        }
        return component;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.savedState = savedInstanceState;
        boolean detached = false;
        if(this.savedState != null) {
            detached = this.savedState.getBoolean("isBeingDetached");
        }

        this.isBeingDetached = detached;
        TutorialPosition position = TutorialIntentState.getTutorialState(this.mHost == null ? null : (HostActivity) this.mHost.activity);
        this.stepId = this.getArguments().getString("tutorialStepId");
        // Dismiss when the activity has no tutorial position, when dismissal was already under way
        // before recreation, or when the activity's tutorial is not the one this fragment was
        // created for.
        if(position == null || this.isBeingDetached || !position.identifier.toString().equals(this.stepId)) {
            this.dismissSheet();
        } else {
            // The lookup uses both the identifier and the step index held by the activity, so a
            // step the registry does not know also leads to dismissal.
            this.tutorialStep = this.tutorialRegistry.getStep(position.identifier, position.step);
            if(this.tutorialStep == null) {
                this.dismissSheet();
            } else {
                // Posting delays the notification until the current lifecycle callback has
                // returned.
                MainThreadUtils.mainHandler.post(new NotifyStateRunnable(this, savedInstanceState));
            }
        }

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets a recreated instance see that this one was already dismissing.
        outState.putBoolean("isBeingDetached", this.isBeingDetached);
    }

    @Override
    public final void onDestroy() {
        // Cleared before super.onDestroy, so an onDetach that runs afterwards finds no step and
        // skips restoreState.
        this.tutorialStep = null;
        super.onDestroy();
    }

    /**
     * The flag is set first, so it holds even when the removal below is skipped: when detached,
     * not added, already removing, without an activity, or after the manager has saved its state.
     */
    public final void dismissSheet() {
        this.isBeingDetached = true;
        if(!this.mDetached) {
            boolean isInCompleteLifecycle = this.mHost != null && this.mAdded;
            if(isInCompleteLifecycle && !this.mRemoving) {
                HostActivity activity = this.mHost == null ? null : (HostActivity) this.mHost.activity;
                if(activity != null) {
                    HostActivity hostActivity = this.mHost == null ? null : (HostActivity) this.mHost.activity;
                    // The activity's fragment manager is the same one find searches by tag.
                    FragmentManager2 manager = hostActivity.fragments.host.fragmentManager;
                    if(manager != null && !manager.isStateSaved()) {
                        manager.beginTransaction().remove(this).commit();
                    }
                }
            }

        }
    }

}

/*
 * Works out, off the main thread, which of several candidate tutorials to start, then replaces
 * itself with a TutorialFragment. newInstance stores the candidates in the arguments.
 * onActivityCreated starts a CandidateCheckTask, or removes the fragment when the list is empty.
 * In the background the task returns nothing during the cooldown after the global last-shown date.
 * Otherwise it keeps each candidate whose feature is enabled and whose conditions all hold. On the
 * main thread, onPostExecute takes the first survivor whose filters all accept, stores it as the
 * activity's tutorial state, and swaps this fragment for a TutorialFragment. onDestroy cancels a
 * task that is still pending.
 */
package com.google.android.apps.docs.tutorial.impl;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.android.apps.docs.tutorial.impl.identifier.TutorialIdentifier;
import com.google.android.libraries.docs.inject.app.DaggerFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import unnamed.ApplicationComponentHolder;
import unnamed.Clock;
import unnamed.ComponentFactory;
import unnamed.ComponentHolder;
import unnamed.Duration;
import unnamed.FeatureChecker;
import unnamed.FragmentHost;
import unnamed.FragmentManager2;
import unnamed.HostActivity;
import unnamed.SimpleFeature;
import unnamed.TutorialBase;
import unnamed.TutorialCardSet;
import unnamed.TutorialCondition;
import unnamed.TutorialFilter;
import unnamed.TutorialIntentState;
import unnamed.TutorialJournal;
import unnamed.TutorialPosition;
import unnamed.TutorialScreenVisitor;

/**
 * A fragment whose purpose is to trigger candidate tutorials.
 *
 */
public class TutorialLaunchFragment extends DaggerFragment implements ComponentHolder {
    /**
     * Converted to 3,600,000 ms. If the last tutorial was shown at t = 1,000,000 ms, every check
     * before t = 4,600,000 returns no candidates, and checks from 4,600,000 on proceed.
     */
    public static final Duration cooldown = new Duration(60L, TimeUnit.MINUTES);
    @Inject
    public TutorialCardSet tutorialRegistry;
    /**
     * Set in onActivityCreated, cleared in onPostExecute once its result is used, and cancelled in
     * onDestroy if still set.
     */
    public CandidateCheckTask candidateTask;
    private TutorialScreenVisitor component;
    @Inject
    public FeatureChecker eligibility;
    @Inject
    public Clock clock;
    @Inject
    public TutorialJournal preferences;

    public static TutorialLaunchFragment find(HostActivity hostActivity) {
        return (TutorialLaunchFragment) hostActivity.fragments.host.fragmentManager.findFragmentByTag("com.google.android.apps.docs.tutorial.TutorialLaunchFragment");
    }

    /**
     * The list is copied into an ArrayList because the Bundle stores Parcelable lists only in that
     * type. A null list fails here, not later when arguments are read.
     */
    public static TutorialLaunchFragment newInstance(List<TutorialIdentifier> list) {
        if (list == null) {
            throw new NullPointerException();
        }
        TutorialLaunchFragment tutorialLaunchFragment = new TutorialLaunchFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("tutorial_candidates", new ArrayList<>(list));
        tutorialLaunchFragment.setArguments(bundle);
        return tutorialLaunchFragment;
    }

    /**
     * Does nothing when detached, not added, already removing, without an activity, or once the
     * manager has saved state. It uses this fragment's own manager, not the activity's.
     */
    final void removeSelf() {
        if (this.mDetached) {
            return;
        }
        boolean added = this.mHost != null && this.mAdded;
        if (added && !this.mRemoving) {
            HostActivity activity;
            if (this.mHost == null) {
                activity = null;
            } else {
                activity = (HostActivity) this.mHost.activity;
            }
            if (activity != null) {
                FragmentManager2 fragmentManager = this.mFragmentManager;
                if (fragmentManager != null && !fragmentManager.isStateSaved()) {
                    fragmentManager.beginTransaction().remove(this).commit();
                }
            }
        }
    }

    @Override
    protected final void inject(Activity activity) {
        // Same lazy creation as getComponent, so whichever runs first builds the component that
        // both use.
        if (component == null) {
            if (ApplicationComponentHolder.instance == null) {
                throw new IllegalStateException();
            }
            ComponentFactory factory = ApplicationComponentHolder.instance;
            component = (TutorialScreenVisitor) factory.createActivityScopedComponent(this.mHost == null ? null : (HostActivity) this.mHost.activity);
        }
        component.visitLaunch(this);
    }

    @Override
    public final Object getComponent() {
        if (component == null) {
            if (ApplicationComponentHolder.instance == null) {
                throw new IllegalStateException();
            }
            ComponentFactory factory = ApplicationComponentHolder.instance;
            component = (TutorialScreenVisitor) factory.createActivityScopedComponent(this.mHost == null ? null : (HostActivity) this.mHost.activity);
        }
        return component;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalStateException("No Bundle specified");
        }
        List parcelableArrayList = arguments.getParcelableArrayList("tutorial_candidates");
        // A missing or empty candidate list leaves nothing to check, so the fragment removes
        // itself without starting a task.
        if (parcelableArrayList == null || parcelableArrayList.isEmpty()) {
            removeSelf();
            return;
        }
        this.candidateTask = new CandidateCheckTask(parcelableArrayList);
        this.candidateTask.execute(new Void[0]);
    }

    @Override
    public final void onDestroy() {
        if (this.candidateTask != null) {
            // cancel(true) makes isCancelled true, which stops isEligible between conditions.
            // AsyncTask then skips onPostExecute, so no tutorial is started.
            this.candidateTask.cancel(true);
        }
        super.onDestroy();
    }

    /**
     * Keeps the candidate list in the order given; onPostExecute relies on that order to pick the
     * first accepted one.
     */
    final class CandidateCheckTask extends AsyncTask<Void, Void, List<TutorialIdentifier>> {
        private List<TutorialIdentifier> candidates;
        private TutorialLaunchFragment owner;

        CandidateCheckTask(List<TutorialIdentifier> list) {
            owner = TutorialLaunchFragment.this;
            candidates = list;
        }

        /**
         * A candidate with no feature and no conditions is eligible. It is rejected as soon as its
         * feature is disabled, the task is cancelled, or a condition fails. A candidate missing
         * from the registry throws IllegalArgumentException on the background thread. Conditions
         * run off the main thread with the owner's current activity, which is null when the
         * fragment is unhosted.
         */
        private final boolean isEligible(TutorialIdentifier tutorialIdentifier) {
            Object[] logArgs = new Object[1];
            logArgs[0] = tutorialIdentifier;
            TutorialBase findCard = owner.tutorialRegistry.findCard(tutorialIdentifier);
            if (findCard == null) {
                throw new IllegalArgumentException(String.format(Locale.US, "Tutorial '%s' not found", tutorialIdentifier));
            }
            SimpleFeature simpleFeature = findCard.feature;
            // A null feature means the candidate has no feature gate.
            if (simpleFeature != null && !owner.eligibility.isEnabled(simpleFeature)) {
                return false;
            }
            TutorialBase findCard2 = owner.tutorialRegistry.findCard(tutorialIdentifier);
            if (findCard2 == null) {
                throw new IllegalArgumentException(String.format(Locale.US, "Tutorial '%s' not found", tutorialIdentifier));
            }
            Iterator it = findCard2.conditions.iterator();
            while (it.hasNext()) {
                TutorialCondition tutorialCondition = (TutorialCondition) it.next();
                // Checked before each condition, so cancelling in onDestroy stops the remaining
                // checks.
                if (isCancelled()) {
                    return false;
                }
                HostActivity activity = owner.mHost == null ? null : (HostActivity) owner.mHost.activity;
                if (!tutorialCondition.isSatisfied(activity)) {
                    return false;
                }
            }
            return true;
        }

        protected final List<TutorialIdentifier> doInBackground(Void... voids) {
            boolean inCooldown;
            List<TutorialIdentifier> list;
            Date date = owner.preferences.getDate(":global_last_shown");
            if (date != null) {
                long now = owner.clock.read();
                // A stored date later than the clock is cleared and treated as no cooldown, so a
                // date ahead of the clock cannot keep tutorials blocked.
                if (now < date.getTime()) {
                    owner.preferences.setDate(":global_last_shown", null);
                    inCooldown = false;
                } else {
                    Duration duration = TutorialLaunchFragment.cooldown;
                    // The window is half-open: at exactly last-shown plus 3,600,000 ms the
                    // cooldown is over.
                    if (now < date.getTime() + TimeUnit.MILLISECONDS.convert(duration.amount, duration.unit)) {
                        inCooldown = true;
                    } else {
                        inCooldown = false;
                    }
                }
            } else {
                inCooldown = false;
            }
            if (inCooldown) {
                list = Collections.emptyList();
            } else {
                int size = candidates.size();
                Object[] sizeArgs = new Object[1];
                sizeArgs[0] = Integer.valueOf(size);
                List<TutorialIdentifier> arrayList = new ArrayList<>();
                // Filtering keeps the original order, because the first candidate that passes its
                // filters later wins.
                for (TutorialIdentifier tutorialIdentifier : candidates) {
                    if (isEligible(tutorialIdentifier)) {
                        Object[] eligibleArgs = new Object[1];
                        eligibleArgs[0] = tutorialIdentifier;
                        arrayList.add(tutorialIdentifier);
                    }
                }
                list = arrayList;
            }
            return list;
        }

        @Override
        protected final void onPostExecute(List<TutorialIdentifier> list) {
            // The result is used only while the owner is still added and not being removed;
            // otherwise nothing is changed.
            if ((owner.mHost != null && owner.mAdded) && !owner.mRemoving) {
                owner.candidateTask = null;
                Object[] sizeArgs = new Object[1];
                sizeArgs[0] = Integer.valueOf(list.size());
                TutorialIdentifier tutorialIdentifier = null;
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    TutorialIdentifier candidate = (TutorialIdentifier) it.next();
                    Object[] candidateArgs = new Object[1];
                    candidateArgs[0] = candidate;
                    TutorialBase findCard = owner.tutorialRegistry.findCard(candidate);
                    if (findCard == null) {
                        throw new IllegalArgumentException(String.format(Locale.US, "Tutorial '%s' not found", candidate));
                    }
                    boolean accepted = true;
                    // Filters run on the main thread, unlike conditions. The first filter that
                    // rejects drops the candidate. For example, with candidates [A, B] where A
                    // fails a filter and B has none, B is chosen.
                    Iterator it2 = findCard.filters.iterator();
                    while (it2.hasNext()) {
                        TutorialFilter tutorialFilter = (TutorialFilter) it2.next();
                        HostActivity activity = owner.mHost == null ? null : (HostActivity) owner.mHost.activity;
                        if (!tutorialFilter.accept(activity)) {
                            accepted = false;
                            break;
                        }
                    }
                    if (accepted) {
                        tutorialIdentifier = candidate;
                        break;
                    }
                }
                // No accepted candidate: the activity's tutorial state is cleared, so a
                // TutorialFragment still present would dismiss itself on its next
                // onActivityCreated.
                if (tutorialIdentifier == null) {
                    if ((owner.mHost == null ? null : (HostActivity) owner.mHost.activity) != null) {
                        TutorialIntentState.setTutorialState(owner.mHost == null ? null : (HostActivity) owner.mHost.activity, null);
                    }
                    owner.removeSelf();
                    return;
                }
                TutorialCardSet tutorialCardSet = owner.tutorialRegistry;
                // A launched tutorial always starts at step 0.
                TutorialPosition tutorialPosition = new TutorialPosition(tutorialIdentifier, 0);
                TutorialBase findCard2 = tutorialCardSet.findCard(tutorialIdentifier);
                // The registry is checked again; a card missing now ends with the fragment
                // removing itself instead of launching.
                TutorialPosition tutorialPosition2 = findCard2 == null ? null : tutorialPosition;
                if (tutorialPosition2 == null) {
                    owner.removeSelf();
                    return;
                }
                // Lifecycle is checked again before the activity's state is touched.
                if ((owner.mHost == null || !owner.mAdded) || owner.mRemoving) {
                    return;
                }
                if ((owner.mHost == null ? null : (HostActivity) owner.mHost.activity) != null) {
                    // The state must be set before the TutorialFragment is added. Its
                    // onActivityCreated compares its stored key with this state and dismisses on a
                    // mismatch or null.
                    TutorialIntentState.setTutorialState(owner.mHost == null ? null : (HostActivity) owner.mHost.activity, tutorialPosition2);
                    TutorialLaunchFragment launchFragment = owner;
                    Object[] positionArgs = new Object[1];
                    positionArgs[0] = tutorialPosition2.identifier;
                    if ((launchFragment.mHost == null || !launchFragment.mAdded) || launchFragment.mRemoving) {
                        return;
                    }
                    FragmentHost host = launchFragment.mHost;
                    HostActivity hostActivity = null;
                    if (host != null) {
                        hostActivity = (HostActivity) launchFragment.mHost.activity;
                    }
                    if (hostActivity != null) {
                        FragmentManager2 fragmentManager = launchFragment.mFragmentManager;
                        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
                            TutorialFragment newInstance = TutorialFragment.newInstance(tutorialPosition2);
                            // Removal and addition happen in one transaction, under the tag
                            // TutorialFragment.find searches. If the manager has already saved
                            // state, nothing is committed, and this fragment stays while the
                            // activity state remains set.
                            fragmentManager.beginTransaction().remove(launchFragment).add(newInstance, "com.google.android.apps.docs.tutorial.TutorialFragment").commit();
                        }
                    }
                }
            }
        }
    }
}

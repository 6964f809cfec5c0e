/*
 * Activity that opens the add-people sharing flow for one entry passed in its launching Intent.
 * injectMembers builds a per-activity SharingActivityComponent and injects the tracker and
 * controllers, and getComponent hands that component to code that asks this activity for it.
 * onCreate finishes at once when the Intent carries no entry. Otherwise it registers lifecycle
 * listeners, logs an impression and launches the loader dialog on a fresh start only, and
 * registers this activity as a confirm callback, which onDestroy removes. onFinished schedules
 * PollingFinishRunnable after a short delay.
 */
package com.google.android.apps.docs.sharingactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.sharing.SharingInfoLoaderDialogFragment;
import com.google.android.apps.docs.tracker.Tracker;

import javax.inject.Inject;

import unnamed.UiEventTracker;
import unnamed.BaseDocActivity;
import unnamed.ComponentHolder;
import unnamed.SubcomponentProvider;
import unnamed.ConfirmDialogController;
import unnamed.PollingFinishRunnable;
import unnamed.PopupController;
import unnamed.SharingActivityComponent;
import unnamed.TrackerEvent;
import unnamed.TrackerEvents;
import unnamed.TrackerSession;
import unnamed.TrackerEventBuilder;

public class AddPeopleSharingActivity extends BaseDocActivity implements ComponentHolder, ConfirmDialogController.ConfirmCallback {
    /**
     * Built once in the static block with impression code 1674 and reused for each fresh start.
     */
    private static TrackerEvent loggingEvent;
    @Inject
    public UiEventTracker eventLogger;
    @Inject
    public ConfirmDialogController listenerManager;
    @Inject
    public PopupController popupManager;
    public int state = 0;
    private SharingActivityComponent component;

    static {
        TrackerEventBuilder.Builder eventB = new TrackerEventBuilder.Builder();
        eventB.impressionCode = Integer.valueOf(1674);
        loggingEvent = eventB.build();
    }

    @Override
    public final Object getComponent() {
        return this.component;
    }

    @Override
    protected final void injectMembers() {
        // The cast requires the application context to implement SubcomponentProvider; otherwise
        // it throws ClassCastException.
        this.component = ((SharingActivityComponent.Builder) ((SubcomponentProvider) getApplicationContext()).getSubcomponent()).createSharingActivityComponent(this);
        this.component.injectAddPeopleSharingActivity(this);
    }

    @Override
    public final void onFinished() {
        // Runs PollingFinishRunnable 300 ms later on the looper of the thread that calls
        // onFinished.
        new Handler().postDelayed(new PollingFinishRunnable(this), 300);
    }

    /**
     * A null for either argument throws NullPointerException before any Intent is built; the entry
     * goes under "entrySpec.v2", the key onCreate reads back.
     */
    public static Intent newAddPeopleIntent(Context context, EntrySpec entrySpec) {
        if (context == null) {
            throw new NullPointerException();
        } else if (entrySpec == null) {
            throw new NullPointerException();
        } else {
            Intent intent = new Intent(context, AddPeopleSharingActivity.class);
            intent.putExtra("entrySpec.v2", entrySpec);
            return intent;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(null);
        this.listeners.addListener(new UiEventTracker.SessionStartListener(this.eventLogger, 99, null, true));
        EntrySpec entrySpec = (EntrySpec) getIntent().getParcelableExtra("entrySpec.v2");
        if (entrySpec == null) {
            // The return skips the popup listener, the impression, the loader dialog and the
            // confirm callback registration.
            finish();
            return;
        }
        this.listeners.addListener(this.popupManager.state.new LifecycleCallback(this));
        // A null bundle means a fresh start; on recreation the fragment manager restores the
        // dialog itself, and the impression is not counted twice.
        if (savedInstanceState == null) {
            this.eventLogger.tracker.trackEventWithParams(new TrackerSession(this.eventLogger.trackerProvider.get(), Tracker.TrackerSessionType.UI), loggingEvent);
            SharingInfoLoaderDialogFragment.launch(this.fragments.host.fragmentManager, entrySpec);
        }
        this.listenerManager.addConfirmCallback(this);
    }

    @Override
    public void onDestroy() {
        // The callback is removed before super so the controller keeps no reference to this
        // activity once destruction proceeds.
        this.listenerManager.removeConfirmCallback(this);
        super.onDestroy();
    }
}

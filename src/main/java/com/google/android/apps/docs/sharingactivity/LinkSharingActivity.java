/*
 * Activity that starts link sharing for one entry given in its launching Intent. injectMembers
 * creates a per-activity SharingActivityComponent from the application's subcomponent provider and
 * injects the tracker, logger and task runner, and getComponent exposes that component. onCreate
 * finishes when the Intent has no entry; otherwise it hands a LinkSharingCallback for the entry to
 * the injected AsyncTaskRunner. The impression event with code 1588 is built once in the static
 * block and is public.
 */
package com.google.android.apps.docs.sharingactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.apps.docs.entry.EntrySpec;

import javax.inject.Inject;

import unnamed.AccessibilityUtils;
import unnamed.UiEventTracker;
import unnamed.AnalyticsLogger;
import unnamed.AsyncTaskException;
import unnamed.AsyncTaskRunner;
import unnamed.BaseDocActivity;
import unnamed.ComponentHolder;
import unnamed.SubcomponentProvider;
import unnamed.EntryRepository;
import unnamed.LinkSharingCallback;
import unnamed.SharingActivityComponent;
import unnamed.TrackerEvent;
import unnamed.TrackerEvents;
import unnamed.TrackerEventBuilder;

public class LinkSharingActivity extends BaseDocActivity implements ComponentHolder {
    public static final TrackerEvent loggingEvent;
    @Inject
    public UiEventTracker eventLogger;
    @Inject
    public AnalyticsLogger presenter;
    @Inject
    public AsyncTaskRunner<EntryRepository<EntrySpec>, AsyncTaskException> sharingController;
    private SharingActivityComponent component;

    static {
        TrackerEventBuilder.Builder eventB = new TrackerEventBuilder.Builder();
        eventB.impressionCode = Integer.valueOf(1588);
        loggingEvent = eventB.build();
    }

    @Override
    public final Object getComponent() {
        return this.component;
    }

    @Override
    protected final void injectMembers() {
        // Requires an application context that implements SubcomponentProvider; the component must
        // exist before onCreate reads the injected fields.
        this.component = ((SharingActivityComponent.Builder) ((SubcomponentProvider) getApplicationContext()).getSubcomponent()).createSharingActivityComponent(this);
        this.component.injectLinkSharingActivity(this);
    }

    /**
     * Each argument is required, and null throws NullPointerException; the entry is stored under
     * "entrySpec.v2", the key onCreate reads.
     */
    public static Intent newLinkSharingIntent(Context context, EntrySpec entrySpec) {
        if (context == null) {
            throw new NullPointerException();
        } else if (entrySpec == null) {
            throw new NullPointerException();
        } else {
            Intent intent = new Intent(context, LinkSharingActivity.class);
            intent.putExtra("entrySpec.v2", entrySpec);
            return intent;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(null);
        // Session start listener with code 100, while AddPeopleSharingActivity uses 99.
        this.listeners.addListener(new UiEventTracker.SessionStartListener(this.eventLogger, 100, null, true));
        EntrySpec entrySpec = (EntrySpec) getIntent().getParcelableExtra("entrySpec.v2");
        if (entrySpec == null) {
            finish();
        } else {
            // The second argument is true exactly when touch exploration is off for the runner's
            // context.
            this.sharingController.execute(new LinkSharingCallback(this, entrySpec), !AccessibilityUtils.isTouchExplorationEnabled(this.sharingController.context));
        }
    }
}

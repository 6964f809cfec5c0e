/*
 * Lets the user pick any entry the default filter allows and returns an intent that pins a
 * shortcut to it, tracking usage events along the way. The picker base class calls startPicker to
 * configure the picker intent and onEntrySelected with the choice. ShortcutCreator builds the
 * shortcut, and ShortcutUtils wraps it in the returned intent. Three events, built once when the
 * class loads, are tracked: launch on a fresh start, creation when an intent is returned, and
 * cancel when the picker is dismissed. injectMembers fills the injected fields from an
 * activity-scoped component.
 */
package com.google.android.apps.docs.shortcut;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.apps.docs.app.PickEntryActivity;
import com.google.android.apps.docs.doclist.entryfilters.DocumentTypeFilter;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;

import javax.inject.Inject;

import unnamed.UiEventTracker;
import unnamed.ApplicationComponentHolder;
import unnamed.EntryPickerActivity;
import unnamed.ComponentHolder;
import unnamed.ShortcutActivityVisitor;
import unnamed.ShortcutCompat;
import unnamed.ShortcutCreator;
import unnamed.ShortcutUtils;
import unnamed.TrackerEvent;
import unnamed.ViewerTrackerEvent;
import unnamed.TrackerSession;
import unnamed.TrackerEventBuilder;

/**
 * This activity lets users choose an entry for shortcut creation.
 */
public class CreateShortcutActivity extends EntryPickerActivity implements
        ComponentHolder {
    @Inject
    public ShortcutCreator shortcutBuilder;
    @Inject
    public UiEventTracker tracker;
    private ShortcutActivityVisitor component;
    /**
     * Built once in the static initializer and shared by every instance.
     */
    private static TrackerEvent cancelledEvent;
    private static TrackerEvent launchedEvent;
    private static TrackerEvent shortcutCreatedEvent;

    static {
        // Each event differs only in its impression code, so each of launch, creation and cancel
        // is logged under its own code.
        TrackerEventBuilder.Builder trackerEventBuilder = new TrackerEventBuilder.Builder();
        trackerEventBuilder.impressionCode = 1663;
        launchedEvent = trackerEventBuilder.build();
        TrackerEventBuilder.Builder trackerEventBuilder2 = new TrackerEventBuilder.Builder();
        trackerEventBuilder2.impressionCode = 1662;
        shortcutCreatedEvent = trackerEventBuilder2.build();
        TrackerEventBuilder.Builder trackerEventBuilder3 = new TrackerEventBuilder.Builder();
        trackerEventBuilder3.impressionCode = 1661;
        cancelledEvent = trackerEventBuilder3.build();

    }

    @Override
    protected final DocumentTypeFilter getDocumentTypeFilter() {
        return DocumentTypeFilter.DEFAULT;
    }

    @Override
    protected final void startPicker(PickEntryActivity.IntentBuilder intentBuilder) {
        // Extras for the picker: a title from a string resource, top-level collections shown, and
        // the requireResourceSpec flag set.
        String str = "dialogTitle";
        intentBuilder.intent.putExtra(
                str, getString (2131886368));
       str = "showTopCollections";
       intentBuilder.intent.putExtra(str, true);
       str = "requireResourceSpec";
       intentBuilder.intent.putExtra(str, true);
    }

    @Override
    protected final void onEntrySelected(EntrySpec entrySpec) {
        Intent intent;
        if (entrySpec == null) {
            throw new NullPointerException();
        }

        // createShortcut may return null. In that case no result is set and no creation event is
        // logged, but the activity still finishes.
        ShortcutCompat build = this.shortcutBuilder.createShortcut(this, entrySpec);
        if (build == null) {
            intent = null;
        } else {
            intent = ShortcutUtils.createPinShortcutIntent(this, build);
        }
        // The creation event is logged only when a pin intent exists, so failed attempts are not
        // counted.
        if (intent != null) {
            UiEventTracker tracker = this.tracker;
            tracker.tracker.trackEventWithParams(new TrackerSession(tracker.trackerProvider.get(), Tracker.TrackerSessionType.UI), shortcutCreatedEvent);
            // -1 is Activity.RESULT_OK.
            setResult(-1, intent);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.listeners.addListener(new UiEventTracker.SessionStartListener(this.tracker, 78, null, true));
        // A null bundle means a fresh start rather than a re-creation after a configuration
        // change, so the launch event is logged once per real launch.
        if (bundle == null) {
            UiEventTracker tracker = this.tracker;
            tracker.tracker.trackEventWithParams(new TrackerSession(tracker.trackerProvider.get(), Tracker.TrackerSessionType.UI), launchedEvent);
        }
    }

    @Override
    public final void finishWithCancel() {
        // The cancel event is logged after the base class has handled the cancellation.
        super.finishWithCancel();
        UiEventTracker tracker = this.tracker;
        tracker.tracker.trackEventWithParams(new TrackerSession(tracker.trackerProvider.get(), Tracker.TrackerSessionType.UI), cancelledEvent);
    }

    @Override
    protected final void injectMembers() {
        boolean z = false;
        // Injection requires the application-wide holder. Without it, the method throws
        // IllegalStateException before the fields are set.
        if (ApplicationComponentHolder.instance != null) {
            z = true;
        }
        if (z) {
            this.component =
                    (ShortcutActivityVisitor)ApplicationComponentHolder.instance.createActivityScopedComponent(
                            this);
            // handle(this) writes shortcutBuilder and tracker.
            this.component.handle(this);
            return;
        }
        throw new IllegalStateException();
    }

    @Override
    public final Object getComponent() {
        return this.component;
    }
}

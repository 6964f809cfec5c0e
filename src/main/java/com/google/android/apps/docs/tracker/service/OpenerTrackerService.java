/*
 * Service that records, as a tracker event, the package of the app chosen to open a document, read
 * from the chooser extra of the start intent. tracker is injected in onPreCreate, each start is
 * handled in onStartCommand, and the service stops itself after each start request.
 */
package com.google.android.apps.docs.tracker.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.apps.docs.sync.syncadapter.DocsSyncAdapterService;
import com.google.android.apps.docs.tracker.Tracker;

import javax.inject.Inject;

import unnamed.BaseService;
import unnamed.SubcomponentProvider;
import unnamed.TrackerEvent;
import unnamed.TrackerEventBuilder;
import unnamed.TrackerSession;

/**
 * Service that tracks which application was chosen to open a document.
 */
public class OpenerTrackerService extends BaseService {

    /**
     * One SERVICE-type session, shared by all instances and used for every event sent here.
     */
    private static TrackerSession serviceSessionCategory = TrackerSession.forSessionType(Tracker.TrackerSessionType.SERVICE);
    @Inject
    public Tracker tracker;

    public interface Injector {
        void inject(DocsSyncAdapterService service);
        void inject(OpenerTrackerService service);
    }

    public interface InjectorFactory {
        Injector createOpenerTrackerInjector(Context context);
    }

    /**
     * Fills tracker from the application's subcomponent; onStartCommand needs it set.
     */
    @Override
    public final void onPreCreate() {
        ((OpenerTrackerService.InjectorFactory) ((SubcomponentProvider) getApplication())
            .getSubcomponent()).createOpenerTrackerInjector(this).inject(this);
    }

    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without EXTRA_CHOSEN_COMPONENT, yields null, and then no event is
        // sent.
        ComponentName component =
                (intent == null || !intent.hasExtra(Intent.EXTRA_CHOSEN_COMPONENT))
                ? null : (ComponentName) intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
        if (component != null) {
            String packageName = component.getPackageName();
            Object[] logArgs = new Object[]{packageName};
            TrackerEventBuilder.Builder eventBuilder = new TrackerEventBuilder.Builder();
            eventBuilder.category = "documentOpener";
            eventBuilder.action = "documentOpeningAppPackage";
            eventBuilder.label = packageName;
            TrackerEvent event = eventBuilder.build();
            tracker.trackEventWithParams(serviceSessionCategory, event);
        } else {
            Object[] logArgs = new Object[]{intent};
        }

        // Stops only if startId is still the latest start request, so a newer pending start is not
        // cut off; START_NOT_STICKY keeps the system from restarting the service after it is
        // killed.
        stopSelfResult(startId);
        return Service.START_NOT_STICKY;
    }

}

/*
 * Runs the welcome flow and, when a welcome result arrives, records one tracker event for the
 * result and one page impression for each page up to the last one viewed. These events go to a UI
 * tracker session bound to the default account when one can be resolved. onCreate builds the
 * activity component from the application's subcomponent and injects it before the base class is
 * created, and getComponent exposes that component.
 */
package com.google.android.apps.docs.welcome.warmwelcome;

import android.content.Context;
import android.os.Bundle;

import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.docs.welcome.WelcomeActivity;
import com.google.android.libraries.docs.welcome.WelcomeResult;

import dagger.Lazy;

import java.util.NoSuchElementException;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.AppsFeaturesPrefs;
import unnamed.ComponentHolder;
import unnamed.SubcomponentProvider;
import unnamed.ImpressionDescriptor;
import unnamed.SyncAccountTracker;
import unnamed.TrackerEvents;
import unnamed.TrackerSession;
import unnamed.TrackingWelcomeActivityComponent;
import unnamed.TrackingWelcomeLogger;
import unnamed.Absent;
import unnamed.Optional;
import unnamed.PresentOptional;
import unnamed.TrackerEventBuilder;

public class TrackingWelcomeActivity extends WelcomeActivity implements ComponentHolder {

    private TrackingWelcomeActivityComponent component;
    @Inject
    public Lazy<Tracker> trackerLazy;
    @Inject
    public Lazy<SyncAccountTracker> sessionHelperLazy;

    /**
     * Returns Absent when apps features are disabled, when the default account has no name, or
     * when getDefaultAccount throws NoSuchElementException; otherwise it wraps the account name.
     */
    private final Optional<AccountId> getAccountIdOrAbsent(Context context) {
        AccountId candidate;
        boolean isAppsFeaturesDisabled = AppsFeaturesPrefs
                .isAppsFeaturesDisabled(context);
        AccountId resolvedAccountId = null;
        if (!isAppsFeaturesDisabled) {
            try {
                String name = this.sessionHelperLazy.get().getDefaultAccount().name;
                if (name != null) {
                    candidate = new AccountId(name);
                } else {
                    candidate = null;
                }
                resolvedAccountId = candidate;
            } catch (NoSuchElementException e) {
                resolvedAccountId = null;
            }
        }
        if (resolvedAccountId == null) {
            return Absent.INSTANCE;
        }
        return new PresentOptional<>(resolvedAccountId);
    }

    @Override
    public final void onWelcomeResult(WelcomeResult welcomeResult) {
        super.onWelcomeResult(welcomeResult);
        TrackerSession trackerSession = new TrackerSession(getAccountIdOrAbsent(this), Tracker.TrackerSessionType.UI);
        Tracker tracker = this.trackerLazy.get();
        TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
        builder.impressionCode = 1683;
        tracker.trackEventWithParams(trackerSession, builder.addModifier(
                new TrackingWelcomeLogger(this, welcomeResult)).build());
        // The bound is inclusive: lastPageViewed 2 logs three impressions, "/welcome/page#0"
        // through "/welcome/page#2", and a negative value logs none.
        for (int i = 0; i <= welcomeResult.lastPageViewed; i++) {
            tracker.trackIntentEvent(trackerSession, new ImpressionDescriptor(
                            new StringBuilder(
                            25).append("/welcome/page#").append(i).toString(),
                    1004,
                    0,
                    null), null);
        }
    }

    @Override
    public final Object getComponent() {
        return this.component;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The application must implement SubcomponentProvider. The component is built and members
        // injected before super.onCreate, so the injected fields and getComponent are ready while
        // the base class sets up.
        component = ((TrackingWelcomeActivityComponent.TrackingWelcomeActivityComponentBuilder) ((SubcomponentProvider) getApplication())
                .getSubcomponent()).withActivity(this);
        component.inject(this);
        super.onCreate(savedInstanceState);
    }
}

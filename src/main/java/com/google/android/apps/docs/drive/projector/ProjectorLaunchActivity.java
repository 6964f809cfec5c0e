/*
 * Opens a preview by building a view intent that carries the entry spec, the trigger time and the
 * account. It relays any intent it receives to a ProjectorLaunchThread and finishes at once.
 * injectMembers must succeed first: it builds an activity-scoped component from the application
 * component, and getComponent later returns that component. onCreate needs the injected
 * accountChecker to be present.
 */
package com.google.android.apps.docs.drive.projector;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;

import javax.inject.Inject;

import unnamed.AccountIntents;
import unnamed.ApplicationComponentHolder;
import unnamed.ComponentHolder;
import unnamed.ContentResolverHelper;
import unnamed.ContextHolder;
import unnamed.EntryFields;
import unnamed.EntryImpressions;
import unnamed.EntryRepository;
import unnamed.FeatureChecker;
import unnamed.InjectingActivity;
import unnamed.Optional;
import unnamed.ProjectorLaunchListener;
import unnamed.ProjectorLaunchThread;

/**
 * Lightweight launcher that hands its intent to a background thread and
 * finishes right away.
 */
public class ProjectorLaunchActivity extends InjectingActivity implements ComponentHolder {
  @Inject public Optional<ContextHolder> accountChecker;
  @Inject public EntryRepository<EntrySpec> entrySpecProvider;
  @Inject public ContentResolverHelper previewHelper;
  @Inject public EntryImpressions intentHelper;
  @Inject public Tracker tracker;
  @Inject public FeatureChecker experiments;

  /**
   * Null until injectMembers runs; getComponent returns this value as is.
   */
  private ProjectorLaunchListener activityComponent;

  /** Static method for creating ProjectorLaunch intents. */
  public static Intent createIntent(Context context, EntryFields document,
      long triggerTimeMs) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setClass(context, ProjectorLaunchActivity.class);
    intent.putExtra("entrySpec.v2", document.getEntrySpec());
    intent.putExtra("triggerPreviewTimeMs", triggerTimeMs);
    AccountIntents.putAccount(intent, document.getEntryAccountId());
    return intent;
  }

  /*
   * Injects members through an activity-scoped component created from the
   * application component.
   */
  @Override
  protected final void injectMembers() {
    // An unset application component holder is fatal here, since the scoped component is derived
    // from it.
    boolean cello = ApplicationComponentHolder.instance != null;
    if (!cello) {
      throw new IllegalStateException();
    }
    activityComponent = (ProjectorLaunchListener) ApplicationComponentHolder.instance
        .createActivityScopedComponent(this);
    // The new component is handed this activity through onLaunch.
    activityComponent.onLaunch(this);
  }

  /**
   * @see android.app.Activity#onCreate(android.os.Bundle)
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // An empty accountChecker aborts creation with an exception before any thread starts.
    if (!accountChecker.isPresent()) {
      throw new IllegalStateException();
    }

    // Hand the intent off to a background thread, then finish this activity.
    new ProjectorLaunchThread(this, getIntent()).start();
    // Finishing right after start leaves the thread to do the work, using its own reference to
    // this activity and its intent.
    finish();
  }

  @Override
  public final Object getComponent() {
    return activityComponent;
  }
}

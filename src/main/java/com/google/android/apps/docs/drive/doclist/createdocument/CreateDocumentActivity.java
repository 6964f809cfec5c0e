/*
 * Shows a grid of new-document options for one account and collection. createIntent packs the
 * collection spec and account. onCreate requires a "currentAccountId" extra and hides each option
 * that isAvailable rejects. It wires the remaining options to NewDocumentClickListener and
 * attaches a pre-draw listener to the grid. Back presses attach a different pre-draw listener
 * instead of closing at once. A result from any activity launched from here is copied as this
 * activity's result, and the activity then finishes.
 */
package com.google.android.apps.docs.drive.doclist.createdocument;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.libraries.docs.view.SwipablePanelLayout;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.ComponentFactory;
import unnamed.AccountIntents;
import unnamed.UiEventTracker;
import unnamed.ApplicationComponentHolder;
import unnamed.BaseDocActivity;
import unnamed.ComponentHolder;
import unnamed.CreateDocumentActionHandler;
import unnamed.DocumentCreationInjector;
import unnamed.EnterAnimationPreDrawListener;
import unnamed.ExitAnimationPreDrawListener;
import unnamed.NewDocumentClickListener;
import unnamed.PackageInstallChecker;
import unnamed.RevealAnimationClickListener;

/**
 * An activity which allows users to create new files.
 */
public class CreateDocumentActivity
    extends BaseDocActivity implements ComponentHolder {
  public AccountId accountId;
  @Inject
  public UiEventTracker clickLogger;
  /**
   * Created in injectMembers and returned by getComponent, so it is null until injection has run.
   */
  private DocumentCreationInjector component;
  public EntrySpec entrySpec;
  @Inject
  public PackageInstallChecker featureFlags;

  public static Intent createIntent(Context context, AccountId accountId, EntrySpec entrySpec) {
    // Only context is checked; a null account or entry spec passes through into the intent.
    if (context == null) {
      throw new NullPointerException();
    }
    Intent intent = new Intent();
    intent.setClass(context, CreateDocumentActivity.class);
    intent.putExtra("collectionEntrySpec", entrySpec);
    AccountIntents.putAccount(intent, accountId);
    return intent;
  }

  @Override
  public final Object getComponent() {
    return this.component;
  }

  @Override
  protected final void injectMembers() {
    ComponentFactory applicationComponentHolder = ApplicationComponentHolder.instance;
    // Injection requires the application-wide holder to be set first; otherwise this throws
    // IllegalStateException.
    if (!(applicationComponentHolder != null)) {
      throw new IllegalStateException();
    }
    this.component =
        (DocumentCreationInjector) applicationComponentHolder.createActivityScopedComponent(this);
    this.component.inject(this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    // Every result is forwarded regardless of requestCode, and this activity then closes.
    setResult(resultCode, intent);
    finish();
  }

  @Override
  public void onBackPressed() {
    View item = findViewById(R.id.create_menu_grid);
    item.getViewTreeObserver().addOnPreDrawListener(new ExitAnimationPreDrawListener(this, item));
    item.invalidate();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    AccountId accountId;
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    String stringExtra = intent.getStringExtra("currentAccountId");
    if (stringExtra == null) {
      accountId = null;
    } else {
      accountId = new AccountId(stringExtra);
    }

    // A missing "currentAccountId" extra ends in NullPointerException; the collection spec is not
    // checked and may be null.
    if (accountId != null) {
      this.accountId = accountId;
      this.entrySpec = (EntrySpec) intent.getParcelableExtra("collectionEntrySpec");
      UiEventTracker activityTracker = this.clickLogger;
      this.listeners.addListener(
          new UiEventTracker.SessionStartListener(
              activityTracker,
              34,
              null,
              true));
      setContentView(R.layout.create_document_activity);
      SwipablePanelLayout swipablePanelLayout =
          (SwipablePanelLayout) findViewById(R.id.create_menu_grid_middle);
      swipablePanelLayout.setListener(new SwipablePanelLayout.ActivityHolder(this));
      // Each handler's getRequestCode doubles as the view id of its grid cell; unavailable cells
      // become GONE and take no space.
      for (CreateDocumentActionHandler createDocumentActionHandler : CreateDocumentItemEnum.values()) {
        View findViewById = findViewById(createDocumentActionHandler.getRequestCode());
        if (!createDocumentActionHandler.isAvailable(this, this.featureFlags)) {
          findViewById.setVisibility(View.GONE);
        } else {
          findViewById.setOnClickListener(
              new NewDocumentClickListener(this, createDocumentActionHandler));
        }
      }
      ((ViewGroup) findViewById(R.id.create_menu_grid)).setOnClickListener(
          new RevealAnimationClickListener(this));
      // The listener runs just before the grid's next draw, when layout sizes are known.
      View findViewById2 = findViewById(R.id.create_menu_grid);
      findViewById2.getViewTreeObserver().addOnPreDrawListener(
          new EnterAnimationPreDrawListener(this, findViewById2));
    } else {
      throw new NullPointerException();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // An enter value of 0 means no animation for what appears next; the exit value is passed as a
    // raw resource id.
    overridePendingTransition(0, 17432577);
  }
}

/*
 * createIntent stores the account name. onCreate finishes at once if that name is missing;
 * otherwise, on a fresh start, it opens the entry picker for all document types. onActivityResult
 * takes the picked entry spec and hands it to OpenInWebViewTask through the async runner, and it
 * finishes the activity itself when nothing was picked. accountId is set in onCreate, before any
 * picker result can arrive.
 */
package com.google.android.apps.docs.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.apps.docs.app.PickEntryActivity;
import com.google.android.apps.docs.doclist.entryfilters.DocumentTypeFilter;
import com.google.android.apps.docs.entry.EntrySpec;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.UiEventTracker;
import unnamed.ApplicationComponentHolder;
import unnamed.AsyncTaskRunner;
import unnamed.BaseDocActivity;
import unnamed.ComponentFactory;
import unnamed.EntryRepository;
import unnamed.FlagStore;
import unnamed.Flags;
import unnamed.HelpActivityComponent;
import unnamed.OpenInWebViewTask;
import unnamed.TrackerEvent;
import unnamed.TrackerEventBuilder;

/**
 * Reports a file for abuse: the user picks the file, then the report page (an address set by a
 * per-account flag, by default the file store's web host's report page: GUESS) opens in the
 * in-app web view with the file's id.
 */
public class ReportAbuseActivity extends BaseDocActivity {

  /**
   * Matched in onActivityResult; results with any other request code go to the base class.
   */
  private static final int REQUEST_PICK_ENTRY = 1;

  public static final Flags.ValueFlag<String> reportAbuseUrlFlag =
      Flags.stringFlag("reportAbuseUrl", "https://docs.google.com/abuse").asValueFlag();
  public static final TrackerEvent webViewEvent = new TrackerEventBuilder.Builder().build();

  @Inject public FlagStore flagStore;
  @Inject public UiEventTracker activityTracker;
  @Inject public AsyncTaskRunner<EntryRepository<EntrySpec>, ?> asyncTaskRunner;
  /**
   * Set in onCreate from the intent's account name; it stays null only when that extra was
   * missing, and in that case the activity has already finished.
   */
  public AccountId accountId;

  public static Intent createIntent(Context context, AccountId accountId) {
    Intent intent = new Intent(context, ReportAbuseActivity.class);
    // accountId is dereferenced here, so a null account throws.
    intent.putExtra("accountName", accountId.name);
    return intent;
  }

  @Override
  protected void injectMembers() {
    // Throws when no application component holder is set, because the injected fields could not be
    // filled.
    ComponentFactory componentFactory = ApplicationComponentHolder.instance;
    if (componentFactory == null) {
      throw new IllegalStateException();
    }
    ((HelpActivityComponent) componentFactory.createActivityScopedComponent(this)).injectReportAbuse(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String accountName = getIntent().getStringExtra("accountName");
    if (accountName == null) {
      finish();
      return;
    }
    accountId = new AccountId(accountName);
    // Only on a fresh start: after a restore, the picker started earlier is still pending, and its
    // result still comes to onActivityResult.
    if (savedInstanceState == null) {
      PickEntryActivity.IntentBuilder builder = new PickEntryActivity.IntentBuilder(this, accountId);
      builder.intent.putExtra("documentTypeFilter", DocumentTypeFilter.ALL);
      builder.intent.putParcelableArrayListExtra("disabledAncestors", builder.entrySpecs);
      startActivityForResult(builder.intent, REQUEST_PICK_ENTRY);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    if (requestCode != REQUEST_PICK_ENTRY) {
      super.onActivityResult(requestCode, resultCode, intent);
      return;
    }
    // A cancelled pick, a missing result intent or a result without the entry spec all give null.
    EntrySpec entrySpec = (resultCode == RESULT_OK && intent != null)
        ? (EntrySpec) intent.getParcelableExtra("entrySpec.v2") : null;
    if (entrySpec == null) {
      finish();
      return;
    }
    // The task opens the report page and finishes this activity.
    asyncTaskRunner.execute(new OpenInWebViewTask(this, entrySpec), false);
  }
}

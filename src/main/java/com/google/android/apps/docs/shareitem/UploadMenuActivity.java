/*
 * Receives shared content through SEND and SEND_MULTIPLE intents and lets the user confirm an
 * upload. It picks a destination account and folder, and shows either an editable title with a
 * thumbnail for one item or a list of file names for several. handleIntent first rejects
 * app-private URIs and asks for the storage permission when needed. It then hands off to
 * processIntent, which validates the action and text size and starts IntentProcessingTask. The
 * dialog fragment builds its view through createDialogView, so uploadItems and isSingleUpload must
 * be set before it is shown. Per-account destination folders live in accountEntrySpecs, are saved
 * across recreation, and are filled from the folder picker result.
 */
package com.google.android.apps.docs.shareitem;

import unnamed.ImmutableSet;
import android.accounts.Account;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.utils.MediaStoreUtilities;
import com.google.bionics.scanner.docscanner.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import unnamed.AccessibilityUtils;
import unnamed.AppInjectorFactory;
import unnamed.AccountId;
import unnamed.AccountPreferences;
import unnamed.AccountPreferencesFactory;
import unnamed.AccountSelectedListener;
import unnamed.UiEventTracker;
import unnamed.RegularImmutableList;
import unnamed.ArrayUtils2;
import unnamed.AsyncTaskException;
import unnamed.AsyncTaskRunner;
import unnamed.EntryRepository;
import unnamed.BaseDocActivity;
import unnamed.SubcomponentProvider;
import unnamed.DataSourceHelperFactory;
import unnamed.DialogBuilder;
import unnamed.EntryHelper;
import unnamed.UploadFolderCallback;
import unnamed.FlagStore;
import unnamed.Flags;
import unnamed.HostActivity;
import unnamed.FragmentManager2;
import unnamed.IntentProcessingTask;
import unnamed.ItemToUpload;
import unnamed.LogConfig;
import unnamed.NoAccountCancelListener;
import unnamed.NoAccountNegativeListener;
import unnamed.NoAccountPositiveListener;
import unnamed.DataProvider;
import unnamed.SelectOnceClickListener;
import unnamed.StoragePermissionCallback;
import unnamed.Strings;
import unnamed.SyncAccountTracker;
import unnamed.ContentSyncTaskHandler;
import unnamed.TitleClickListener;
import unnamed.ToastSpec;
import unnamed.UploadCancelListener;
import unnamed.UploadConfirmListener;
import unnamed.UploadDataSource;
import unnamed.UploadHistoryStore;
import unnamed.UriUtils;

public class UploadMenuActivity
    extends BaseDocActivity
{
  /**
   * Upper bound on the EXTRA_TEXT length of a single SEND. processIntent reads it through
   * flagReader for the selected account, with 1000000 characters as the default.
   */
  private static Flags.ValueFlag<Integer> maxExtraTextLengthFlag = Flags.intFlag("maxExtraTextLength", 1000000).asValueFlag();
  @Inject
  public UiEventTracker activityLogger;
  @Inject
  public AccountPreferencesFactory accountPreferences;
  @Inject
  public SyncAccountTracker accountManager;
  private Spinner accountSpinner;
  /**
   * Destination folder chosen for each account. onSaveInstanceState requires each key to equal its
   * value's accountId, and onActivityResult and onCreate always insert entries under that
   * accountId.
   */
  public Map<AccountId, EntrySpec> accountEntrySpecs;
  /**
   * Reset to false by processIntent. When true, createDialogView shows the title field and a
   * thumbnail of the first item instead of the file name list.
   */
  public boolean isSingleUpload;
  public TextView titleTextView;
  private TextView hintTextView;
  private TextView fileNamesTextView;
  private ImageView thumbnailView;
  public EditText titleEditText;
  private boolean hasAttachmentMessage;
  /**
   * Replaced by a new empty list in processIntent. createDialogView reads element 0 when
   * isSingleUpload is true, so the list must be filled before the dialog view is built.
   */
  public List<UploadDataSource> uploadItems;
  public Resources resources;
  /**
   * Starts from the intent's accountName and is overridden by saved state. populateAccountSpinner
   * then moves it onto an entry of the available account list.
   */
  public AccountId selectedAccount;
  /**
   * Title restored from saved state. createDialogView prefers it over the item's own name, so an
   * edit survives recreation.
   */
  private String docListTitle;
  @Inject
  public AsyncTaskRunner<EntryRepository<EntrySpec>, AsyncTaskException> entryFetcher;
  @Inject
  public UploadHistoryStore sharedPreferencesHolder;
  @Inject
  public DataSourceHelperFactory uploadItemStore;
  @Inject
  public EntryHelper uiMessenger;
  @Inject
  public EntryHelper entryHelper;
  @Inject
  public ContentSyncTaskHandler syncHelper;
  @Inject
  public MediaStoreUtilities mediaStoreUtilities;
  @Inject
  public ItemToUpload.ItemToUploadDependencies localFileHelper;
  @Inject
  public FlagStore flagReader;
  @Inject
  public DataProvider permissionManager;

  public static Intent createSendIntent(Context context, Uri uri, String mimeType, AccountId account)
  {
    return createSendIntentWithSubject(context, uri, mimeType, null, account, false);
  }

  /**
   * The URI goes in both as data and as EXTRA_STREAM, and handleIntent reads only EXTRA_STREAM.
   * Forcing a local copy always sets forceFileCopy and deleteOriginalFile together.
   */
  public static Intent createSendIntentWithSubject(Context context, Uri uri, String mimeType, String subject, AccountId account, boolean forceLocalFileCopy)
  {
    Intent intent = new Intent("android.intent.action.SEND");
    intent.setClass(context, UploadMenuActivity.class);
    intent.setDataAndType(uri, mimeType);
    intent.putExtra("android.intent.extra.STREAM", uri);
    if (subject != null) {
      intent.putExtra("android.intent.extra.SUBJECT", subject);
    }
    if (account != null) {
      intent.putExtra("accountName", account.name);
    }
    if (forceLocalFileCopy)
    {
      intent.putExtra("forceFileCopy", true);
      intent.putExtra("deleteOriginalFile", true);
    }
    return intent;
  }

  public static Intent createSendMultipleIntent(Context context, ArrayList<Uri> uris, AccountId account)
  {
    // An empty list is refused, so any SEND_MULTIPLE built here carries at least one URI.
    if (uris.size() <= 0) {
      throw new IllegalStateException();
    }
    Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
    intent.setClass(context, UploadMenuActivity.class);
    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
    if (account != null) {
      intent.putExtra("accountName", account.name);
    }
    return intent;
  }

  /**
   * True for any non-null, non-empty string. TitleTextWatcher uses it to enable the confirm
   * button.
   */
  static boolean hasText(String s)
  {
    return !Strings.isNullOrEmpty(s);
  }

  static View inflateTitleView(LayoutInflater layoutInflater)
  {
    View titleView = layoutInflater.inflate(2130968954, null);
    ((TextView)titleView.findViewById(R.id.title)).setText(2131887783);
    return titleView;
  }

  /**
   * Returns false and leaves the spinner untouched when there are no accounts. The preferred
   * account is the current selection, else the "last-account" preference, else accountManager's
   * saved account. If it is not in the list, indexOf gives -1 and Math.max clamps it to 0, so for
   * accounts [a, b] and a preferred account c the selection becomes a. The chosen account's folder
   * is then fetched.
   */
  private final boolean populateAccountSpinner()
  {
    List<AccountId> accountIds = getAvailableAccounts();
    if (accountIds.isEmpty()) {
      return false;
    }
    if (selectedAccount == null)
    {
      String lastAccountName = sharedPreferencesHolder.preferences.getString("last-account", null);
      selectedAccount = (lastAccountName == null ? null : new AccountId(lastAccountName));
      if (selectedAccount == null) {
        selectedAccount = accountManager.getSavedAccount();
      }
    }
    int selection = Math.max(accountIds.indexOf(selectedAccount), 0);
    selectedAccount = accountIds.get(selection);
    ArrayAdapter<String> adapter = new ArrayAdapter<String>(new ContextThemeWrapper(this, 2131951818), 17367048);
    adapter.setDropDownViewResource(17367049);
    for (AccountId accountId : accountIds) {
      adapter.add(accountId.name);
    }
    accountSpinner.setAdapter(adapter);
    accountSpinner.setOnItemSelectedListener(new AccountSelectedListener(this, accountIds));
    accountSpinner.setSelection(selection);
    EntrySpec entrySpec = resolveEntrySpec(selectedAccount);
    // The second argument is true only while touch exploration is off.
    entryFetcher.execute(new UploadFolderCallback(this, entrySpec), !AccessibilityUtils.isTouchExplorationEnabled(entryFetcher.context));
    return true;
  }

  /**
   * Binds the view fields that setTitleText, onResume and onSaveInstanceState use later; a
   * non-null accountSpinner is what onResume takes as a sign this view exists. Preconditions are
   * that isSingleUpload and uploadItems were already set by the intent processing.
   */
  final View createDialogView(LayoutInflater layoutInflater)
  {
    View dialogView = layoutInflater.inflate(2130968953, null);
    hintTextView = ((TextView)dialogView.findViewById(R.id.share_hint));
    fileNamesTextView = ((TextView)dialogView.findViewById(R.id.file_names));
    titleEditText = ((EditText)dialogView.findViewById(2131690475));
    thumbnailView = ((ImageView)dialogView.findViewById(R.id.preview));
    accountSpinner = ((Spinner)dialogView.findViewById(R.id.account));
    titleTextView = ((TextView)dialogView.findViewById(R.id.title_view));
    // The boolean result is ignored here; with no accounts the spinner simply stays empty.
    populateAccountSpinner();
    if (isSingleUpload)
    {
      titleEditText.setVisibility(View.VISIBLE);
      fileNamesTextView.setVisibility(View.GONE);
    }
    else
    {
      titleEditText.setVisibility(View.GONE);
      fileNamesTextView.setVisibility(View.VISIBLE);
      hintTextView.setText(2131887771);
    }
    Bitmap preview = null;
    if (isSingleUpload) {
      // The thumbnail is requested at the larger of the preview view's layout width and height.
      preview = uploadItems.get(0).getThumbnail(Math.max(thumbnailView.getLayoutParams().width, thumbnailView.getLayoutParams().height));
    }
    if (preview != null)
    {
      thumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      thumbnailView.setImageBitmap(preview);
      thumbnailView.setVisibility(View.VISIBLE);
    }
    else
    {
      thumbnailView.setVisibility(View.GONE);
    }
    if (isSingleUpload)
    {
      UploadDataSource uploadItem = uploadItems.get(0);
      // A restored title wins over the item name so that text typed before recreation is kept.
      if (docListTitle != null) {
        titleEditText.setText(docListTitle);
      } else {
        titleEditText.setText(uploadItem.getName());
      }
      EditText current = titleEditText;
      current.setOnClickListener(new SelectOnceClickListener(current));
    }
    else
    {
      StringBuilder fileNames = new StringBuilder();
      for (UploadDataSource uploadItem : uploadItems) {
        // Every name is followed by a newline, including the last one.
        fileNames.append(uploadItem.getName()).append("\n");
      }
      fileNamesTextView.setText(fileNames.toString());
    }
    titleTextView.setOnClickListener(new TitleClickListener(this));
    // With this watcher, the dialog's confirm button is enabled only while the title text is
    // non-empty.
    titleEditText.addTextChangedListener(new TitleTextWatcher());
    return dialogView;
  }

  /**
   * Lookup order: first the cached map entry; then, only if the intent's accountName equals this
   * account, the intent's collectionEntrySpec parcel, or else its entrySpecPayload decoded against
   * that account. If all of these give null, the account's stored
   * "lastUploadCollectionEntrySpecPayload" is decoded; without it the result is null.
   */
  public final EntrySpec resolveEntrySpec(AccountId accountId)
  {
    EntrySpec entrySpec = accountEntrySpecs.get(accountId);
    if (entrySpec == null)
    {
      Intent intent = getIntent();
      String intentAccountName = intent.getStringExtra("accountName");
      AccountId intentAccount = (intentAccountName == null ? null : new AccountId(intentAccountName));
      if ((intentAccount != null) && (intentAccount.equals(accountId)))
      {
        entrySpec = (EntrySpec)intent.getParcelableExtra("collectionEntrySpec");
        if (entrySpec == null)
        {
          String payloadAccountName = intent.getStringExtra("accountName");
          AccountId payloadAccount = (payloadAccountName == null ? null : new AccountId(payloadAccountName));
          if ((payloadAccount != null) && (intent.hasExtra("entrySpecPayload"))) {
            entrySpec = DatabaseEntrySpec.fromPayload(payloadAccount, intent.getStringExtra("entrySpecPayload"));
          } else {
            entrySpec = null;
          }
        }
      }
    }
    if (entrySpec == null)
    {
      // Fall back to the collection last uploaded to with this account
      AccountPreferences preferences = accountPreferences.getPreferences(accountId);
      String payload = preferences.getString("lastUploadCollectionEntrySpecPayload", null);
      if (payload != null) {
        return DatabaseEntrySpec.fromPayload(preferences.accountId, payload);
      }
      return null;
    }
    return entrySpec;
  }

  /**
   * SEND contributes its stream only when it is a Uri, and SEND_MULTIPLE contributes its list, or
   * an empty list when it is missing. Other actions get an empty list, so they pass these checks
   * and are rejected later by processIntent.
   */
  public final void handleIntent(Intent intent)
  {
    String action = intent.getAction();
    List uris;
    if ("android.intent.action.SEND".equals(action))
    {
      Parcelable stream = intent.getParcelableExtra("android.intent.extra.STREAM");
      if (stream instanceof Uri)
      {
        Object[] elements = { (Uri)stream };
        // Runs once, for index 0, rejecting a null element before the one-item list is built.
        for (int i = 0; i <= 0; i++) {
          ArrayUtils2.checkElementNotNull(elements[i], i);
        }
        uris = new RegularImmutableList<>(elements, 1);
      }
      else
      {
        uris = RegularImmutableList.EMPTY;
      }
    }
    else if ("android.intent.action.SEND_MULTIPLE".equals(action))
    {
      uris = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
      if (uris == null) {
        uris = RegularImmutableList.EMPTY;
      }
    }
    else
    {
      uris = RegularImmutableList.EMPTY;
    }
    // Refuse to upload content that belongs to the app itself
    for (Object item : uris)
    {
      // A single app-private URI ends the whole share; none of the other items are processed.
      if (UriUtils.isAppPrivateFile(this, (Uri)item))
      {
        if (6 >= LogConfig.level) {
          Log.e("UploadMenuActivity", String.format(Locale.US, "Detected attempt to access secure Drive app content. Rejecting upload.", new Object[0]));
        }
        finish();
        return;
      }
    }
    // Non-content URIs and media store content need the storage permission first
    boolean needsStoragePermission = false;
    for (Object item : uris)
    {
      Uri uri = (Uri)item;
      // Any non-content URI needs the permission. A content URI needs it only when its path starts
      // with one of the MediaStore types' path segments.
      boolean needsPermission = !UriUtils.isContentUri(this, uri);
      if (!needsPermission)
      {
        Uri mediaStoreUri = null;
        for (MediaStoreUtilities.MediaStoreType type : MediaStoreUtilities.MediaStoreType.values())
        {
          List<String> pathSegments = uri.getPathSegments();
          boolean matches;
          // A path shorter than the type's segment list cannot match. Otherwise the leading
          // segments must equal the type's segments exactly, so a two-segment type against a
          // one-segment path is false without comparing.
          if (pathSegments.size() < type.pathSegments.size()) {
            matches = false;
          } else {
            matches = type.pathSegments.equals(pathSegments.subList(0, type.pathSegments.size()));
          }
          if (matches)
          {
            mediaStoreUri = type.contentUri;
            break;
          }
        }
        needsPermission = mediaStoreUri != null;
      }
      if (needsPermission)
      {
        needsStoragePermission = true;
        break;
      }
    }
    if (needsStoragePermission)
    {
      // Processing is deferred to the callback, which holds the intent. handleIntent returns here,
      // so processIntent is not called twice.
      permissionManager.requestPermission("android.permission.READ_EXTERNAL_STORAGE", new StoragePermissionCallback(this, intent));
      return;
    }
    processIntent(intent);
  }

  @Override
  public final AccountId getAccount()
  {
    return selectedAccount;
  }

  /**
   * Has three outcomes: an unsupported action is logged and finishes the activity, oversized SEND
   * text shows a message and finishes, and anything else starts IntentProcessingTask
   * asynchronously. State from a previous call is cleared first.
   */
  public final void processIntent(Intent intent)
  {
    String action = intent.getAction();
    isSingleUpload = false;
    uploadItems = new ArrayList<>();
    if (!ImmutableSet.construct(2, "android.intent.action.SEND", "android.intent.action.SEND_MULTIPLE").contains(action))
    {
      String message = "Invalid intent: " + action;
      if (6 >= LogConfig.level) {
        Log.e("UploadMenuActivity", message);
      }
      finish();
    }
    else if (("android.intent.action.SEND".equals(action))
        && (intent.getCharSequenceExtra("android.intent.extra.TEXT") != null)
        && (intent.getCharSequenceExtra("android.intent.extra.TEXT").length() > flagReader.getFlagValue(maxExtraTextLengthFlag, selectedAccount).intValue()))
    {
      String message = resources.getString(2131887116);
      // The message is posted to uiMessenger's handler as a ToastSpec before the activity
      // finishes.
      uiMessenger.handler.sendMessage(uiMessenger.handler.obtainMessage(0, new ToastSpec(message, 81)));
      if (6 >= LogConfig.level) {
        Log.e("UploadMenuActivity", message);
      }
      finish();
    }
    else
    {
      if (hasAttachmentMessage)
      {
        Object[] attachmentDetails = new Object[3];
        attachmentDetails[0] = intent.getStringExtra("accountName");
        attachmentDetails[1] = intent.getStringExtra("attachmentMessageId");
        attachmentDetails[2] = intent.getStringExtra("attachmentPartId");
      }
      new IntentProcessingTask(this, intent, action).execute(new Void[0]);
    }
  }

  /**
   * The same title is also formatted into a resource string for the view's content description.
   */
  public final void setTitleText(String title)
  {
    titleTextView.setText(title);
    String content = resources.getString(2131887768, new Object[] { title });
    titleTextView.setContentDescription(content);
  }

  @Override
  public final void suppressWarmWelcome(boolean fromHome)
  {
    // Restarts intent handling from the launching intent through the permission checks in
    // handleIntent.
    handleIntent(getIntent());
  }

  /**
   * With an attachment message and a known account, the list holds only that account, so the
   * spinner offers no other choice. Otherwise it holds every account from accountManager in the
   * order returned, and a null account name becomes a null entry.
   */
  final List<AccountId> getAvailableAccounts()
  {
    List<AccountId> accountIds = new ArrayList<>();
    if ((hasAttachmentMessage) && (selectedAccount != null))
    {
      accountIds.add(selectedAccount);
    }
    else
    {
      Account[] accounts = accountManager.getAccounts();
      for (Account account : accounts) {
        accountIds.add(account.name == null ? null : new AccountId(account.name));
      }
    }
    return accountIds;
  }

  @Override
  protected final void injectMembers()
  {
    ((AppInjectorFactory)((SubcomponentProvider)getApplication()).getSubcomponent()).getDialogHelper(this).injectUploadMenuActivity(this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 1 with resultCode -1 stores the returned entrySpec.v2 under its own accountId,
    // which may differ from selectedAccount, and shows the returned documentTitle if present. Code
    // 0 finishes regardless of the result, and other codes are logged and finish.
    switch (requestCode)
    {
    case 1: 
      if (resultCode == -1)
      {
        EntrySpec entrySpec = (EntrySpec)data.getParcelableExtra("entrySpec.v2");
        (new Object[1])[0] = entrySpec;
        accountEntrySpecs.put(entrySpec.accountId, entrySpec);
        String title = data.getStringExtra("documentTitle");
        if (title != null) {
          setTitleText(title);
        }
      }
      break;
    case 0: 
      finish();
      break;
    default: 
      if (6 >= LogConfig.level) {
        Log.e("UploadMenuActivity", "Invalid request code in activity result.");
      }
      finish();
    }
  }

  /**
   * Fields are set up before any restore. Without saved state nothing is handled here. With saved
   * state but no "UploadDialog" fragment, it returns without restoring. Otherwise it restores the
   * title, account and per-account folders, dismisses the stale dialog, and reruns handleIntent to
   * build a fresh one.
   */
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.listeners.addListener(new UiEventTracker.SessionStartListener(this.activityLogger, 74, null, true));
    Intent intent = getIntent();
    hasAttachmentMessage = intent.hasExtra("attachmentMessageId");
    selectedAccount = (intent.getStringExtra("accountName") == null ? null : new AccountId(intent.getStringExtra("accountName")));
    resources = getResources();
    accountEntrySpecs = new HashMap<>();
    if (savedInstanceState != null)
    {
      UploadMenuDialogFragment dialogFragment = (UploadMenuDialogFragment)((FragmentManager2)fragments.host.fragmentManager).findFragmentByTag("UploadDialog");
      if (dialogFragment == null) {
        return;
      }
      docListTitle = savedInstanceState.getString("docListTitle");
      selectedAccount = (savedInstanceState.getString("accountName") == null ? null : new AccountId(savedInstanceState.getString("accountName")));
      for (Iterator iterator = savedInstanceState.getParcelableArrayList("AccountCollectionList").iterator(); iterator.hasNext();)
      {
        EntrySpec entrySpec = (EntrySpec)iterator.next();
        accountEntrySpecs.put(entrySpec.accountId, entrySpec);
      }
      dialogFragment.dismiss();
      handleIntent(intent);
    }
  }

  /**
   * When the dialog view exists, the spinner is rebuilt, which also refetches the folder;
   * otherwise the folder is fetched only when an account is known.
   */
  @Override
  public void onResume()
  {
    super.onResume();
    if (accountSpinner != null) {
      populateAccountSpinner();
    } else if (selectedAccount != null) {
      entryFetcher.execute(new UploadFolderCallback(this, resolveEntrySpec(selectedAccount)), !AccessibilityUtils.isTouchExplorationEnabled(entryFetcher.context));
    }
  }

  /**
   * The title is saved only while the edit field is visible, which is the single-upload case. The
   * map is flattened to a list because onCreate rebuilds keys from each EntrySpec's accountId, so
   * a mismatched key throws IllegalArgumentException.
   */
  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    if ((titleEditText != null) && (titleEditText.getVisibility() == View.VISIBLE)) {
      outState.putString("docListTitle", titleEditText.getText().toString());
    }
    outState.putString("accountName", selectedAccount == null ? null : selectedAccount.name);
    ArrayList<EntrySpec> accountCollectionsList = new ArrayList<>();
    for (Map.Entry<AccountId, EntrySpec> entrySpecMapEntry : accountEntrySpecs.entrySet())
    {
      EntrySpec entrySpec = entrySpecMapEntry.getValue();
      if (!entrySpecMapEntry.getKey().equals(entrySpec.accountId)) {
        throw new IllegalArgumentException();
      }
      accountCollectionsList.add(entrySpec);
    }
    outState.putParcelableArrayList("AccountCollectionList", accountCollectionsList);
  }

  /**
   * Builds the dialog from its host activity's state: a no-account dialog when no accounts are
   * available, otherwise the upload dialog. Cancelling either one ends the activity.
   */
  public static class UploadMenuDialogFragment
      extends BaseDialogFragment
  {
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState)
    {
      UploadMenuActivity uploadingActivity = mHost == null ? null : (UploadMenuActivity)mHost.activity;
      if (uploadingActivity.getAvailableAccounts().isEmpty())
      {
        DialogBuilder noAccountDialog = new DialogBuilder(uploadingActivity);
        noAccountDialog.setTitle(2131887102);
        noAccountDialog.setMessage(2131887100);
        noAccountDialog.setPositiveButton(2131887101, new NoAccountPositiveListener(uploadingActivity));
        noAccountDialog.setNegativeButton(17039360, new NoAccountNegativeListener());
        noAccountDialog.setOnCancelListener(new NoAccountCancelListener(uploadingActivity));
        return noAccountDialog.create();
      }
      Context dialogContext = new ContextThemeWrapper(mHost == null ? null : (HostActivity)mHost.activity, 2131951818);
      LayoutInflater inflater = LayoutInflater.from(dialogContext);
      View messageView = uploadingActivity.createDialogView(inflater);
      Resources res = dialogContext.getResources();
      // Counts as a large layout when the screen size bits exceed 3 or the smallest width is at
      // least 600dp. Only when neither holds is alwaysPreferNewFixedDialog passed as true.
      boolean isTablet = (res.getConfiguration().screenLayout & 0xF) > 3;
      if (!isTablet)
      {
        Configuration config = res.getConfiguration();
        isTablet = ((config.screenLayout & 0xF) <= 3) && (config.smallestScreenWidthDp >= 600);
      }
      boolean alwaysPreferNewFixedDialog = !isTablet;
      DialogBuilder dialogBuilder = new DialogBuilder(dialogContext, alwaysPreferNewFixedDialog);
      dialogBuilder.setCustomTitle(UploadMenuActivity.inflateTitleView(inflater));
      dialogBuilder.setInverseBackgroundForced(true);
      dialogBuilder.setView(messageView);
      dialogBuilder.setIcon(2130838223);
      dialogBuilder.setPositiveButton(2131887782, new UploadConfirmListener(this));
      dialogBuilder.setNegativeButton(17039360, new UploadCancelListener());
      AlertDialog dialog = dialogBuilder.create();
      // Outside touches do not dismiss the dialog; cancelling it reaches onCancel, which finishes
      // the activity.
      dialog.setCanceledOnTouchOutside(false);
      dialog.getWindow().setSoftInputMode(16);
      return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
      UploadMenuActivity activity = mHost == null ? null : (UploadMenuActivity)mHost.activity;
      activity.finish();
    }
  }

  /**
   * Tied to the enclosing activity and attached only to titleEditText.
   */
  final class TitleTextWatcher
      implements TextWatcher
  {
    private UploadMenuActivity activity = UploadMenuActivity.this;

    TitleTextWatcher() {}

    public final void afterTextChanged(Editable s)
    {
      // The fragment is looked up by its "UploadDialog" tag on every change, and nothing happens
      // while it has no dialog yet.
      AlertDialog alertDialog = (AlertDialog)((UploadMenuDialogFragment)((FragmentManager2)activity.fragments.host.fragmentManager).findFragmentByTag("UploadDialog")).getDialog();
      if (alertDialog != null) {
        alertDialog.getButton(-1).setEnabled(UploadMenuActivity.hasText(s.toString()));
      }
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    public final void onTextChanged(CharSequence s, int start, int before, int count) {}
  }
}

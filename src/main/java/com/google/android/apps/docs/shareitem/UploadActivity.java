/*
 * Takes files shared into the app through SEND or SEND_MULTIPLE intents and uploads them for one
 * account, optionally into a target collection. onCreate reads the account and collection from the
 * intent extras. processIncomingIntent rejects shares of app-private Uris and asks for storage
 * read permission where needed, then dispatchShareIntent starts either an InsertAttachmentTask or
 * a ResolveUploadsTask. UploadTask builds one ItemToUpload per source, checks each against the
 * account's maximum upload sizes, runs the uploads through the ContentSyncTaskHandler and sets the
 * activity result from the EntrySpecs it gets back. ProgressTask owns the shared progressDialog
 * field, posts notifications for uploaded, failed and skipped counts, and finishes the activity;
 * onDestroy may then delete the shared file Uris.
 */
package com.google.android.apps.docs.shareitem;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.format.Formatter;
import android.util.Log;
import android.view.ContextThemeWrapper;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.app.NewMainProxyActivity;
import com.google.android.apps.docs.doclist.entryfilters.EntriesFilterCategory;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.network.AccountMetadataEntry;
import com.google.android.apps.docs.notification.common.NotificationChannelDescriptor;
import com.google.android.apps.docs.utils.MediaStoreUtilities;
import com.google.api.services.drive.model.About;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import unnamed.AccountPreferences;
import unnamed.AccountPreferencesFactory;
import unnamed.AccountId;
import unnamed.EntryHelper;
import unnamed.DriveFactory;
import unnamed.DriveRequestExecutor;
import unnamed.HostActivityBase;
import unnamed.EntryRepository;
import unnamed.FilterRegistry;
import unnamed.ItemToUpload;
import unnamed.DocEntry;
import unnamed.FeatureChecker;
import unnamed.NotificationChannels;
import unnamed.NotificationManagerHolder;
import unnamed.UploadHistoryStore;
import unnamed.UploadDataSource;
import unnamed.DataSourceHelperFactory;
import unnamed.UploadComponent;
import unnamed.ActivityUploadCallback;
import unnamed.ResolveUploadsTask;
import unnamed.InsertAttachmentTask;
import unnamed.ErrorDialogRunnable;
import unnamed.HistoryUpdateRunnable;
import unnamed.TaskCancelListener;
import unnamed.ResolveOwnerNameTask;
import unnamed.ContentUriResolver;
import unnamed.ContentSyncTaskHandler;
import unnamed.NotificationCompat;
import unnamed.SubcomponentProvider;
import unnamed.AccountMetadataWithDate;
import unnamed.AccountAboutContentReader;
import unnamed.UriUtils;
import unnamed.MainThreadUtils;
import unnamed.LogConfig;
import unnamed.DataProvider;
import unnamed.ImmutableList;
import unnamed.ImmutableSet;
import unnamed.RegularImmutableList;
import unnamed.CloseableStack;

/**
 * Activity that receives files shared from other apps and uploads them to Drive.
 */
public class UploadActivity extends HostActivityBase {

  private static final String TAG = "UploadActivity";

  /**
   * Extra key for the target account; onCreate throws IllegalStateException when it is absent, so
   * every launching intent must carry it.
   */
  public static final String ACCOUNT_NAME = "accountName";

  /**
   * When this extra is present, dispatchShareIntent runs the attachment upload instead of
   * resolving stream Uris.
   */
  public static final String ATTACHMENT_MESSAGE_ID = "attachmentMessageId";

  public static final String ATTACHMENT_PART_ID = "attachmentPartId";

  // One or more attached Uris can only be given with intent extra.
  static final String EXTRA_NAME = "android.intent.extra.STREAM";

  /**
   * Error and skip notifications use separate ids, so posting again with the same id replaces only
   * the earlier notification of that kind.
   */
  private static final int NOTIFICATION_ID_ERRORS = 7;

  private static final int NOTIFICATION_ID_SKIPPED = 8;

  // Whether the shared files are deleted once the activity finishes.
  public boolean deleteOriginalFile;

  /**
   * When true, doUpload sets forceFileCopy on every ItemToUpload it builds.
   */
  public boolean convertEnabled;

  @Inject
  public AccountPreferencesFactory preferenceStore;

  @Inject
  public AccountAboutContentReader accountEntryFactory;

  /**
   * The collection EntrySpec to upload the new files to. May be null.
   */
  public EntrySpec collectionSpec;

  /**
   * The target upload account. Cannot be null.
   */
  public AccountId account;

  /**
   * Assigned in onCreate before processIncomingIntent runs, so checkFileSizes and showNotification
   * can rely on it later.
   */
  public Resources resources;

  @Inject
  public ContentSyncTaskHandler fileUploader;

  @Inject
  public FilterRegistry entriesFilter;

  @Inject
  public EntryRepository<EntrySpec> entrySpecCache;

  @Inject
  public ItemToUpload.ItemToUploadDependencies uploadParamsFactory;

  @Inject
  public ContentUriResolver uriBuilder;

  @Inject
  public EntryHelper documentProvider;

  @Inject
  public DataSourceHelperFactory actionFactory;

  @Inject
  public NotificationManagerHolder notificationManager;

  @Inject
  public DataProvider permissionRequester;

  @Inject
  public EntryHelper errorReporter;

  @Inject
  public UploadHistoryStore tracker;

  @Inject
  public DriveFactory accountHandler;

  @Inject
  public DriveRequestExecutor accountsCache;

  @Inject
  public FeatureChecker featureChecker;

  /**
   * The running attachment upload task, if any.
   */
  public AsyncTask<Void, Void, Integer> uploadTask;

  /**
   * Created in onPreExecute; onPostExecute and onDestroy dismiss it and set it back to null, so
   * null means no dialog is showing.
   */
  public ProgressDialog progressDialog;

  /**
   * Shows a progress dialog while running and reports the results in notifications when done.
   */
  public abstract class ProgressTask extends AsyncTask<Void, Void, Integer> {

    /**
     * The enclosing activity, kept so the AsyncTask callbacks can reach its dialog, notifications
     * and finish().
     */
    public UploadActivity activity;

    /**
     * Number of items actually built, set by doUpload; callbacks subtract the returned count from
     * it to get failed or skipped items.
     */
    public int totalCount;

    /**
     * Number of sources passed in, used only for the progress message, which is shown before any
     * items have been built.
     */
    private int requestCount;

    public ProgressTask(int totalCount) {
      this.activity = UploadActivity.this;
      requestCount = totalCount;
    }

    /**
     * Example: totalCount 5 and a returned count of 3 in onPostExecute give updateProgress(3) plus
     * one error notification whose plural text reads 2.
     */
    private final void showResults(int uploadCount, int errorCount, int skippedCount) {
      if (uploadCount > 0) {
        updateProgress(uploadCount);
      }

      if (errorCount > 0) {
        String message = ((Activity) activity).getResources().getQuantityString(
            R.plurals.upload_error_notification, errorCount, errorCount);
        activity.showNotification(NOTIFICATION_ID_ERRORS, R.string.upload_error_notification_title,
            message);
      }

      if (skippedCount > 0) {
        String message = ((Activity) activity).getResources().getQuantityString(
            R.plurals.upload_skip_notification, skippedCount, skippedCount);
        activity.showNotification(NOTIFICATION_ID_SKIPPED, R.string.upload_skip_notification_title,
            message);
      }
    }

    /**
     * Called only when at least one item was uploaded.
     */
    public abstract void updateProgress(int uploadCount);

    @Override
    protected void onCancelled(Integer count) {
      // A cancelled task may deliver no result, which is counted as zero uploads.
      if (count == null) {
        count = Integer.valueOf(0);
      }

      // On cancel the remaining items count as skipped, not as errors; e.g. totalCount 4 with no
      // result gives 4 skipped. Math.max keeps this at zero or above.
      int errorCount = Math.max(0, totalCount - count);
      showResults(count, 0, errorCount);
      Object[] objArray = new Object[1];
      objArray[0] = count;
      ((Activity) activity).finish();
    }

    @Override
    protected void onPostExecute(Integer count) {
      if (count == null) {
        count = Integer.valueOf(0);
      }
      // While the activity's actionListener is disabled, the dialog stays up, no results are
      // posted and the activity is not finished.
      if (!activity.actionListener.enabled) {
        return;
      }
      if (activity.progressDialog != null) {
        activity.progressDialog.dismiss();
        activity.progressDialog = null;
      }

      // Example: totalCount 3 and count 3 give zero errors, so only updateProgress runs.
      int errorCount = Math.max(0, totalCount - count);
      showResults(count, errorCount, 0);
      ((Activity) activity).finish();
    }

    @Override
    protected void onPreExecute() {
      // No dialog is created while the actionListener is disabled, leaving progressDialog null.
      if (!activity.actionListener.enabled) {
        return;
      }
      String message = ((Activity) activity).getResources().getQuantityString(
          R.plurals.upload_new_progress, requestCount, requestCount);
      // The dialog is built on a themed wrapper so it takes AppDialogTheme rather than the
      // activity's own theme.
      ContextThemeWrapper c = new ContextThemeWrapper((Activity) activity,
          R.style.AppDialogTheme);
      activity.progressDialog = new ProgressDialog(c);
      activity.progressDialog.setTitle("");
      activity.progressDialog.setMessage(message);
      activity.progressDialog.setIndeterminate(true);
      // Back can cancel the dialog, which TaskCancelListener passes on to this task, but touches
      // outside it are ignored.
      activity.progressDialog.setCancelable(true);
      activity.progressDialog.setCanceledOnTouchOutside(false);
      activity.progressDialog.setOnCancelListener(new TaskCancelListener(this));
      activity.progressDialog.show();
    }
  }

  /**
   * Closes every non-null item in the list.
   */
  static void closeAll(ImmutableList<ItemToUpload> itemsToUpload) {
    // Null entries are skipped. An IOException from closing is caught here, so closing failures
    // never reach the upload result.
    CloseableStack toClose = new CloseableStack(CloseableStack.SUPPRESSOR);
    for (ItemToUpload item : itemsToUpload) {
      if (item != null) {
        toClose.stack.addFirst(item);
      }
    }
    try {
      toClose.close();
    } catch (IOException e) {
      Object[] objArray = new Object[1];
      objArray[0] = e;
    }
  }

  /**
   * Creates the upload requests for the given entries and uploads them.
   */
  public final class UploadTask extends ProgressTask {

    private List<UploadDataSource> entries;

    private ImmutableList<ItemToUpload> uploadList;

    public UploadTask(List<UploadDataSource> entries) {
      // The entry count becomes requestCount for the progress message; totalCount is set later
      // from the built items.
      super(entries.size());
      this.entries = entries;
    }

    @Override
    public final void updateProgress(int alreadyAdded) {
      ((AsyncTask) new ResolveOwnerNameTask(this, alreadyAdded))
          .execute(new Void[0]);
    }

    @Override
    protected final Integer doInBackground(Void... params) {
      return doUpload();
    }

    /**
     * Each source gets a fresh builder made from the injected dependencies and preset with title,
     * account and collection, and then fills in the rest itself through populateItem.
     */
    private final Integer doUpload() {
      boolean forceFileCopy = UploadActivity.this.convertEnabled;

      ImmutableList.Builder<ItemToUpload> listBuilder = new ImmutableList.Builder<>();
      for (UploadDataSource entry : entries) {
        String itemName = entry.getName();
        ItemToUpload.ItemToUploadDependencies dependencies =
            UploadActivity.this.uploadParamsFactory;
        ItemToUpload.ItemToUploadBuilder builder = new ItemToUpload.ItemToUploadBuilder(
            dependencies.context.getContentResolver(), dependencies.fileUtilities,
            dependencies.mediaStoreUtilities, dependencies.tempFileStore);
        builder.itemToUpload.documentTitle = itemName;
        builder.itemToUpload.accountId = UploadActivity.this.account;
        builder.itemToUpload.collectionEntrySpec = UploadActivity.this.collectionSpec;
        if (forceFileCopy) {
          builder.itemToUpload.forceFileCopy = true;
        }
        ItemToUpload item = entry.populateItem(builder);
        listBuilder.add(item);
        // The interrupt check comes after the add, so the item built in this pass is kept and the
        // loop stops before the next one.
        if (Thread.currentThread().isInterrupted()) {
          break;
        }
      }
      listBuilder.forceCopy = true;
      ImmutableList builtList;
      // An empty builder yields the shared EMPTY list; otherwise the list wraps the builder's
      // contents and size directly.
      if (listBuilder.size == 0) {
        builtList = RegularImmutableList.EMPTY;
      } else {
        builtList = new RegularImmutableList<>(listBuilder.contents, listBuilder.size);
      }
      uploadList = builtList;
      // totalCount follows the built list, which is shorter than entries when the loop stopped
      // early on an interrupt.
      this.totalCount = uploadList == null ? 0 : uploadList.size();

      try {
        // Early returns still pass through the finally block, which closes the built items.
        if (isCancelled()) {
          return 0;
        }

        // One oversized item stops the whole batch; checkFileSizes has already scheduled the error
        // dialog.
        if (!UploadActivity.this.checkFileSizes(uploadList)) {
          return 0;
        }

        // Attempt to save the collection to which we're uploading to preferences.
        if (UploadActivity.this.collectionSpec != null) {
          // The target collection is stored only when one was given; with no collection nothing is
          // saved.
          UploadActivity.this.storeUploadPreferences(
              UploadActivity.this.collectionSpec);
        }

        // executeTasks runs the uploads and executeTasksCollectingSpecs gathers the resulting
        // EntrySpecs, whose count becomes the task result.
        ImmutableList<EntrySpec> entrySpecs =
            UploadActivity.this.fileUploader.executeTasksCollectingSpecs(
                UploadActivity.this.fileUploader.executeTasks(uploadList));

        UploadActivity.closeAll(uploadList);
        // The activity result is set here, on the background thread, before onPostExecute finishes
        // the activity.
        UploadActivity.this.finishHostActivity(entrySpecs);
        return entrySpecs.size();
      } finally {
        UploadActivity.closeAll(uploadList);
      }
    }
  }

  private void storeUploadPreferences(EntrySpec spec) {
    AccountPreferences preferences = preferenceStore.getPreferences(account);
    // Saves the collection's payload under the account's preferences, so the last upload target is
    // kept per account.
    preferences.putString("lastUploadCollectionEntrySpecPayload", spec.getPayload());
    preferenceStore.savePreferences(preferences);
    DocEntry entry = entrySpecCache.getCollectionNew(spec);
    if (entry != null) {
      // Runs from doInBackground, so the history update is posted to the main thread handler.
      MainThreadUtils.mainHandler.post(new HistoryUpdateRunnable(this, entry));
    }
  }

  private void finishHostActivity(List<EntrySpec> entrySpecs) {
    int numAdded = entrySpecs.size();
    // With nothing uploaded the result is RESULT_FIRST_USER with no data.
    if (numAdded <= 0) {
      ((Activity) this).getCallingActivity();
      setResult(Activity.RESULT_FIRST_USER);
      return;
    }
    if (numAdded > 1) {
      ((Activity) this).getCallingActivity();
    }

    // When several entries were created, only the first is returned in the result, as both the
    // data Uri and the "entrySpec.v2" extra.
    EntrySpec entrySpec = entrySpecs.size() > 0 ? entrySpecs.get(0) : null;
    Uri providerUri = uriBuilder.getUriForEntrySpec(entrySpec);
    Intent intent = new Intent();
    intent.setData(providerUri);
    intent.putExtra("entrySpec.v2", entrySpec);
    setResult(Activity.RESULT_OK, intent);
  }

  /**
   * Checks that no item is larger than the maximum upload size of the account. If one is, shows
   * an error dialog to the user.
   *
   * @return {@code true} to go on uploading, {@code false} to stop
   */
  final boolean checkFileSizes(ImmutableList<ItemToUpload> itemsToUpload) {
    try {
      for (ItemToUpload itemToUpload : itemsToUpload) {
        // Metadata is fetched once per item; the size map below is built only on the first pass
        // and then reused for as long as the same metadata entry is returned.
        AccountMetadataWithDate doc = accountEntryFactory.getAccountMetadata(account);
        long fileSize = itemToUpload.getSize();
        Kind kind = Kind.FILE;

        AccountMetadataEntry accountMetadata = doc.accountMetadata;
        if (accountMetadata.kindSizes == null) {
          accountMetadata.kindSizes = new HashMap<Kind, Long>();
          if (accountMetadata.about.getMaxUploadSizes() != null) {
            for (About.MaxUploadSizes maxUploadSizes
                : accountMetadata.about.getMaxUploadSizes()) {
              // A limit reported without a size is taken as 0.
              long maxUploadSize =
                  maxUploadSizes.getSize() == null ? 0 : maxUploadSizes.getSize();
              // A "*" type sets the wildcard limit, and a later "*" overwrites an earlier one;
              // every other type is mapped to a Kind through its MIME type.
              if (maxUploadSizes.getType().equals("*")) {
                if (accountMetadata.wildcardMaxUploadSize > 0 && 6 >= LogConfig.level) {
                  Log.e("ApiaryAccountMetadataEntry", "Multiple wildcard import sizes logged");
                }
                accountMetadata.wildcardMaxUploadSize = maxUploadSize;
              } else {
                Kind type = Kind.fromMimeType(maxUploadSizes.getType());
                accountMetadata.kindSizes.put(type, maxUploadSize);
              }
            }
          }
        }
        // Every item is checked as Kind.FILE, falling back to the wildcard limit; e.g. with no
        // FILE entry and a wildcard of 10 GB, an 11 GB item is rejected.
        Long kindLimitBoxed = accountMetadata.kindSizes.get(kind);
        long kindLimit = (kindLimitBoxed != null)
            ? (long) kindLimitBoxed
            : accountMetadata.wildcardMaxUploadSize;

        // Can the file possibly fit?
        if (fileSize > kindLimit) {
          final String displayName = itemToUpload.documentTitle;
          String sizeStr = Formatter.formatFileSize(this, fileSize);
          String quotaStr = Formatter.formatFileSize(this, kindLimit);
          String message =
              String.format(resources.getString(R.string.upload_file_too_big),
                  displayName, sizeStr, quotaStr);
          // This method runs on the task's background thread, so the dialog has to be posted to
          // the UI thread.
          final ErrorDialogRunnable errorRunnable = new ErrorDialogRunnable(this, message,
              resources.getString(R.string.learn_more),
              resources.getString(R.string.about_google_drive));
          ((Activity) this).runOnUiThread(errorRunnable);
          return false;
        }
      }
    } catch (SecurityException e) {
      errorReporter.showMessage(e.getMessage());
      showNotification(NOTIFICATION_ID_ERRORS,
          R.string.upload_error_notification_title,
          resources.getString(R.string.upload_error_notification_title));
    }
    return true;
  }

  @Override
  public final AccountId getAccount() {
    return account;
  }

  @Override
  protected final void injectMembers() {
    ((UploadComponent.Factory2) ((SubcomponentProvider) ((Activity) this)
        .getApplicationContext()).getSubcomponent())
        .createUploadComponent(this).attach(this);
  }

  // Shows a system notification that opens the recent documents list.
  final void showNotification(int notificationId, int title, String message) {
    NotificationCompat.NotificationBuilder builder = new NotificationCompat.NotificationBuilder(this, (byte) 0);

    builder.notification.icon = R.drawable.ic_status_dasher_item;
    // Only alert once
    builder.setFlag(8, true);
    // Not an ongoing notification
    builder.setFlag(2, false);
    // Use the default sound, vibration and lights
    builder.notification.defaults = -1;
    Notification n = builder.notification;
    n.flags = n.flags | 1;
    NotificationCompat.NotificationBuilder nb = builder.setContentTitle(resources.getString(title));
    nb.priority = 1;
    NotificationCompat.NotificationBuilder textBuilder = nb.setContentText(message).setTicker(message);
    // Tapping the notification opens the document list for this account, filtered to recent
    // entries.
    Intent launchIntent = NewMainProxyActivity.createDocListIntent(
        ((Activity) this).getApplicationContext(), account,
        entriesFilter.getFilter(EntriesFilterCategory.RECENT));

    PendingIntent pendingIntent = PendingIntent.getActivity(((Activity) this).getApplicationContext(),
        0, launchIntent, 0);
    textBuilder.contentIntent = pendingIntent;

    // The default channel is set on the builder before the notification is built.
    NotificationChannels.createChannel(this, NotificationChannelDescriptor.DEFAULT,
        textBuilder);
    NotificationManagerHolder systemNotificationManager = notificationManager;
    NotificationCompat.NotificationImpl impl = NotificationCompat.IMPL;
    new NotificationCompat.NotificationStyle();
    Notification notification = impl.build(textBuilder);
    // The id decides which earlier notification, if any, this one replaces.
    systemNotificationManager.notificationManager.notify(notificationId, notification);
  }

  /**
   * Starts either the attachment upload or the task that resolves the shared files.
   */
  public final void dispatchShareIntent(Intent intent) {
    // Only SEND and SEND_MULTIPLE are accepted; any other action is logged and the activity
    // finishes with no upload.
    Set<String> singleAndMultipleActions =
        ImmutableSet.construct(2, "android.intent.action.SEND",
            "android.intent.action.SEND_MULTIPLE");

    String action = intent.getAction();
    if (!singleAndMultipleActions.contains(action)) {
      String concat = String.valueOf(action);
      String errorMessage = concat.length() != 0
          ? "Invalid intent: ".concat(concat) : new String("Invalid intent: ");
      if (6 >= LogConfig.level) {
        Log.e(TAG, errorMessage);
      }
      ((Activity) this).finish();
    } else {
      String attachmentMessageId = intent.getStringExtra(ATTACHMENT_MESSAGE_ID);
      String subject = intent.getStringExtra("android.intent.extra.SUBJECT");
      if (attachmentMessageId != null) {
        Object[] objArray = new Object[1];
        String str = subject;
        objArray[0] = str;
        // The attachment task is kept in uploadTask, while the Uri-resolving task below is started
        // without being stored.
        this.uploadTask =
            new InsertAttachmentTask(this, attachmentMessageId,
                intent.getStringExtra(ATTACHMENT_PART_ID), subject);
        this.uploadTask.execute(new Void[0]);
      } else {
        Object[] objArray = new Object[1];
        String str = subject;
        objArray[0] = str;
        ((AsyncTask) new ResolveUploadsTask(this, intent, action)).execute(new Void[0]);
      }
    }
  }

  /**
   * A builder for the {@code UploadActivity} intent.
   */
  public static final class IntentBuilder {

    /**
     * Starts as a single SEND; setUris switches it to SEND_MULTIPLE.
     */
    public final Intent intent = new Intent("android.intent.action.SEND");

    public IntentBuilder(Context context) {
      intent.setClass(context, UploadActivity.class);
    }

    public final IntentBuilder setUris(ArrayList<Uri> uris) {
      // An empty Uri list throws IllegalStateException, so the intent always carries at least one
      // Uri.
      if (!(uris.size() > 0)) {
        throw new IllegalStateException();
      }
      intent.setAction("android.intent.action.SEND_MULTIPLE");
      // The MIME type may be null, denoting "anything".
      intent.setType(null);
      intent.putParcelableArrayListExtra(UploadActivity.EXTRA_NAME, uris);
      return this;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Initialize the activity and resources
    Intent intent = ((Activity) this).getIntent();
    String accountNameStr = intent.getStringExtra(ACCOUNT_NAME);
    // A missing account name leaves account null, and the check below throws.
    account = accountNameStr == null
        ? null : new AccountId(accountNameStr);
    if (account == null) {
      throw new IllegalStateException(
          String.valueOf("Account name is not set for uploading."));
    }

    AccountId accountId = this.account;
    // The target collection comes from the "collectionEntrySpec" parcelable, or else is parsed
    // from the "entrySpecPayload" string for this account; with neither, uploads go to no
    // particular collection.
    EntrySpec spec = (EntrySpec) intent.getParcelableExtra("collectionEntrySpec");
    if (spec == null) {
      if (intent.hasExtra("entrySpecPayload")) {
        spec = DatabaseEntrySpec.fromPayload(accountId, intent.getStringExtra("entrySpecPayload"));
      } else {
        spec = null;
      }
    }
    collectionSpec = spec;
    resources = ((Activity) this).getResources();
    // Resources and collection must be set before this call, because it can start upload tasks
    // right away.
    processIncomingIntent(intent);
  }

  /**
   * Rejects uploads of secure Drive app content, asks for the storage permission if needed and
   * then dispatches the intent.
   */
  private final void processIncomingIntent(Intent intent) {
    // We have the account, now we need to build the upload list
    List<Uri> uriList = null;

    String action = intent.getAction();
    if (Intent.ACTION_SEND.equals(action)) {
      Uri uri = null;
      Parcelable parcelable = intent.getParcelableExtra(Intent.EXTRA_STREAM);
      // A SEND whose stream extra is missing or not a Uri yields an empty list, and nothing below
      // is rejected or needs permission.
      if (parcelable instanceof Uri) {
        uri = (Uri) parcelable;
        uriList = new RegularImmutableList<Uri>(new Object[] {uri}, 1);
      }
      else {
        uriList = (List) RegularImmutableList.EMPTY;
      }
    } else if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
      // For SEND_MULTIPLE a missing extra is treated as an empty list.
      uriList = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
      if (uriList == null) {
        uriList = (List) RegularImmutableList.EMPTY;
      }
    } else {
      uriList = (List) RegularImmutableList.EMPTY;
    }

    // Look for an incoming URI that points at secure Drive app content.
    List<Uri> securedDriveAppUris = new ArrayList<Uri>();
    // A single app-private Uri is enough to reject the whole share, so the scan stops at the first
    // one.
    for (Uri uri : uriList) {
      if (UriUtils.isAppPrivateFile(this, uri)) {
        securedDriveAppUris.add(uri);
        break;
      }
    }

    // Some apps may attempt to send secure Drive app files to Drive. Limit
    // this access by rejecting these URI.
    if (!securedDriveAppUris.isEmpty()) {
      if (6 >= LogConfig.level) {
        Log.e(TAG, String.format(Locale.US,
            "Detected attempt to access secure Drive app content. Rejecting upload.",
            new Object[] {}));
      }
      ((Activity) this).finish();
      return;
    }

    boolean missingPermission = false;
    // Non-content URIs and media store URIs need the storage permission.
    for (Uri uri : uriList) {
      if (!UriUtils.isContentUri(this, uri)) {
        missingPermission = true;
        break;
      }
      Uri contentUri = null;

      for (MediaStoreUtilities.MediaStoreType possible
          : MediaStoreUtilities.MediaStoreType.values()) {
        List<String> pathSegments = uri.getPathSegments();
        boolean pathMatches;

        // A Uri with fewer path segments than the type's cannot match it, and checking this first
        // keeps subList within range.
        if (pathSegments.size() < possible.pathSegments.size()) {
          pathMatches = false;
        } else {
          pathMatches = possible.pathSegments.equals(
              pathSegments.subList(0, possible.pathSegments.size()));
        }

        if (pathMatches) {
          contentUri = possible.contentUri;
          break;
        }
      }
      boolean isMediaStore = contentUri != null;

      if (isMediaStore) {
        missingPermission = true;
        break;
      }
    }

    if (missingPermission) {
      // With the permission needed, the intent goes to ActivityUploadCallback instead of being
      // dispatched here.
      permissionRequester.requestPermission(
          "android.permission.READ_EXTERNAL_STORAGE",
          new ActivityUploadCallback(this, intent));
    } else {
      dispatchShareIntent(intent);
    }
  }

  @Override
  public void onDestroy() {
    // The dialog is dismissed so it does not outlive the activity's window.
    if (progressDialog != null) {
      progressDialog.dismiss();
      progressDialog = null;
    }
    // Shared files are only deleted when the activity is really finishing, not when it is
    // destroyed for recreation.
    if (((Activity) this).isFinishing()) {
      boolean shouldDelete = deleteOriginalFile;
      new StringBuilder(24)
          .append("deleteOriginalFile:")
          .append(shouldDelete);
      if (deleteOriginalFile) {
        List<Uri> uris = new ArrayList<Uri>();
        Intent intent = ((Activity) this).getIntent();
        String action = intent.getAction();
        if (Intent.ACTION_SEND.equals(action)) {
          if (((Activity) this).getIntent().getParcelableExtra(Intent.EXTRA_STREAM) instanceof Uri) {
            uris.add((Uri) intent.getExtras().getParcelable(Intent.EXTRA_STREAM));
          }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
          uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        }

        for (Uri uri : uris) {
          // Only file-scheme Uris are deleted; content Uris and Uris with no scheme are left
          // alone.
          if (uri != null && uri.getScheme() != null
              && "file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            // The data-directory check runs first, so files in the app's own data directory are
            // never deleted.
            if (isInsideAppDataDir(file) || !file.delete()) {
              Object[] objArray1 = new Object[1];
              Uri uri2 = uri;
              objArray1[0] = uri2;
            }
          }
        }
      }
    }
    super.onDestroy();
  }

  // Files in the app's own data directory are never removed on behalf of the sender.
  private boolean isInsideAppDataDir(File file) {
    try {
      // Canonical paths resolve links and ".." parts, so a path such as dataDir/../other is not
      // treated as inside.
      String dataDir =
          new File(((Activity) this).getApplicationInfo().dataDir).getCanonicalPath();
      String path = file.getCanonicalPath();
      // Adding the separator keeps a sibling such as "/data/app2" from matching the data directory
      // "/data/app".
      return path.equals(dataDir) || path.startsWith(dataDir + File.separator);
    } catch (IOException e) {
      // If either path cannot be resolved, the file is treated as inside and therefore kept.
      return true;
    }
  }
}

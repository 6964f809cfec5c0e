/*
 * Lets the user pick one or more files with the system content picker and hands them to an upload
 * screen, then reports the result back to its caller. onCreate works out the account and launches
 * a GET_CONTENT picker with request code 0. onActivityResult turns the picked URIs into an upload
 * intent, which it starts with request code 1. When that screen returns, the activity passes its
 * result on with an isUpload extra and finishes. The account and collectionEntrySpec fields, set
 * in onCreate, choose the target: with no collection the upload menu is used, otherwise
 * UploadActivity gets the folder payload. Injected helpers are filled in by injectMembers from an
 * activity-scoped component.
 */
package com.google.android.apps.docs.drive.filepicker;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.preferences.UploadHistoryReader;
import com.google.android.apps.docs.shareitem.UploadActivity;
import com.google.android.apps.docs.shareitem.UploadMenuActivity;
import com.google.android.apps.docs.tracker.Tracker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.AccountIntents;
import unnamed.UiEventTracker;
import unnamed.ApplicationComponentHolder;
import unnamed.BaseDocActivity;
import unnamed.ComponentHolder;
import unnamed.LauncherShortcutContextHolder;
import unnamed.EntryHelper;
import unnamed.Flags;
import unnamed.FlagStore;
import unnamed.ImpressionDescriptor;
import unnamed.LogConfig;
import unnamed.MetadataHelper;
import unnamed.PickerActivityInjector;
import unnamed.PopupController;
import unnamed.ToastSpec;
import unnamed.TrackerSession;

public class PickFilesToUploadActivity extends BaseDocActivity implements ComponentHolder {

    /**
     * Logged only when the upload action arrives with a usable account, just before the picker is
     * launched.
     */
    private static ImpressionDescriptor createNewFromUploadEvent =
            new ImpressionDescriptor("/createNewFromUpload", 1685, 85, null);

    /**
     * Builds the explicit upload intent for this activity. A null entrySpec is allowed and later
     * sends uploads through UploadMenuActivity instead of UploadActivity. A null context or
     * account throws NullPointerException.
     */
    public static Intent createIntent(Context context, AccountId account, EntrySpec entrySpec) {
        if (context == null) {
            throw new NullPointerException();
        }
        if (account == null) {
            throw new NullPointerException();
        }
        Intent intent = new Intent("com.google.android.apps.docs.CreateNewDocument.UPLOAD_FILE");
        intent.setClass(context, PickFilesToUploadActivity.class);
        intent.putExtra("accountName", account.name);
        intent.putExtra("collectionEntrySpec", entrySpec);
        return intent;
    }

    /**
     * Logged when the intent carried no account name, which onCreate treats as a launcher-shortcut
     * start.
     */
    private static ImpressionDescriptor uploadLauncherShortcutEvent =
            new ImpressionDescriptor("/uploadLauncherShortcut", 2773, 85, null);

    /**
     * Defaults to true and is read per account. When true, the picker is asked to hide this app's
     * own provider through EXCLUDE_SELF.
     */
    private static Flags.ValueFlag<Boolean> excludeDriveFromPickerFlag =
            Flags.booleanFlag("upload.exclude_drive_from_picker", true).asValueFlag();

    /**
     * Set in onCreate from the intent or a fallback. It can still be null, and then onCreate
     * cancels and finishes.
     */
    private AccountId account;
    private PickerActivityInjector component;
    /**
     * Target folder from the intent. Null selects the UploadMenuActivity path in both
     * onActivityResult and handleIntent.
     */
    private EntrySpec collectionEntrySpec;
    @Inject
    public EntryHelper errorNotifier;
    @Inject
    public UiEventTracker eventLogger;
    @Inject
    public PopupController toaster;
    @Inject
    public FlagStore flagReader;

    @Override
    public final Object getComponent() {
        // Null until injectMembers has run.
        return this.component;
    }

    @Inject
    public LauncherShortcutContextHolder shortcutReporter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 is the file picker started in onCreate, and 1 is the upload screen started
        // below or in handleIntent.
        switch (requestCode) {
            case 0:
                // -1 is RESULT_OK. A picked result with a null data intent would fail at the
                // getClipData or getData call.
                if (resultCode == -1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // Multiple selections arrive as ClipData. A single pick may come only as
                        // the data URI, so null clip data falls through to handleIntent.
                        ClipData clipData = data.getClipData();
                        if (clipData != null) {
                            ArrayList<Uri> uris = new ArrayList<>();
                            int index = 0;
                            for (; index < clipData.getItemCount(); index++) {
                                ClipData.Item item = clipData.getItemAt(index);
                                Uri uri = item.getUri();
                                uris.add(uri);
                                Object[] itemLogArgs = new Object[2];
                                itemLogArgs[0] = item.toString();
                                itemLogArgs[1] = uri;
                            }
                            Intent uploadIntent;
                            // Multi-file path, mirroring handleIntent's single-file path: the
                            // whole URI list goes either to the upload menu or to UploadActivity
                            // with the folder payload.
                            if (this.collectionEntrySpec == null) {
                                uploadIntent = UploadMenuActivity.createSendMultipleIntent(this, uris, this.account);
                            } else {
                                UploadActivity.IntentBuilder intentBuilder =
                                        new UploadActivity.IntentBuilder(this).setUris(uris);
                                AccountId account = this.account;
                                if (account == null) {
                                    throw new NullPointerException();
                                }
                                intentBuilder.intent.putExtra("accountName", account.name);
                                EntrySpec collectionEntrySpec = this.collectionEntrySpec;
                                if (collectionEntrySpec != null) {
                                    intentBuilder.intent.putExtra("entrySpecPayload", collectionEntrySpec.getPayload());
                                }
                                if (!intentBuilder.intent.hasExtra("accountName")) {
                                    throw new IllegalStateException(String.valueOf("Account must be set"));
                                }
                                uploadIntent = new Intent(intentBuilder.intent);
                            }
                            // Request code 1 makes case 1 forward the upload screen's outcome to
                            // this activity's caller.
                            startActivityForResult(uploadIntent, 1);
                            break;
                        }
                        handleIntent(data);
                        break;
                    }
                    handleIntent(data);
                    break;
                } else {
                    // 0 is RESULT_CANCELED, meaning the user backed out, so the activity finishes
                    // quietly. Any other non-OK code also cancels, but first shows a long toast
                    // (duration 1 is LENGTH_LONG).
                    if (resultCode == 0) {
                        setResult(0);
                        finish();
                        break;
                    } else {
                        setResult(0);
                        Toast.makeText(this, 2131886911, 1).show();
                        finish();
                        break;
                    }
                }
            // The upload screen's result code passes through unchanged. A null data intent is
            // replaced by an empty one so the isUpload flag always reaches the caller.
            case 1:
                Intent resultIntent;
                if (data == null) {
                    resultIntent = new Intent();
                } else {
                    resultIntent = data;
                }
                resultIntent.putExtra("isUpload", true);
                setResult(resultCode, resultIntent);
                finish();
                break;
            // Unknown request codes are only logged, at warn level (5) when LogConfig.level allows
            // it. The activity stays open.
            default:
                Object[] logArgs = new Object[1];
                logArgs[0] = requestCode;
                if (5 >= LogConfig.level) {
                    Log.w("PickFilesToUploadActivity",
                            String.format(Locale.US, "Unexpected activity request code: %d", logArgs));
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiEventTracker.SessionStartListener sessionListener =
                new UiEventTracker.SessionStartListener(this.eventLogger, 22, null, true);
        this.listeners.addListener(sessionListener);
        Intent intent = getIntent();
        // A missing extra leaves the account null, which triggers the fallback below on first
        // creation.
        String accountName = intent.getStringExtra("accountName");
        AccountId intentAccount;
        if (accountName == null) {
            intentAccount = null;
        } else {
            intentAccount = new AccountId(accountName);
        }
        account = intentAccount;
        // Both fields are reread from the intent on every creation, before the savedInstanceState
        // check. The fallback account below is only chosen on first creation.
        collectionEntrySpec = (EntrySpec) intent.getParcelableExtra("collectionEntrySpec");
        // The picker is launched only on first creation. After a recreation, the picker's pending
        // result still arrives through onActivityResult.
        if (savedInstanceState == null) {
            if (account == null) {
                if (6 >= LogConfig.level) {
                    Log.e("PickFilesToUploadActivity", "Account name is not specified in the intent.");
                }
                // Fallback order: the account the upload history stored under "last-account", then
                // the first account returned by AccountIntents, else null.
                String lastAccountName = new UploadHistoryReader(this).preferences.getString("last-account", null);
                AccountId fallbackAccount;
                if (lastAccountName == null) {
                    fallbackAccount = null;
                } else {
                    fallbackAccount = new AccountId(lastAccountName);
                }
                if (fallbackAccount == null) {
                    // No remembered account: use the first account on the device, if any.
                    Iterator iterator = AccountIntents.getAccounts(this).iterator();
                    Object firstAccount;
                    if (iterator.hasNext()) {
                        firstAccount = iterator.next();
                    } else {
                        firstAccount = null;
                    }
                    fallbackAccount = (AccountId) firstAccount;
                }
                account = fallbackAccount;
                UiEventTracker eventLogger = this.eventLogger;
                eventLogger.tracker.trackIntentEvent(
                        new TrackerSession(eventLogger.trackerProvider.get(), Tracker.TrackerSessionType.UI),
                        uploadLauncherShortcutEvent, intent);
            }
            // Needs both an account and the upload action. For example, a shortcut start on a
            // device with no accounts leaves account null, so the activity sets RESULT_CANCELED,
            // shows a message and finishes without opening the picker.
            if (account != null && "com.google.android.apps.docs.CreateNewDocument.UPLOAD_FILE".equals(intent.getAction())) {
                UiEventTracker eventLogger = this.eventLogger;
                eventLogger.tracker.trackIntentEvent(
                        new TrackerSession(eventLogger.trackerProvider.get(), Tracker.TrackerSessionType.UI),
                        createNewFromUploadEvent, intent);
                // Asks for openable content of any MIME type, so the picker only offers items that
                // can be streamed.
                Intent pickIntent = new Intent("android.intent.action.GET_CONTENT");
                pickIntent.addCategory("android.intent.category.OPENABLE");
                pickIntent.setType("*/*");
                // The multiple-selection, exclude-self and prompt extras are added only on KitKat
                // and later. Older platforms get a single pick, which reaches handleIntent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    pickIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                    if (flagReader.getFlagValue(excludeDriveFromPickerFlag, account).booleanValue()) {
                        pickIntent.putExtra("android.provider.extra.EXCLUDE_SELF", true);
                    }
                    pickIntent.putExtra("android.provider.extra.PROMPT", getResources().getString(2131886351));
                }
                startActivityForResult(pickIntent, 0);
                LauncherShortcutContextHolder shortcutReporter = this.shortcutReporter;
                // ShortcutManager exists from API 25 (N_MR1), so shortcut usage is reported only
                // there. It is reported for every picker launch, not only launcher-shortcut
                // starts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    shortcutReporter.context.getSystemService(ShortcutManager.class)
                            .reportShortcutUsed("launcher_shortcut_upload");
                }
            } else {
                setResult(0);
                toaster.setMessage(getResources().getString(2131886918));
                finish();
            }
        }
    }

    /**
     * Starts an upload for the single URI in the picker's data intent. If isUriAccessible rejects
     * the URI, the activity finishes without calling setResult, so the caller gets the default
     * canceled result. The MIME type is read from the mime_type column through MetadataHelper and
     * set together with the URI.
     */
    private final void handleIntent(Intent intent) {
        Uri uri = intent.getData();
        if (!isUriAccessible(uri)) {
            finish();
        } else {
            String mimeType = new MetadataHelper(getContentResolver()).getStringValue(uri, "mime_type", uri.getLastPathSegment());
            Intent uploadIntent;
            if (this.collectionEntrySpec == null) {
                uploadIntent = UploadMenuActivity.createSendIntent(this, uri, mimeType, this.account);
            } else {
                UploadActivity.IntentBuilder intentBuilder = new UploadActivity.IntentBuilder(this);
                intentBuilder.intent.setDataAndType(uri, mimeType);
                // The URI is sent both as the intent data and as EXTRA_STREAM.
                intentBuilder.intent.putExtra("android.intent.extra.STREAM", uri);
                AccountId account = this.account;
                if (account == null) {
                    throw new NullPointerException();
                }
                intentBuilder.intent.putExtra("accountName", account.name);
                EntrySpec collectionEntrySpec = this.collectionEntrySpec;
                if (collectionEntrySpec != null) {
                    intentBuilder.intent.putExtra("entrySpecPayload", collectionEntrySpec.getPayload());
                }
                if (!intentBuilder.intent.hasExtra("accountName")) {
                    throw new IllegalStateException(String.valueOf("Account must be set"));
                }
                uploadIntent = new Intent(intentBuilder.intent);
            }
            // Uses the same request code 1 as the multi-file path, so both end in case 1.
            startActivityForResult(uploadIntent, 1);
        }
    }

    @Override
    protected final void injectMembers() {
        // The application-level component must exist before any activity injects itself. Otherwise
        // this throws IllegalStateException, and the @Inject fields stay null.
        if (ApplicationComponentHolder.instance == null) {
            throw new IllegalStateException();
        }
        component = (PickerActivityInjector) ApplicationComponentHolder.instance.createActivityScopedComponent(this);
        component.inject(this);
    }

    // Returns false and shows a toast when the uri is missing or its content cannot be opened.
    private final boolean isUriAccessible(Uri uri) {
        // errorMessage also serves as the failure flag. The finally block posts the error toast
        // whenever it is set, including on the early return for a null URI.
        String errorMessage = null;
        try {
            if (uri == null) {
                errorMessage = getString(2131887775);
                return false;
            }
            // Non-content schemes such as file are not probed and count as accessible.
            if (!"content".equalsIgnoreCase(uri.getScheme())) {
                return true;
            }
            // A query with no projection only tests that the provider answers and grants access. A
            // null cursor fails the check, and a readable one is closed at once.
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor == null) {
                errorMessage = getString(2131887775);
            } else {
                cursor.close();
            }
        } catch (SecurityException e) {
            // Raised when this app has no permission to read the URI. It is turned into the same
            // error toast instead of being thrown on.
            errorMessage = getString(2131887775);
        } finally {
            if (errorMessage != null) {
                EntryHelper errorNotifier = this.errorNotifier;
                // The toast is posted as message 0 on the helper's handler rather than shown
                // directly.
                errorNotifier.handler.sendMessage(
                        errorNotifier.handler.obtainMessage(0, new ToastSpec(errorMessage, 81)));
            }
        }
        return errorMessage == null;
    }

}

/*
 * Loads an entry in the background and then decides how the opener activity proceeds. run() looks
 * the entry up by EntrySpec, or failing that by a ResourceSpec built from the intent's URI path
 * and accountName extra, and onResult() receives that entry. For VIEW intents whose MIME type has
 * a proxy activity configured, it forwards to that activity in an installed package with the
 * relevant extras copied; edit requests for types needing an install launch the install flow;
 * everything else goes to DocumentOpenerActivityDelegate. Every path except the two error dialogs
 * ends by finishing the activity.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerActivity;
import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerActivityDelegate;
import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerError;
import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.tracker.Tracker;

public final class DocumentOpenerLoadCallback
		extends AsyncCallback {
	private EntrySpec entrySpec;
	private Intent intent;
	private boolean preferProjector;
	private DocumentOpenerActivity activity;

	public DocumentOpenerLoadCallback(DocumentOpenerActivity activity,
			EntrySpec entrySpec, Intent intent, boolean preferProjector) {
		super((byte) 0);
		this.activity = activity;
		this.entrySpec = entrySpec;
		this.intent = intent;
		this.preferProjector = preferProjector;
	}

	@Override
	public final void onResult(Object result) {
		EntryFields entry = (EntryFields) result;
		// A failed lookup shows an error dialog and leaves the activity open.
		if (entry == null) {
			this.activity.showErrorDialog(2131886814);
		} else {
			DocumentOpenerActivity activity = this.activity;
			Intent intent = this.intent;
			boolean preferProjector = this.preferProjector;
			if (entry == null) {
				throw new NullPointerException();
			}
			// Only VIEW actions are considered for redirect or install; other actions go straight
			// to the delegate.
			if ("android.intent.action.VIEW".equals(intent.getAction())) {
				PackageInstallChecker starter = activity.documentOpenerStarter;
				AppConfig appConfig = starter.docInfo.getAppConfig(entry.getMimeType());
				// A proxy is used only when the entry has a resource spec and the app config for
				// its MIME type names a proxy activity.
				boolean hasProxyActivity = entry.getSpec() != null
						&& appConfig.proxyActivity != null;
				if (hasProxyActivity) {
					TrackerSession forAccount = TrackerSession.forAccount(entry.getEntryAccountId(), Tracker.TrackerSessionType.UI);
					PackageInstallChecker redirectStarter = activity.documentOpenerStarter;
					AppConfig appInfo = redirectStarter.docInfo.getAppConfig(entry.getMimeType());
					boolean canRedirect = entry.getSpec() != null && appInfo.proxyActivity != null;
					Intent intent1 = null;
					if (canRedirect) {
						RedirectHelper redirectHelper = redirectStarter.redirectHelper;
						if (entry == null) {
							throw new NullPointerException(String.valueOf("entry"));
						}
						if (appInfo == null) {
							throw new NullPointerException(String.valueOf("appInfo"));
						}
						if (intent == null) {
							throw new NullPointerException(String.valueOf("original intent"));
						}
						if (entry.getSpec() == null) {
							throw new NullPointerException(String.valueOf("Resource spec unavailable"));
						}
						ContextHolder contextHolder = redirectHelper.accountHelper;
						// A proxy with no package name throws rather than falling back to the
						// delegate.
						if (appInfo.packageName == null) {
							throw new IllegalStateException();
						}
						String str = appInfo.packageName;
						Context context = contextHolder.context;
						PackageChecker packageChecker = new PackageChecker(context);
						context.getPackageManager();
						// If the package is not installed, intent1 stays null and the error dialog
						// path below runs.
						boolean isInstalled = packageChecker.isPackageInstalled(str);
						Object[] arrobject = new Object[]{str, Boolean.valueOf(isInstalled)};
						if (isInstalled) {
							// Configs with statesyncing get the redirect action, others reuse the
							// original action; the explicit component sends the intent to the
							// proxy activity only.
							Intent intent2 = appInfo.statesyncing ? new Intent("com.google.android.apps.docs.DRIVE_OPEN_REDIRECT") : new Intent(intent.getAction());
							intent2.setType(entry.getMimeType());
							if (appInfo.proxyActivity == null) {
								throw new IllegalStateException();
							}
							intent2.setComponent(new ComponentName(appInfo.packageName, appInfo.proxyActivity));
							// Extras are copied only when present, so the target does not see
							// default values such as false or 0 that the original never carried.
							intent2.putExtra("originalAction", intent.getAction());
							if (intent.hasExtra("uri")) {
								intent2.putExtra("uri", intent.getStringExtra("uri"));
							}
							if (intent.hasExtra("accountName")) {
								intent2.putExtra("accountName", intent.getStringExtra("accountName"));
							}
							if (intent.hasExtra("editMode")) {
								intent2.putExtra("editMode", intent.getBooleanExtra("editMode", false));
							}
							if (intent.hasExtra("requestCameFromExternalApp")) {
								intent2.putExtra("requestCameFromExternalApp", intent.getBooleanExtra("requestCameFromExternalApp", false));
							}
							if (intent.hasExtra("intentCreationTimeMillis")) {
								intent2.putExtra("intentCreationTimeMillis", intent.getLongExtra("intentCreationTimeMillis", 0L));
							}
							Bundle state = intent.getExtras();
							// A missing method defaults to OPEN and is passed on as its name
							// string.
							DocumentOpenMethod documentOpenMethod = state != null
									? (DocumentOpenMethod) state.getSerializable("documentOpenMethod")
									: null;
							if (documentOpenMethod == null) {
								documentOpenMethod = DocumentOpenMethod.OPEN;
							}
							intent2.putExtra("documentOpenMethod.Name", documentOpenMethod.name());
							ResourceSpec spec = entry.getSpec();
							AccountId accountId = spec.accountId;
							String resourceId = spec.resourceId;
							// accountName is overwritten with the resource spec's account even if
							// the original intent carried one.
							intent2.putExtra("accountName", accountId.name);
							intent2.putExtra("resourceId", resourceId);
							intent2.putExtra("resourceSpec.AccountName", accountId.name);
							intent2.putExtra("resourceSpec.ResourceId", resourceId);
							if (intent.hasExtra("DOCUMENT_OPEN_INFO_DISCO_ID")) {
								intent2.putExtra("DOCUMENT_OPEN_INFO_DISCO_ID", intent.getStringExtra("DOCUMENT_OPEN_INFO_DISCO_ID"));
							}
							if (intent.hasExtra("DOCUMENT_OPEN_INFO_USP")) {
								intent2.putExtra("DOCUMENT_OPEN_INFO_USP", intent.getStringExtra("DOCUMENT_OPEN_INFO_USP"));
							}
							if (intent.hasExtra("DOCUMENT_OPEN_INFO_CLICKED_ACTION_ITEM_TYPE")) {
								intent2.putExtra("DOCUMENT_OPEN_INFO_CLICKED_ACTION_ITEM_TYPE", intent.getIntExtra("DOCUMENT_OPEN_INFO_CLICKED_ACTION_ITEM_TYPE", 0));
							}
							if (intent.hasExtra("DOCUMENT_OPEN_INFO_QUERIED_ACTION_ITEM_TYPES")) {
								intent2.putExtra("DOCUMENT_OPEN_INFO_QUERIED_ACTION_ITEM_TYPES", intent.getIntArrayExtra("DOCUMENT_OPEN_INFO_QUERIED_ACTION_ITEM_TYPES"));
							}
							if (intent.hasExtra("DOCUMENT_OPEN_INFO_MENTION_COUNT")) {
								intent2.putExtra("DOCUMENT_OPEN_INFO_MENTION_COUNT", intent.getIntExtra("DOCUMENT_OPEN_INFO_MENTION_COUNT", 0));
							}
							if (intent.hasExtra("DOCUMENT_OPEN_INFO_SUGGESTION_COUNT")) {
								intent2.putExtra("DOCUMENT_OPEN_INFO_SUGGESTION_COUNT", intent.getIntExtra("DOCUMENT_OPEN_INFO_SUGGESTION_COUNT", 0));
							}
							if (intent.hasExtra("DOCUMENT_OPEN_INFO_ASSIGNMENT_COUNT")) {
								intent2.putExtra("DOCUMENT_OPEN_INFO_ASSIGNMENT_COUNT", intent.getIntExtra("DOCUMENT_OPEN_INFO_ASSIGNMENT_COUNT", 0));
							}
							intent1 = intent2;
						}
					}
					// The saved view state supplies currentView for the tracking event, 0 when
					// absent.
					Bundle mergedState = intent.getBundleExtra("IntentStateExtra");
					if (mergedState == null) {
						mergedState = new Bundle();
					}
					int currentViewAction = mergedState.getInt("currentView", 0);
					// On a successful redirect the open is tracked with the default writer and the
					// activity finishes.
					if (intent1 != null) {
						activity.startActivityForResult(intent1, 0);
						activity.tracker.trackEventWithParams(
								forAccount, activity.documentOpenerDelegate.createEvent(entry, currentViewAction,
										EventDetailsUtil.DEFAULT_WRITER));
						activity.finish();
						return;
					}
					// The proxy could not be reached, so the error is shown and tracked with the
					// VIEWER_UNAVAILABLE error code, and the activity stays open.
					activity.showErrorDialog(2131886827);
					activity.tracker.trackEventWithParams(
							forAccount, activity.documentOpenerDelegate.createEvent(entry, currentViewAction, EventDetailsUtil.writerFor(
									DocumentOpenerError.VIEWER_UNAVAILABLE.syncStatus
											.errorCode)));
					return;
				}
				// Edit requests for a MIME type that accountCallbacks reports as needing an
				// install launch its intent instead of opening the entry.
				if (intent.getBooleanExtra("editMode", false) && activity.accountCallbacks
						.needsInstall(entry.getMimeType())) {
					activity.startActivity(activity.accountCallbacks.createLaunchIntent(entry.getMimeType(), entry.getEntrySpec()));
					activity.finish();
					return;
				}
			}
			// A copy of the original intent keeps all extras and adds the entry spec and projector
			// preference before going to the delegate.
			Intent delegateIntent = new Intent(intent);
			delegateIntent.setClass(activity, DocumentOpenerActivityDelegate.class);
			delegateIntent.putExtra("entrySpec.v2", entry.getEntrySpec());
			delegateIntent.putExtra("preferOpenInProjector", preferProjector);
			activity.startActivity(delegateIntent);
			activity.finish();
		}
	}

	@Override
	public final Object run(Object input) {
		EntryRepository repository = (EntryRepository) input;
		// An explicit EntrySpec wins; the URI is consulted only when none was given.
		if (entrySpec != null) {
			return repository.getEntry(entrySpec);
		}
		ResourceSpec spec = null;
		Intent intent = this.intent;
		Uri data = intent.getData();
		// At least two path segments are needed and the last is the resource id; a path /file/abc
		// with accountName extra x gives ResourceSpec(x, abc).
		if (data != null ? data.getPathSegments().size() > 1 : false) {
			String lastPathSegment = data.getLastPathSegment();
			String stringExtra = intent.getStringExtra("accountName");
			AccountId accountId = stringExtra == null ? null : new AccountId(stringExtra);
			// Without an accountName extra no spec is built and the result is null, which onResult
			// shows as an error.
			if (accountId == null) {
				spec = null;
			} else {
				spec = new ResourceSpec(accountId, lastPathSegment);
			}
		}
		return spec != null ? repository.getEntry(spec) : null;
	}
}

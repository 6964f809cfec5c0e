/*
 * Read-only content provider that serves pinned-state queries and a fixed provider version to
 * callers whose Binder uid the injected CrossAppChecker accepts. onCreate reads this provider's
 * authority from the package manager and maps the two ContentUri paths to match codes. query gets
 * the injected ProviderState from the holder, checks the caller, then answers by match code.
 * Insert, delete and update change nothing. Failures are logged and reported, then either rethrown
 * or turned into a null cursor, depending on a feature flag.
 */
package com.google.android.apps.docs.doclist.statesyncer;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;
import android.util.Log;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.database.sql.SqlWhereClause;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.SubcomponentProvider;
import unnamed.CrossAppChecker;
import unnamed.CrossAppQueryExecutor;
import unnamed.FeatureChecker;
import unnamed.BaseProvider;
import unnamed.LogConfig;
import unnamed.ReceiverComponent;
import unnamed.TrackingState;
import unnamed.UiAnalyticsTracker;

/**
 * Content provider that exposes the pinned state of documents and the
 * provider version to authorized apps.
 */
public class CrossAppStateProvider extends BaseProvider {

  /**
   * Dependency holder: createHolder makes an empty one and bindHolder fills it through the
   * application's component.
   */
  public static final class ProviderState {

    /**
     * Used to verify that queries come from allowed applications.
     */
    @Inject
    public CrossAppChecker authorizer;

    /**
     * Used to check flags
     */
    @Inject
    public FeatureChecker dataStore;

    /**
     * Answers queries for the pinned state.
     */
    @Inject
    public CrossAppQueryExecutor syncer;

    /**
     * The event logger.
     */
    @Inject
    public UiAnalyticsTracker eventLogger;
  }

  /**
   * The single column of the version cursor.
   */
  private static String[] PROJECTION = new String[] {
      "currentVersion"
  };

  /**
   * Codes returned by UriMatcher.match for the two supported paths.
   */
  private static final int PINNED_MATCH_URI_ID = 1;
  private static final int VERSION_MATCH_URI_ID = 3;

  /**
   * Set only when onCreate succeeds; query throws NullPointerException if it is still null.
   */
  private UriMatcher uriMatcher;
  private ProviderState providerState = null;

  @Override
  protected final Object createHolder() {
    return new ProviderState();
  }

  @Override
  protected final void bindHolder(Object object) {
    ProviderState state = (ProviderState) object;
    ReceiverComponent.ComponentProvider app = (ReceiverComponent.ComponentProvider) ((SubcomponentProvider) getContext()
        .getApplicationContext()).getSubcomponent();
    app.getAppComponent().injectCrossAppProvider(state);
  }

  /**
   * No rows are deleted, so 0 is returned.
   */
  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public boolean onCreate() {
    super.onCreate();
    String authority;
    try {
      Context context = getContext();
      ComponentName component = new ComponentName(context, 
          CrossAppStateProvider.class);
      PackageManager packageManager = context.getPackageManager();
      // Throws NameNotFoundException when the provider is not declared; onCreate then returns
      // false.
      ProviderInfo providerInfo = packageManager.getProviderInfo(component, 0);
      authority = providerInfo.authority;
      Object[] logArgs = {authority};
      if (authority == null) {
        throw new NullPointerException();
      }
    } catch (PackageManager.NameNotFoundException e) {
      if (6 >= LogConfig.level) {
        Log.e("CrossAppStateProvider", String.format(Locale.US,
            "Cannot create provider, DocumentStateProvider not found in manifest."), e);
      }
      return false;
    }

    uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    uriMatcher.addURI(authority, ContentUri.PINNED_STATE.path, PINNED_MATCH_URI_ID);
    uriMatcher.addURI(authority, ContentUri.PROVIDER_VERSION.path, VERSION_MATCH_URI_ID);
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    // Starts true, so an exception thrown before the flag is read gets rethrown; the same value
    // switches TrackingState on.
    boolean throwExceptions = true;
    // Mark tracking as active and record the first component that ran.
    TrackingState.enabled = throwExceptions;
    if (TrackingState.trackingId == null) {
      TrackingState.trackingId = "CrossAppStateProvider";
    }
    try {
      // Fetch the state for this state instance.
      providerState = (ProviderState) getHolder();
      if (providerState.syncer == null) {
        throw new NullPointerException();
      }

      if (uriMatcher == null) {
        throw new NullPointerException();
      }

      // From here on, the feature flag decides whether caught exceptions are rethrown.
      throwExceptions = providerState.dataStore
          .isEnabled(CommonFeature.CROSS_APP_STATE_PROVIDER_THROW_EXCEPTIONS);

      // A rejected caller gets a null cursor, and an access-denied event is reported.
      if (!providerState.authorizer.isAuthorized(Binder.getCallingUid())) {
        if (6 >= LogConfig.level) {
          Log.e("CrossAppStateProvider", "Caller package not authorized");
        }
        providerState.eventLogger.sendTimeSpanEvent("crossAppStateSync", 
            "crossAppSyncerAccessDenied", null, null);
        return null;
      }

      switch (uriMatcher.match(uri)) {
        case PINNED_MATCH_URI_ID:
          // With no selection, a null where clause is passed; a selection without args gets an
          // empty argument list.
          SqlWhereClause whereClause = null;
          if (selection != null) {
            whereClause = new SqlWhereClause(selection, selectionArgs 
                == null ? new ArrayList<String>() : Arrays.asList(selectionArgs));
          }
          return providerState.syncer.query(whereClause);
        case VERSION_MATCH_URI_ID:
          // One row holding 3, positioned before the first row so that a caller's moveToNext or
          // moveToFirst reads it.
          MatrixCursor result = new MatrixCursor(PROJECTION);
          result.addRow(new Object[] {3});
          result.moveToPosition(-1);
          return result;
        // An unknown URI is logged as a warning and falls through to return null.
        default:
          if (5 >= LogConfig.level) {
            Log.w("CrossAppStateProvider", String.format(Locale.US, "Unknown URI %s", uri));
          }
          break;
      }
    } catch (Exception e) {
      if (6 >= LogConfig.level) {
        Log.e("CrossAppStateProvider", String.format(Locale.US, "Provider exception"), e);
      }
      // The event text is the class tag followed by the exception's string form.
      providerState.eventLogger.sendEvent("CrossAppStateProvider " + e);
      if (throwExceptions) {
        if (6 >= LogConfig.level) {
          Log.e("CrossAppStateProvider",
              String.format(Locale.US, "Exception caught and rethrown"), e);
        }
        // Wrapped in an unchecked exception, because query declares no checked exceptions.
        throw new RuntimeException(e);
      }
      return null;
    }
    return null;
  }

  /**
   * Updates are accepted but ignored, so 0 rows are reported.
   */
  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    // There's nothing to do for the moment.
    return 0;
  }
}

/*
 * Collects each SimpleFeature declared in a fixed list of classes and shows them on the flags
 * override page. onPreExecute shows a progress dialog. doInBackground reads the account's flag
 * overrides, reflects over each class's declared fields to build one FlagValueEntry per
 * displayable flag, and sorts the entries by name. onPostExecute hands the list to the FlagAdapter
 * given to execute, applies its current search query, notifies observers and closes the dialog.
 * The adapter and the overrides map are fields set in doInBackground, so they are only valid after
 * it has run.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.drive.devflags.OptionalFlagValue;
import com.google.android.apps.docs.drive.doclist.createdocument.FabFragment;
import com.google.android.apps.docs.preferences.UploadHistoryReader;
import com.google.android.apps.docs.sync.filemanager.DocumentFileManagerImpl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
* An {@link AsyncTask} implementation that iterates over the flag definition classes enumerated
* in {@link #flagClasses} for declared {@link SimpleFeature}s and adds them to a list for
* exposure and manipulation on the flags override page.
*/
public final class RetrieveFlagsTask extends AsyncTask<FlagAdapter, Void, List<FlagValueEntry>> {
  /**
   * Classes scanned for flag fields, in this order; a flag declared in any other class does not
   * appear on the page.
   */
  private static ImmutableList<Class<?>> flagClasses = ImmutableList.of(DatabaseInstance.class,
      ActivityMarker.class, BillingFlags.class, CommonFeature.class,
      DocumentFileManagerImpl.class, FabFragment.class, FlagCommandHandler.class,
      FolderColorResolver.class, YahHttpCallFactory.class, FlagDefinitions.class, CreateMarker.class,
      TeamDriveFeatures.class, TrashOptionManager.class, TutorialLauncherImpl.class,
      UploadHistoryReader.class);
  public ProgressDialog progressDialog;
  private Context context2;
  private FeatureChecker flagStore2;
  private FlagStore flagOverrides;
  private AccountId account;
  private FlagAdapter presenter;
  /**
   * The account's overrides keyed by display name. They are set in doInBackground and read by
   * loadFlags, so loadFlags must not run before them.
   */
  private Map<String, FlagState> overridesByName;

  public RetrieveFlagsTask(Context context, FeatureChecker flagStore,
      FlagStore flagOverrides, AccountId account) {
    this.context2 = context;
    this.flagStore2 = flagStore;
    this.flagOverrides = flagOverrides;
    this.account = account;
  }

  /**
   * A helper method that determines whether or not each {@link Field} is a flag and adds a
   * {@link FlagValueEntry} for it if it is.
   */
  private final void loadFlags(Field[] fieldArr, List<FlagValueEntry> list) {
    // Only fields whose declared type is exactly SimpleFeature are read, as static values. A read
    // that fails with IllegalAccessException is logged at warning priority and skipped, as are
    // null values and features without a display name.
    for (Field field : fieldArr) {
      field.setAccessible(true);
      if (field.getType().equals(SimpleFeature.class)) {
        SimpleFeature simpleFeature = null;
        try {
          simpleFeature = (SimpleFeature) field.get(null);
        } catch (IllegalAccessException e) {
          if (5 >= LogConfig.level) {
            Log.w("RetrieveFlagsTask", "Error: Illegal Access Exception: ", e);
          }
        }
        if (simpleFeature != null) {
          FlagValueEntry flagValueEntry = null;
          if (simpleFeature != null && simpleFeature.getDisplayName() != null) {
            String displayName = simpleFeature.getDisplayName();
            boolean isEnabled = flagStore2.isEnabled(simpleFeature);
            int i;
            OptionalFlagValue optionalFlagValue;
            Map map;
            OptionalFlagValue optionalFlagValue2;
            AccountId accountId = account;
            // The account must be non-null, since its name is read for every entry.
            String str2 = accountId.name;
            if (overridesByName.containsKey(displayName)) {
              FlagState flagState = overridesByName.get(displayName);
              // An active override gets one status string resource and an inactive one gets the
              // other. Flags without any override share the inactive resource.
              if (flagState.active) {
                i = 2131886460;
              } else {
                i = 2131886461;
              }
              // Null and empty override values both map to the "null" option, so an empty string
              // is never parsed as a value.
              if (flagState.value == null) {
                optionalFlagValue = OptionalFlagValue.fromString("null");
              } else if (flagState.value.isEmpty()) {
                optionalFlagValue = OptionalFlagValue.fromString("null");
              } else {
                optionalFlagValue = OptionalFlagValue.fromString(flagState.value);
              }
              map = flagState.accountValues;
              optionalFlagValue2 = OptionalFlagValue.fromString(flagState.defaultValue);
            } else {
              // Without an override, the entry has a null override value, an empty per-account map
              // and the NULL default.
              i = 2131886461;
              optionalFlagValue = null;
              map = ImmutableMap.of();
              optionalFlagValue2 = OptionalFlagValue.NULL;
            }
            flagValueEntry = new FlagValueEntry(displayName, str2, i, optionalFlagValue, map, optionalFlagValue2, isEnabled);
          }
          if (flagValueEntry != null) {
            list.add(flagValueEntry);
          }
        }
      }
    }
  }

  /**
   * {@link AsyncTask#doInBackground(Object[])} implementation that creates
   * {@link FlagValueEntry} objects for each flag in the app.
   */
  @Override
  protected final List<FlagValueEntry> doInBackground(FlagAdapter... flagAdapters) {
    // Only the first adapter given to execute is kept, and that adapter receives the result in
    // onPostExecute.
    presenter = flagAdapters[0];
    ArrayList<FlagValueEntry> flags = new ArrayList<>();
    overridesByName = flagOverrides.getFlagStates(account);
    ImmutableList<Class<?>> immutableList = flagClasses;
    int size = immutableList.size();
    int i = 0;
    while (i < size) {
      Object obj = immutableList.get(i);
      i++;
      loadFlags(((Class) obj).getDeclaredFields(), flags);
      if (isCancelled()) {
        cancel(true);
      }
    }
    Comparator comparator = String.CASE_INSENSITIVE_ORDER;
    Ordering comparator2 = comparator instanceof Ordering ? (Ordering) comparator : Ordering.from(comparator);
    // Sorting is case-insensitive by name with null names first. For example, "alpha", "Beta" and
    // "gamma" stay in that order whatever their case.
    Collections.sort(flags, comparator2.onResultOf(new FlagNameFunction()).nullsFirst());
    return flags;
  }

  @Override
  protected final void onPostExecute(List<FlagValueEntry> list) {
    super.onPostExecute(list);
    FlagAdapter flagAdapter = presenter;
    // The whole sorted list goes to filteredFlags and the shown list to allFlags. With a query
    // such as "Sync", only names containing "sync" in any case are shown; a null query shows all.
    flagAdapter.filteredFlags = ImmutableList.copyOf(list);
    String str = flagAdapter.currentQuery;
    ImmutableList<FlagValueEntry> flags;
    if (str == null) {
      flags = flagAdapter.filteredFlags;
    } else {
      String lowerCase = str.toLowerCase();
      List<FlagValueEntry> matches = new ArrayList<>();
      ImmutableList<FlagValueEntry> immutableList = flagAdapter.filteredFlags;
      int size = immutableList.size();
      int i = 0;
      while (i < size) {
        FlagValueEntry flagValueEntry = immutableList.get(i);
        i++;
        String str2 = flagValueEntry.name;
        if (str2 != null && str2.toLowerCase().contains(lowerCase)) {
          matches.add(flagValueEntry);
        }
      }
      flags = ImmutableList.copyOf(matches);
    }
    flagAdapter.allFlags = flags;
    flagAdapter.mObservable.notifyChanged();
    // The dialog is dismissed only if it is still showing, so a dialog closed elsewhere is not
    // dismissed twice.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  @Override
  protected final void onPreExecute() {
    super.onPreExecute();
    Resources resources = context2.getResources();
    progressDialog = new ProgressDialog(context2);
    progressDialog.setProgressStyle(0);
    progressDialog.setMessage(resources.getString(2131886478));
    progressDialog.show();
  }
}

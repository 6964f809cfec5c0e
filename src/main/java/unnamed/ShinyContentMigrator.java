package unnamed;

import android.database.Cursor;
import android.preference.PreferenceManager;

import com.google.android.apps.docs.database.sql.SqlWhereClause;
import com.google.android.apps.docs.database.table.EntryTable;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Decides whether all content is managed by the shiny content manager.
 */
@Singleton
public final class ShinyContentMigrator {

  /** Feature that gates use of the shiny content manager. */
  private static SimpleFeature inShiny = unnamed.FeatureConditions.flagOffUnlessExperimental("xplat");

  /** True if all existing content is managed by the shiny content manager. */
  private boolean inShiny2;

  @Inject
  ShinyContentMigrator(FeatureChecker context,
      final Lazy<NetworkMonitor> networkMonitor,
      Lazy<EntryDatabase> contentStore,
      final Lazy<DatabaseInstance> database,
      Optional<Boolean> flags) {
    // The flag is checked first so neither the feature check nor the database scan runs when it is
    // absent or false; the scan runs only when both gates pass.
    this.inShiny2 = flags.or(false) && context.isEnabled(inShiny) && migrateAllContent(networkMonitor.get(), contentStore, database);
    Object[] logArgs = {inShiny2};
  }

  /**
   * Uses the migrate provider only when it is present and all content is in shiny; otherwise falls
   * back to the content store provider. Neither unused provider is instantiated.
   */
  public static <P, T extends P> P selectProvider(Lazy<ShinyContentMigrator> shinyContentMigrator, Optional<Lazy<P>> migrateProvider, Lazy<T> contentStoreProvider) {
    return migrateProvider.isPresent() && shinyContentMigrator.get().inShiny2
        ? migrateProvider.get().get()
        : contentStoreProvider.get();
  }

  /**
   * Returns true if the account has at least one entry that does not use the shiny content manager.
   *
   * @param database database to be checked against
   * @param accountRef  the account to limit the search
   */
  private static boolean hasMatchingEntry(DatabaseInstance database, final AccountRef accountRef) {
    // Matches entries whose shiny flag is false, so any hit means the account still has content
    // outside the shiny manager.
    SqlWhereClause criteria = EntryTable.Field.USES_SHINY_CONTENT_MANAGER.get().whereBoolean(false);
    SqlWhereClause accountClause = EntryWhereClauses.byAccountId(accountRef);
    SqlWhereClause.Join join = SqlWhereClause.Join.AND;
    // The account clause seeds the builder and the shiny clause is appended, giving "(account) AND
    // (shiny = false)" with parameters in the same order as their placeholders.
    SqlWhereClause.Builder builder = new SqlWhereClause.Builder(accountClause.expression, accountClause.parameters);
    if (criteria == null) {
      throw new NullPointerException();
    }
    String expression = criteria.expression;
    ImmutableList<String> parameters = criteria.parameters;
    if (join == null) {
      throw new NullPointerException();
    }
    if (expression == null) {
      throw new NullPointerException();
    }
    // Parameters must be added in the same order the expressions appear, or placeholders bind to
    // the wrong values.
    builder.parameters.addAll(parameters);
    builder.expression.insert(0, "(");
    builder.expression.append(") ");
    builder.expression.append(join.name());
    builder.expression.append(" (");
    builder.expression.append(expression);
    builder.expression.append(")");
    SqlWhereClause selection = new SqlWhereClause(builder.expression.toString(), builder.parameters);
    // Limit 1: only existence matters, so at most one id row is read.
    Cursor c = database.queryWithLimit("EntryView", new String[]{EntryTable.INSTANCE.getIdColumnName()},
        selection.expression, selection.parameters.toArray(new String[0]), null, 1);
    try {
      // Return true if the cursor has a single record.
      return c.moveToFirst();
    } finally {
      // Closes the cursor even when moveToFirst throws.
      c.close();
    }
  }

  /**
   * Checks whether the content of every account uses the shiny content manager,
   * remembering a positive result.
   *
   * @return true if no account has content outside the shiny content manager.
   */
  private static boolean migrateAllContent(NetworkMonitor context, Lazy<EntryDatabase> entryDatabase, Lazy<DatabaseInstance> database) {
    final String ALL_CONTENT_IN_SHINY = "shared_preferences.allContentInShiny";
    // A stored true short-circuits the scan; only a positive result is ever stored, so a false
    // result is recomputed on each call.
    boolean allContentInShiny = PreferenceManager.getDefaultSharedPreferences(context.context)
        .getBoolean(ALL_CONTENT_IN_SHINY, false);
    if (allContentInShiny) {
      return true;
    }

    EntryDatabase contentStore = entryDatabase.get();
    // Stops at the first account with unmigrated content; with no accounts the loop is skipped and
    // true is stored.
    for (Object accountId : contentStore.getResourceSpecs()) {
      final AccountRef accountRef = contentStore.getEntryByResource((AccountId) accountId);

      if (hasMatchingEntry(database.get(), accountRef)) {
        return false;
      }
    }

    // commit() writes synchronously so the flag is persisted before returning.
    PreferenceManager.getDefaultSharedPreferences(context.context).edit()
        .putBoolean(ALL_CONTENT_IN_SHINY, true).commit();
    return true;
  }
}

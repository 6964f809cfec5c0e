/*
 * Builds and runs the query for an account's recent entries. loadRecentEntries sorts by recency
 * with folders grouped first, passes FieldSet.EMPTY and the limit, and filters with the criteria
 * from buildCriteria. Those criteria combine the account, an all-items entries filter, and a
 * search term taken from a per-account string flag whose default is '-type:folder'. When a team
 * drive id is given, they also restrict results to that team drive.
 */
package unnamed;

import com.google.android.apps.docs.app.model.navigation.AccountCriterion;
import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.app.model.navigation.CriterionSetImpl;
import com.google.android.apps.docs.app.model.navigation.EntriesFilterCriterion;
import com.google.android.apps.docs.app.model.navigation.SearchCriterion;
import com.google.android.apps.docs.app.model.navigation.TeamDriveCriterion;
import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;
import com.google.android.apps.docs.doclist.grouper.sort.SortGrouping;
import com.google.android.apps.docs.doclist.grouper.sort.SortKind;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.apps.drive.xplat.metadata.android.FieldSet;

import java.util.EnumSet;

import javax.inject.Inject;

public final class RecentDocsQueryFactory {
  /**
   * Static, so every instance shares one flag definition; buildCriteria resolves its value per
   * account on each call.
   */
  private static Flags.ValueFlag<String> additionalFilterKey = Flags.stringFlag(
      "recentQueryAdditionalFilter", "-type:folder").asValueFlag();
  public final EntryRepository<EntrySpec> entryRepository;
  private CriterionFactory navigationState;
  private AccountId account;
  private FlagStore preferences;

  @Inject
  public RecentDocsQueryFactory(EntryRepository<EntrySpec> entryRepository,
      CriterionFactory navigationState, FlagStore preferences, AccountId account) {
    this.entryRepository = entryRepository;
    this.navigationState = navigationState;
    this.preferences = preferences;
    this.account = account;
  }

  public final EntryFutureSource loadRecentEntries(int limit, String teamDriveId)
      throws EntryFetchException {
    // The SortSelection reuses the direction that SortKind.RECENCY carries, so the query gets no
    // separate direction.
    SortKindGroup sortKindGroup = new SortKindGroup(SortKind.RECENCY,
        ImmutableSet.copyOf(EnumSet.of(SortGrouping.FOLDERS_FIRST)));
    return entryRepository.queryEntryFutures(buildCriteria(teamDriveId),
        new SortSelection(sortKindGroup, sortKindGroup.sortKind.direction),
        FieldSet.EMPTY,
        Integer.valueOf(limit));
  }

  public final CriterionSet buildCriteria(String teamDriveId) {
    Flags.ValueFlag<String> flag = additionalFilterKey;
    // Passes the flag's key, parser and default so the store can produce this account's filter
    // string.
    String filter = this.preferences.resolveValue(this.account,
        flag.base.key,
        flag.base.parser,
        flag.base.defaultValue);
    // Only the filter text is supplied; both set arguments are the shared empty set.
    SearchTerm build = new SearchTerm(filter, (ImmutableSet) EmptyImmutableSet.INSTANCE,
        (ImmutableSet) EmptyImmutableSet.INSTANCE);
    CriterionList criterionList = new CriterionList();
    AccountCriterion build2 = new AccountCriterion(this.account);
    // Each criterion is added only if it is not already present, so duplicates are skipped. The
    // order is account, entries filter, search, then team drive.
    if (!criterionList.criteria.contains(build2)) {
      criterionList.criteria.add(build2);
    }
    EntriesFilterCriterion build3 = new EntriesFilterCriterion(DriveEntriesFilter.ALL_ITEMS, true);
    if (!criterionList.criteria.contains(build3)) {
      criterionList.criteria.add(build3);
    }
    SearchCriterion build4 = new SearchCriterion(new CachedSearchTerm(build, -1L));
    if (!criterionList.criteria.contains(build4)) {
      criterionList.criteria.add(build4);
    }
    // A null id adds no team-drive criterion. Any non-null id, even an empty one, adds one.
    if (teamDriveId != null) {
      TeamDriveCriterion build5 = new TeamDriveCriterion(teamDriveId);
      if (!criterionList.criteria.contains(build5)) {
        criterionList.criteria.add(build5);
      }
    }
    return new CriterionSetImpl(criterionList.criteria);
  }
}
